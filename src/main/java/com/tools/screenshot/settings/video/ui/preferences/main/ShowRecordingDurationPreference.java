/*
 * Checkbox for showing the running duration, on by default. showDuration reads the same key with
 * the same default, so an unset preference behaves as checked.
 */
package com.tools.screenshot.settings.video.ui.preferences.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;

/**
 * Whether the running recording's duration is shown.
 */
public class ShowRecordingDurationPreference extends CheckBoxPreference {
    public static final String KEY = "show_recording_duration";
    public static final boolean DEFAULT_VALUE = true;

    public ShowRecordingDurationPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKey(KEY);
        setDefaultValue(DEFAULT_VALUE);
    }

    public static boolean showDuration(SharedPreferences sharedPreferences) {
        return sharedPreferences.getBoolean(KEY, DEFAULT_VALUE);
    }
}
