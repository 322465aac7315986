/*
 * Stores the face camera's opacity as a seek-bar int. A static reader returns the raw percent.
 */
package com.tools.screenshot.settings.video.ui.preferences.camera;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;

import com.tools.screenshot.settings.ui.preferences.IntSeekBarPreference;

/**
 * Opacity of the face camera in percent (1 to 100), stored as an int.
 */
public class CameraOpacityPreference extends IntSeekBarPreference {
    public static final String KEY = "camera_opacity";
    public static final int DEFAULT_VALUE = 100;

    public CameraOpacityPreference(Context context, AttributeSet attrs) {
        // The bounds 1 and 100 keep the stored percent inside the range that DEFAULT_VALUE 100
        // tops.
        super(context, attrs, 1, 100);
        setKey(KEY);
        setDefaultValue(DEFAULT_VALUE);
    }

    public static int getInt(SharedPreferences sharedPreferences) {
        // Returns the percent itself, such as 100, not the 0.01 to 1.0 alpha that
        // ImageOpacityPreference.get gives.
        return sharedPreferences.getInt(KEY, DEFAULT_VALUE);
    }
}
