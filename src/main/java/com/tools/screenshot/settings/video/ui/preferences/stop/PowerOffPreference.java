/*
 * Checkbox for stopping on screen off, on by default. stopOnScreenOff reads the same key with the
 * same default, so an unset preference reads as true.
 */
package com.tools.screenshot.settings.video.ui.preferences.stop;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;

/**
 * Whether recording stops when the screen turns off.
 */
public class PowerOffPreference extends CheckBoxPreference {
    public static final String KEY = "stop_on_screen_off";
    public static final boolean DEFAULT_VALUE = true;

    public PowerOffPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKey(KEY);
        setDefaultValue(DEFAULT_VALUE);
    }

    public static boolean stopOnScreenOff(SharedPreferences sharedPreferences) {
        return sharedPreferences.getBoolean(KEY, DEFAULT_VALUE);
    }
}
