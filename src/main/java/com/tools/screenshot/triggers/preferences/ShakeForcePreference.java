package com.tools.screenshot.triggers.preferences;

import android.content.SharedPreferences;

import com.tools.screenshot.preferences.IntPreference;

/**
 * Acceleration in m/s² a shake must exceed to count: 11 light, 13 medium, 15 hard.
 */
public class ShakeForcePreference extends IntPreference {
    public static final String KEY = "shake_force";
    public static final int DEFAULT_VALUE = 13;

    public ShakeForcePreference(SharedPreferences sharedPreferences) {
        super(sharedPreferences, KEY, DEFAULT_VALUE);
    }
}
