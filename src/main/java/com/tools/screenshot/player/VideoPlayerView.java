/*
 * Screen callbacks the presenter and its helpers drive: title, progress, playback setup, saved
 * frames, load failure and the ad prompt.
 */
package com.tools.screenshot.player;

import android.support.annotation.NonNull;

import java.io.File;

interface VideoPlayerView {
    void prepareVideoView();

    void updateTitle(@NonNull CharSequence title);

    void onFrameSaved(@NonNull File frame);

    void onLoadingVideoFailed();

    void askUserToWatchVideoAd();

    void showHideProgressBar(boolean show);
}
