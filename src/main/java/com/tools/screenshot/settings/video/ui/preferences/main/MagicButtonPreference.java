package com.tools.screenshot.settings.video.ui.preferences.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;

/**
 * Whether the floating recording control (the magic button) is shown while recording.
 */
public class MagicButtonPreference extends CheckBoxPreference {
    public static final String KEY = "magic_button";
    public static final boolean DEFAULT_VALUE = false;

    public MagicButtonPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKey(KEY);
        setDefaultValue(DEFAULT_VALUE);
    }

    public static boolean isEnabled(SharedPreferences sharedPreferences) {
        return sharedPreferences.getBoolean(KEY, DEFAULT_VALUE);
    }
}
