package com.tools.screenshot.triggers.preferences;

import android.content.SharedPreferences;

import com.tools.screenshot.preferences.BoolPreference;

/**
 * Whether screenshots taken with the device's own button combination get the after-capture
 * settings.
 */
public class ButtonsComboPreference extends BoolPreference {
    public static final String KEY = "buttons_combo";
    public static final boolean DEFAULT_VALUE = true;

    public ButtonsComboPreference(SharedPreferences sharedPreferences) {
        super(sharedPreferences, KEY, DEFAULT_VALUE);
    }
}
