package com.tools.screenshot.triggers.preferences;

import android.content.SharedPreferences;

import com.tools.screenshot.preferences.StringPreference;

/**
 * What a shake does: RECORD or SCREENSHOT. Its default keeps get() from ever being null.
 */
public class OnShakePreference extends StringPreference {
    public static final String KEY = "on_shake";
    public static final String DEFAULT_VALUE = "SCREENSHOT";

    public OnShakePreference(SharedPreferences sharedPreferences) {
        super(sharedPreferences, KEY, DEFAULT_VALUE);
    }
}
