/*
 * A list setting with a fixed key and default instead of resource-based ones. getOrientation reads
 * the stored string and turns it into an int for the recording setup.
 */
package com.tools.screenshot.settings.video.ui.preferences.video;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.ListPreference;
import android.util.AttributeSet;

import com.tools.screenshot.utils.ParseUtils;

/**
 * Orientation of the recorded video, stored as a Configuration.ORIENTATION_* value: "1"
 * portrait, "2" landscape, "0" (undefined) follows the display.
 */
public class VideoOrientationPreference extends ListPreference {
    public static final String KEY = "video_orientation";
    public static final String DEFAULT_VALUE = "0";

    public VideoOrientationPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKey(KEY);
        setDefaultValue(DEFAULT_VALUE);
    }

    /**
     * Reads the stored string, or DEFAULT_VALUE when unset, and passes it to ParseUtils.parseInt
     * together with Configuration.ORIENTATION_UNDEFINED.
     */
    public static int getOrientation(SharedPreferences sharedPreferences) {
        return ParseUtils.parseInt(sharedPreferences.getString(KEY, DEFAULT_VALUE),
                Configuration.ORIENTATION_UNDEFINED);
    }
}
