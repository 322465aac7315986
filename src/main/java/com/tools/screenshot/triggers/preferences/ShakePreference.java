/*
 * Keeps the shake on/off switch in SharedPreferences under the key "shake" through BoolPreference.
 * get() reads false until the user turns it on.
 */
package com.tools.screenshot.triggers.preferences;

import android.content.SharedPreferences;

import com.tools.screenshot.preferences.BoolPreference;

/**
 * Whether shaking the device triggers the OnShakePreference action.
 */
public class ShakePreference extends BoolPreference {
    /**
     * Values already saved depend on this exact key.
     */
    public static final String KEY = "shake";
    public static final boolean DEFAULT_VALUE = false;

    public ShakePreference(SharedPreferences sharedPreferences) {
        super(sharedPreferences, KEY, DEFAULT_VALUE);
    }
}
