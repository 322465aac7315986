package com.tools.screenshot.editing.ui.activities;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.tools.screenshot.domainmodel.Video;

/**
 * The add-audio screen as its presenter and pickers drive it. Held weakly, so it may be gone
 * between calls.
 */
interface SaveFrameContinuation {

    /**
     * Shows the video to add audio to.
     */
    void setup(@NonNull Video video);

    void onVideoLoadingFailed();

    void onVideoPicked(@NonNull Uri videoUri);

    void onAacAudioPicked(@NonNull Uri aacAudioUri);

    /**
     * The picked audio, as a file the video editor can read.
     */
    void onSelectedAudioFileLoadedSuccessfully(@NonNull String audioFile);

    void onSelectedAudioFileLoadingFailed();

    void pickVideo();

    void showHideProgressBar(boolean showHide);
}
