package com.tools.screenshot.settings.video.ui.preferences.overlay.text;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.util.AttributeSet;

/**
 * Background colour of the overlay text, stored as an ARGB int.
 */
public class BackgroundColorPreference extends Preference {
    public static final String KEY = "overlay_text_background_color";
    public static final int DEFAULT_VALUE = 0x80000000;

    public BackgroundColorPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKey(KEY);
        setDefaultValue(DEFAULT_VALUE);
    }

    public static int getColor(SharedPreferences sharedPreferences) {
        return sharedPreferences.getInt(KEY, DEFAULT_VALUE);
    }
}
