/*
 * Stores the stop-timer length as a list string. getDelaySecs gives it back as whole seconds.
 */
package com.tools.screenshot.settings.video.ui.preferences.stop;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.util.AttributeSet;

import com.tools.screenshot.utils.ParseUtils;

/**
 * Seconds after which recording stops, when stopping by time is on.
 */
public class StopTimerPreference extends ListPreference {
    public static final String KEY = "stop_timer_secs";
    public static final String DEFAULT_VALUE = "60";

    public StopTimerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKey(KEY);
        setDefaultValue(DEFAULT_VALUE);
    }

    public static int getDelaySecs(SharedPreferences sharedPreferences) {
        // The fallback 60 equals DEFAULT_VALUE, so "30" reads as 30, while a missing or unparsable
        // value reads as 60.
        return ParseUtils.parseInt(sharedPreferences.getString(KEY, DEFAULT_VALUE), 60);
    }
}
