/*
 * Stores the face camera's size in dp through a seek bar. getSize converts the stored value to
 * pixels for drawing.
 */
package com.tools.screenshot.settings.video.ui.preferences.camera;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;

import com.tools.screenshot.settings.ui.preferences.IntSeekBarPreference;
import com.tools.screenshot.utils.SizeUtils;

/**
 * Size of the face camera, stored as an int in dp.
 */
public class CameraSizePreference extends IntSeekBarPreference {
    public static final String KEY = "camera_size";
    public static final int DEFAULT_VALUE = 120;

    public CameraSizePreference(Context context, AttributeSet attrs) {
        // The seek bar runs from 48 to 320 dp; the default of 120 lies inside that range.
        super(context, attrs, 48, 320);
        setKey(KEY);
        setDefaultValue(DEFAULT_VALUE);
    }

    /**
     * The size in pixels.
     */
    public static int getSize(Context context, SharedPreferences sharedPreferences) {
        // Example: 120 dp on a screen with density 2.0 gives 240.0, and Math.round turns that
        // float into the int 240.
        return Math.round(SizeUtils.convertDpToPixel(
                sharedPreferences.getInt(KEY, DEFAULT_VALUE), context));
    }
}
