package com.tools.screenshot.triggers.preferences;

import android.content.SharedPreferences;

import com.tools.screenshot.preferences.StringPreference;

/**
 * What a tap on the overlay button does: ASK_ME (opens its menu), RECORD or SCREENSHOT.
 */
public class OnOverlayClickPreference extends StringPreference {
    public static final String KEY = "on_overlay_click";
    public static final String DEFAULT_VALUE = "ASK_ME";

    public OnOverlayClickPreference(SharedPreferences sharedPreferences) {
        super(sharedPreferences, KEY, DEFAULT_VALUE);
    }
}
