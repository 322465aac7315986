/*
 * Stores the overlay text's background colour, chosen from a fixed list of ARGB ints. getColor
 * returns the stored int directly.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.text;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.AttributeSet;

import com.tools.screenshot.R;
import com.tools.screenshot.settings.ui.preferences.IntChoicePreference;

/**
 * Background colour of the overlay text, stored as an ARGB int.
 */
public class BackgroundColorPreference extends IntChoicePreference {
    public static final String KEY = "overlay_text_background_color";
    /**
     * Alpha byte 0x80 with black RGB, so the default is half-transparent black; it is also the
     * first choice in COLORS.
     */
    public static final int DEFAULT_VALUE = 0x80000000;
    /**
     * These values are handed to IntChoicePreference next to the background_colors labels, so
     * their order and length should match that array.
     */
    private static final int[] COLORS = {
            DEFAULT_VALUE, Color.TRANSPARENT, Color.BLACK, Color.WHITE
    };

    public BackgroundColorPreference(Context context, AttributeSet attrs) {
        super(context, attrs, context.getResources().getTextArray(R.array.background_colors), COLORS);
        setKey(KEY);
        setDefaultValue(DEFAULT_VALUE);
    }

    public static int getColor(SharedPreferences sharedPreferences) {
        return sharedPreferences.getInt(KEY, DEFAULT_VALUE);
    }
}
