/*
 * Checkbox for allowing pause, on by default. canPause reads the same key with the same default,
 * so an unset preference reads as true.
 */
package com.tools.screenshot.settings.video.ui.preferences.video;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;

/**
 * Whether a recording may be paused. Same key and default as VideoSettingsModule's
 * @PauseRecording preference.
 */
public class PauseRecordingPreference extends CheckBoxPreference {
    public static final String KEY = "pause_recording";
    public static final boolean DEFAULT_VALUE = true;

    public PauseRecordingPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKey(KEY);
        setDefaultValue(DEFAULT_VALUE);
    }

    public static boolean canPause(SharedPreferences sharedPreferences) {
        return sharedPreferences.getBoolean(KEY, DEFAULT_VALUE);
    }
}
