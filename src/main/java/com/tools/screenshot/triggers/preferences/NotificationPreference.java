package com.tools.screenshot.triggers.preferences;

import android.content.SharedPreferences;

import com.tools.screenshot.preferences.BoolPreference;

/**
 * Whether a tap on the service notification takes a screenshot (and its middle action records).
 */
public class NotificationPreference extends BoolPreference {
    public static final String KEY = "notification_trigger";
    public static final boolean DEFAULT_VALUE = true;

    public NotificationPreference(SharedPreferences sharedPreferences) {
        super(sharedPreferences, KEY, DEFAULT_VALUE);
    }
}
