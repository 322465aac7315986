package com.google.android.cameraview;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for Google's CameraView, a device view showing the camera's preview: it keeps which
 * camera it faces and whether it is started, and shows no picture.
 */
public class CameraView extends FrameLayout {

    public static final int FACING_BACK = 0;
    public static final int FACING_FRONT = 1;

    private int facing = FACING_BACK;
    private boolean started;

    public CameraView(Context context) {
        super(context);
    }

    public void setFacing(int facing) {
        this.facing = facing;
    }

    public int getFacing() {
        return facing;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public boolean isCameraOpened() {
        return started;
    }
}
