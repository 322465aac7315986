/*
 * Stores the countdown length as a list string. getCountdownSecs gives it back as whole seconds.
 */
package com.tools.screenshot.settings.video.ui.preferences.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.util.AttributeSet;

import com.tools.screenshot.utils.ParseUtils;

/**
 * Seconds counted down before recording starts, when the countdown is on.
 */
public class CountdownPreference extends ListPreference {
    public static final String KEY = "pref_countdown_secs";
    public static final String DEFAULT_VALUE = "3";

    public CountdownPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKey(KEY);
        setDefaultValue(DEFAULT_VALUE);
    }

    public static int getCountdownSecs(SharedPreferences sharedPreferences) {
        // The fallback 3 equals DEFAULT_VALUE, so "5" reads as 5, while a missing or unparsable
        // value reads as 3.
        return ParseUtils.parseInt(sharedPreferences.getString(KEY, DEFAULT_VALUE), 3);
    }
}
