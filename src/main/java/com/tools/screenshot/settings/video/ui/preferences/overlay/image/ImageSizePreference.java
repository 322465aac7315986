/*
 * Stores the overlay image size in dp through a seek bar. get converts the stored value to whole
 * pixels.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.image;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;

import com.tools.screenshot.settings.ui.preferences.IntSeekBarPreference;
import com.tools.screenshot.utils.SizeUtils;

/**
 * Size of the overlay image, stored as an int in dp.
 */
public class ImageSizePreference extends IntSeekBarPreference {
    public static final String KEY = "overlay_image_size";
    public static final int DEFAULT_VALUE = 64;

    public ImageSizePreference(Context context, AttributeSet attrs) {
        // The seek bar runs from 16 to 256 dp, with the default of 64 inside that range.
        super(context, attrs, 16, 256);
        setKey(KEY);
        setDefaultValue(DEFAULT_VALUE);
    }

    /**
     * The size in pixels.
     */
    public static int get(Context context, SharedPreferences sharedPreferences) {
        // Example: 64 dp at density 1.5 gives 96.0, which Math.round turns into the int 96.
        return Math.round(SizeUtils.convertDpToPixel(
                sharedPreferences.getInt(KEY, DEFAULT_VALUE), context));
    }
}
