package com.tools.screenshot.settings.video.ui;

/**
 * What VideoSettingsPresenter asks of its screen.
 */
interface VideoSettingsView {

    /**
     * Turns the face camera on once the camera permission is granted, asking for it if needed.
     */
    void enableCameraPreferenceWithPermissionCheck();
}
