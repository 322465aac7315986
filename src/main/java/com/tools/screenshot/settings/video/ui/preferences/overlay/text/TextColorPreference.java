/*
 * Stores the overlay text colour, chosen from a fixed list of ARGB ints. get returns the stored
 * int.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.text;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.AttributeSet;

import com.tools.screenshot.R;
import com.tools.screenshot.settings.ui.preferences.IntChoicePreference;

/**
 * Colour of the overlay text, stored as an ARGB int.
 */
public class TextColorPreference extends IntChoicePreference {
    /**
     * These values are handed to IntChoicePreference next to the text_colors labels, so their
     * order and length should match that array; white is the first entry and the default.
     */
    private static final int[] COLORS = {
            Color.WHITE, Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE
    };

    public static final String KEY = "overlay_text_color";
    public static final int DEFAULT_VALUE = Color.WHITE;

    public TextColorPreference(Context context, AttributeSet attrs) {
        super(context, attrs, context.getResources().getTextArray(R.array.text_colors), COLORS);
        setKey(KEY);
        setDefaultValue(DEFAULT_VALUE);
    }

    public static int get(SharedPreferences sharedPreferences) {
        return sharedPreferences.getInt(KEY, DEFAULT_VALUE);
    }
}
