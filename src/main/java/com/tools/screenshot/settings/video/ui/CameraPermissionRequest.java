package com.tools.screenshot.settings.video.ui;

import com.tools.screenshot.R;
import com.tools.screenshot.settings.video.ui.preferences.camera.CameraPreference;
import com.tools.screenshot.ui.common.Function;

/**
 * What runs once the camera permission is there: the camera preference is checked, which stores
 * it on. Setting it directly skips the change listener, which would ask for the permission again.
 */
final class CameraPermissionRequest implements Function {
    private final VideoSettingsFragment fragment;

    private CameraPermissionRequest(VideoSettingsFragment fragment) {
        this.fragment = fragment;
    }

    static Function create(VideoSettingsFragment fragment) {
        return new CameraPermissionRequest(fragment);
    }

    @Override
    public void doIt() {
        ((CameraPreference) fragment.findPreference(fragment.getString(R.string.pref_show_camera)))
                .setChecked(true);
    }
}
