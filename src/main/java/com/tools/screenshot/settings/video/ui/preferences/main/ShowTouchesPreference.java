/*
 * Checkbox for showing touches, off by default. showTouches reads the same key with the same
 * default, so an unset preference reads as false.
 */
package com.tools.screenshot.settings.video.ui.preferences.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;

/**
 * Whether touches are shown on the recorded screen.
 */
public class ShowTouchesPreference extends CheckBoxPreference {
    public static final String KEY = "show_touches";
    public static final boolean DEFAULT_VALUE = false;

    public ShowTouchesPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKey(KEY);
        setDefaultValue(DEFAULT_VALUE);
    }

    public static boolean showTouches(SharedPreferences sharedPreferences) {
        return sharedPreferences.getBoolean(KEY, DEFAULT_VALUE);
    }
}
