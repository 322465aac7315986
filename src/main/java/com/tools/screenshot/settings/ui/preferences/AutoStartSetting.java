package com.tools.screenshot.settings.ui.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;

/**
 * Checkbox for starting the screenshot service when the device boots. Off until the user turns it
 * on.
 */
public class AutoStartSetting extends CheckBoxPreference {
    public static final String KEY = "auto_start";
    public static final boolean DEFAULT_VALUE = false;

    public AutoStartSetting(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKey(KEY);
        setDefaultValue(DEFAULT_VALUE);
    }

    public static boolean get(SharedPreferences sharedPreferences) {
        return sharedPreferences.getBoolean(KEY, DEFAULT_VALUE);
    }
}
