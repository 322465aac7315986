/*
 * Stores the overlay text size in sp through a seek bar. get returns it unconverted.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.text;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;

import com.tools.screenshot.settings.ui.preferences.IntSeekBarPreference;

/**
 * Size of the overlay text, stored as an int in sp.
 */
public class TextSizePreference extends IntSeekBarPreference {
    public static final String KEY = "overlay_text_size";
    public static final int DEFAULT_VALUE = 16;

    public TextSizePreference(Context context, AttributeSet attrs) {
        // The seek bar runs from 8 to 48 sp, with the default of 16 inside that range.
        super(context, attrs, 8, 48);
        setKey(KEY);
        setDefaultValue(DEFAULT_VALUE);
    }

    public static int get(SharedPreferences sharedPreferences) {
        // Unlike the image size, no pixel conversion happens here; the value stays in sp.
        return sharedPreferences.getInt(KEY, DEFAULT_VALUE);
    }
}
