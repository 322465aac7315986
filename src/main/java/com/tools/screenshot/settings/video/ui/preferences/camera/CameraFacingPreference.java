/*
 * Stores the face camera's facing as a list string. A static reader turns it into an int for code
 * outside the settings screen.
 */
package com.tools.screenshot.settings.video.ui.preferences.camera;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.util.AttributeSet;

import com.tools.screenshot.utils.ParseUtils;

/**
 * Which camera the face camera uses, stored as CameraView's facing: "0" back, "1" front.
 */
public class CameraFacingPreference extends ListPreference {
    public static final String KEY = "camera_facing";
    public static final String DEFAULT_VALUE = "1";

    public CameraFacingPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKey(KEY);
        setDefaultValue(DEFAULT_VALUE);
    }

    public static int get(SharedPreferences sharedPreferences) {
        // The fallback passed to ParseUtils is 1, which equals DEFAULT_VALUE, so a missing key and
        // an unparsable string both read as front.
        return ParseUtils.parseInt(sharedPreferences.getString(KEY, DEFAULT_VALUE), 1);
    }
}
