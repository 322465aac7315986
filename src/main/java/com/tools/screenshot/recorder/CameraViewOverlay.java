package com.tools.screenshot.recorder;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.cameraview.CameraView;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.camera.CameraViewWrapper;
import com.tools.screenshot.settings.video.VideoSettingsModule;

import javax.inject.Inject;

/**
 * The face camera shown while recording, with the facing, opacity and size of the camera
 * settings. The camera runs only while the overlay is on screen.
 */
public class CameraViewOverlay extends FrameLayout {

    @Inject CameraViewWrapper cameraViewWrapper;
    @Inject VideoSettingsModule.CameraInfo cameraInfo;

    public CameraViewOverlay(Context context) {
        super(context);
        DaggerRecorderComponent.builder()
                .applicationModule(new ApplicationModule(context))
                .build()
                .inject(this);
        final CameraView cameraView = new CameraView(context);
        // The wrapper sizes the view through its layout params, so it is added first.
        addView(cameraView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        cameraViewWrapper.wrap(cameraView).apply(cameraInfo);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        cameraViewWrapper.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        cameraViewWrapper.stop();
        super.onDetachedFromWindow();
    }
}
