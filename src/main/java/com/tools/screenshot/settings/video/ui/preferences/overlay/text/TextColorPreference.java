package com.tools.screenshot.settings.video.ui.preferences.overlay.text;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.Preference;
import android.util.AttributeSet;

/**
 * Colour of the overlay text, stored as an ARGB int.
 */
public class TextColorPreference extends Preference {
    public static final String KEY = "overlay_text_color";
    public static final int DEFAULT_VALUE = Color.WHITE;

    public TextColorPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKey(KEY);
        setDefaultValue(DEFAULT_VALUE);
    }

    public static int get(SharedPreferences sharedPreferences) {
        return sharedPreferences.getInt(KEY, DEFAULT_VALUE);
    }
}
