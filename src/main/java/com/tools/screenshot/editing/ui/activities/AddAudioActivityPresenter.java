package com.tools.screenshot.editing.ui.activities;

import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.helpers.video.VideoActionHandler;
import com.tools.screenshot.navigation.ExtrasGetter;
import com.tools.screenshot.navigation.Navigator;
import com.tools.screenshot.picker.MediaPicker;

import java.lang.ref.WeakReference;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Holds the injected collaborators for AddAudioActivity. The view is held weakly so pending tasks
 * do not keep the activity alive.
 */
public class AddAudioActivityPresenter {

    @Inject
    ExtrasGetter extrasGetter;

    @Inject
    @Named("VIDEO")
    MediaPicker videoPicker;

    @Inject
    @Named("AUDIO")
    MediaPicker audioPicker;

    @Inject
    VideoActionHandler videoActionHandler;

    @Inject
    Navigator navigator;

    final WeakReference<SaveFrameContinuation> view;

    AddAudioActivityPresenter(SaveFrameContinuation view) {
        this.view = new WeakReference<>(view);
    }

    final void playVideo(AddAudioActivity activity, Video video) {
        navigator.play(activity, video);
    }
}
