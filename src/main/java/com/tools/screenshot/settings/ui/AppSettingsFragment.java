package com.tools.screenshot.settings.ui;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.tools.screenshot.R;

/**
 * The app settings: theme, notification priority and actions, start on boot, stop on lock. Each
 * preference writes the key its reader uses, so nothing needs wiring here.
 */
public class AppSettingsFragment extends PreferenceFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings_app);
    }
}
