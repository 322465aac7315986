package com.tools.screenshot.triggers.preferences;

import android.content.SharedPreferences;

import com.tools.screenshot.preferences.IntPreference;

/**
 * Size of the overlay button. The stored value is the size in dp.
 */
public class OverlayButtonSizePreference extends IntPreference {
    public static final String KEY = "overlay_button_size";
    public static final int DEFAULT_VALUE = 48;

    public OverlayButtonSizePreference(SharedPreferences sharedPreferences) {
        super(sharedPreferences, KEY, DEFAULT_VALUE);
    }

    public int getInDp() {
        return get();
    }
}
