package com.tools.screenshot.settings.video.ui.preferences.overlay.image;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;

import com.tools.screenshot.settings.ui.preferences.IntSeekBarPreference;

/**
 * Opacity of the overlay image in percent (1 to 100), stored as an int.
 */
public class ImageOpacityPreference extends IntSeekBarPreference {
    public static final String KEY = "overlay_image_opacity";
    public static final int DEFAULT_VALUE = 100;

    public ImageOpacityPreference(Context context, AttributeSet attrs) {
        super(context, attrs, 1, 100);
        setKey(KEY);
        setDefaultValue(DEFAULT_VALUE);
    }

    /**
     * The opacity as a view alpha, 0.01 to 1.0.
     */
    public static float get(SharedPreferences sharedPreferences) {
        return sharedPreferences.getInt(KEY, DEFAULT_VALUE) / 100F;
    }
}
