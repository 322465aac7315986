package com.tools.screenshot.settings.video.ui.preferences.camera.activities;

import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.support.annotation.Nullable;

import com.tools.screenshot.R;
import com.tools.screenshot.activities.BackNavigableActivity;

/**
 * The face camera's settings: facing, size and opacity, which VideoSettingsModule.CameraInfo
 * reads back when recording starts.
 */
public class CameraSettingsActivity extends BackNavigableActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_settings);
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new CameraSettingsFragment())
                    .commit();
        }
    }

    public static class CameraSettingsFragment extends PreferenceFragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.settings_camera);
        }
    }
}
