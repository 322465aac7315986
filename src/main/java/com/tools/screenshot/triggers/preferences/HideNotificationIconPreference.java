/*
 * Stores a true/false setting under the key hide_notification_icon through BoolPreference. It
 * reads false until something writes it.
 */
package com.tools.screenshot.triggers.preferences;

import android.content.SharedPreferences;

import com.tools.screenshot.preferences.BoolPreference;

/**
 * Whether the service notification uses the transparent status bar icon.
 */
public class HideNotificationIconPreference extends BoolPreference {
    /**
     * Renaming this key leaves values saved under the old key unread.
     */
    public static final String KEY = "hide_notification_icon";
    public static final boolean DEFAULT_VALUE = false;

    public HideNotificationIconPreference(SharedPreferences sharedPreferences) {
        super(sharedPreferences, KEY, DEFAULT_VALUE);
    }
}
