/*
 * Stores the shake threshold as a list string. get gives it back as an int.
 */
package com.tools.screenshot.settings.video.ui.preferences.stop;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.util.AttributeSet;

import com.tools.screenshot.utils.ParseUtils;

/**
 * Acceleration in m/s² a shake must exceed to stop recording: 11 light, 13 medium, 15 hard.
 */
public class ShakeSensitivityPreference extends ListPreference {
    public static final String KEY = "shake_sensitivity";
    public static final String DEFAULT_VALUE = "13";

    public ShakeSensitivityPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKey(KEY);
        setDefaultValue(DEFAULT_VALUE);
    }

    public static int get(SharedPreferences sharedPreferences) {
        // The fallback 13 equals DEFAULT_VALUE, so "15" reads as 15, while a missing or unparsable
        // value reads as medium.
        return ParseUtils.parseInt(sharedPreferences.getString(KEY, DEFAULT_VALUE), 13);
    }
}
