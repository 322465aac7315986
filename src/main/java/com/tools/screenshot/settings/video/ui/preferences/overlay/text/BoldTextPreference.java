/*
 * Checkbox for bold overlay text, off by default. get reads the same key with the same default, so
 * an unset preference reads as not bold.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.text;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;

/**
 * Whether the overlay text is bold.
 */
public class BoldTextPreference extends CheckBoxPreference {
    public static final String KEY = "overlay_text_bold";
    public static final boolean DEFAULT_VALUE = false;

    public BoldTextPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKey(KEY);
        setDefaultValue(DEFAULT_VALUE);
    }

    public static boolean get(SharedPreferences sharedPreferences) {
        return sharedPreferences.getBoolean(KEY, DEFAULT_VALUE);
    }
}
