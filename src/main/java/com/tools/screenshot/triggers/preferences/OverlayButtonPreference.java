package com.tools.screenshot.triggers.preferences;

import android.content.SharedPreferences;

import com.tools.screenshot.preferences.BoolPreference;

/**
 * Whether the floating overlay button is shown while the service runs.
 */
public class OverlayButtonPreference extends BoolPreference {
    public static final String KEY = "overlay_button";
    public static final boolean DEFAULT_VALUE = true;

    public OverlayButtonPreference(SharedPreferences sharedPreferences) {
        super(sharedPreferences, KEY, DEFAULT_VALUE);
    }
}
