package com.tools.screenshot.triggers.preferences;

import android.content.SharedPreferences;

import com.tools.screenshot.preferences.IntPreference;

/**
 * Opacity of the overlay button, stored in percent (1 to 100).
 */
public class OverlayButtonOpacityPreference extends IntPreference {
    public static final String KEY = "overlay_button_opacity";
    public static final int DEFAULT_VALUE = 100;

    public OverlayButtonOpacityPreference(SharedPreferences sharedPreferences) {
        super(sharedPreferences, KEY, DEFAULT_VALUE);
    }

    /**
     * The opacity as a view alpha, 0.0 to 1.0.
     */
    public float getOpacity() {
        return get() / 100F;
    }
}
