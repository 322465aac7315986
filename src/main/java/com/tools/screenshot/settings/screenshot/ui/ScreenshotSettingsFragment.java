/*
 * Shows the screenshot preference screen, inflated from an XML resource. Only the output folder
 * entry gets custom handling. Tapping it opens a text dialog, and the entered path goes to
 * OutputDirectorySetting.set with the default SharedPreferences. On success the entry's summary
 * shows the new absolute path; on failure a short toast is shown.
 */
package com.tools.screenshot.settings.screenshot.ui;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.tools.screenshot.R;
import com.tools.screenshot.helpers.ui.dialogs.EnterTextDialog;
import com.tools.screenshot.settings.screenshot.ui.preferences.OutputDirectorySetting;

import java.io.File;

/**
 * The screenshot settings: format, folder, feedback after capture, delay, silent save and the
 * promotional message.
 */
public class ScreenshotSettingsFragment extends PreferenceFragment
        implements Preference.OnPreferenceClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preferences must be inflated first, because findPreference on the next line looks
        // them up in this inflated screen.
        addPreferencesFromResource(R.xml.settings_screenshot);
        // If the XML has no entry with this key, findPreference returns null and this line throws.
        findPreference(OutputDirectorySetting.KEY).setOnPreferenceClickListener(this);
    }

    /**
     * The folder only changes through OutputDirectorySetting.set, which creates it first and keeps
     * the old one when that fails.
     */
    @Override
    public boolean onPreferenceClick(final Preference preference) {
        // The dialog reports back asynchronously, so the preference is captured as final and used
        // inside the listener.
        new EnterTextDialog().show(getActivity(), R.string.folder_path, new EnterTextDialog.Listener() {
            @Override
            public void onTextEntered(@NonNull String text) {
                // Trimming drops stray spaces, so " /sdcard/Shots " becomes "/sdcard/Shots". A
                // relative path stays relative, and getAbsolutePath resolves it against the
                // process's working directory.
                File folder = new File(text.trim());
                if (OutputDirectorySetting.set(
                        PreferenceManager.getDefaultSharedPreferences(preference.getContext()), folder)) {
                    // The summary changes only on success, so after a failure it keeps showing the
                    // folder still in use.
                    preference.setSummary(folder.getAbsolutePath());
                } else {
                    Toast.makeText(preference.getContext(), R.string.folder_not_created,
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Returning true marks the click as handled.
        return true;
    }
}
