/*
 * Looks up each view by id in the given root, stores it on the activity's fields and wires the
 * video frame's click. unbind() undoes all of this and may run only once.
 */
package com.tools.screenshot.editing.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tools.screenshot.R;
import com.tools.screenshot.editing.ui.views.AddAudioButton;

/**
 * Binds AddAudioActivity's views and the click on the video frame.
 */
public class AddAudioActivity_ViewBinding implements Unbinder {
    private AddAudioActivity target;

    private View videoFrameView;

    @UiThread
    public AddAudioActivity_ViewBinding(AddAudioActivity target) {
        // An activity binds against its whole window, so the decor view is the root that is
        // searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddAudioActivity_ViewBinding(final AddAudioActivity target, View source) {
        this.target = target;

        View view;
        // A view missing from the layout makes this throw, and the message names the field and
        // method that needed it.
        view = Utils.findRequiredView(source, R.id.video_frame, "field 'imageVideo' and method 'onVideoFrameClick'");
        target.imageVideo = Utils.castView(view, R.id.video_frame, "field 'imageVideo'", ImageView.class);
        // Kept so that unbind can detach the listener later.
        videoFrameView = view;
        // Ignores further clicks until the main thread runs its next posted task, so a double tap
        // calls onVideoFrameClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVideoFrameClick();
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.addAudioButton = Utils.findRequiredViewAsType(source, R.id.add_audio, "field 'addAudioButton'", AddAudioButton.class);
        target.switchLoopAudio = Utils.findRequiredViewAsType(source, R.id.loop, "field 'switchLoopAudio'", SwitchCompat.class);
        target.switchReplaceOriginal = Utils.findRequiredViewAsType(source, R.id.replace_original, "field 'switchReplaceOriginal'", SwitchCompat.class);
        // This field is a plain View, so no cast is needed.
        target.viewContainerVideoImage = Utils.findRequiredView(source, R.id.container_video_image, "field 'viewContainerVideoImage'");
    }

    @Override
    @CallSuper
    public void unbind() {
        AddAudioActivity target = this.target;
        // A second unbind throws here instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageVideo = null;
        target.progressBar = null;
        target.addAudioButton = null;
        target.switchLoopAudio = null;
        target.switchReplaceOriginal = null;
        target.viewContainerVideoImage = null;

        // Detaching the listener drops its reference to the activity, so the view no longer keeps
        // the activity reachable.
        videoFrameView.setOnClickListener(null);
        videoFrameView = null;
    }
}
