/*
 * Checkbox for the magic button border, on by default. showBorder reads the same key the checkbox
 * writes, so code outside the screen sees the user's current choice.
 */
package com.tools.screenshot.settings.video.ui.preferences.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;

/**
 * Whether the magic button is drawn with a border.
 */
public class MagicButtonBorderPreference extends CheckBoxPreference {
    public static final String KEY = "magic_button_border";
    public static final boolean DEFAULT_VALUE = true;

    public MagicButtonBorderPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKey(KEY);
        setDefaultValue(DEFAULT_VALUE);
    }

    public static boolean showBorder(SharedPreferences sharedPreferences) {
        return sharedPreferences.getBoolean(KEY, DEFAULT_VALUE);
    }
}
