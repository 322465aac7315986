/*
 * List preference for the capture delay. getDelayInMillis reads the stored string back from
 * SharedPreferences and turns seconds into milliseconds.
 */
package com.tools.screenshot.settings.screenshot.ui.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.util.AttributeSet;

import com.tools.screenshot.utils.ParseUtils;

/**
 * Seconds to wait before a screenshot is taken, stored as a string as list preferences do.
 */
public class ScreenshotDelaySetting extends ListPreference {
    public static final String KEY = "screenshot_delay";
    public static final String DEFAULT_VALUE = "0";

    public ScreenshotDelaySetting(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Setting the key in code makes this preference write the same KEY that getDelayInMillis
        // reads, whatever the XML declares.
        setKey(KEY);
        setDefaultValue(DEFAULT_VALUE);
    }

    public static long getDelayInMillis(SharedPreferences sharedPreferences) {
        // Multiplying by 1000L makes the product a long before it can overflow int, so "5" gives
        // 5000. The second argument 0 is what parseInt gets for an unparsable string.
        return ParseUtils.parseInt(sharedPreferences.getString(KEY, DEFAULT_VALUE), 0) * 1000L;
    }
}
