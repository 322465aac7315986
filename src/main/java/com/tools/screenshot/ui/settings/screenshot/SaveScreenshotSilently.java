/*
 * Checkbox setting stored under the fixed key save_screenshot_silently with default false. Each
 * constructor applies the same key, default, title and summary. The static get reads the value
 * back from SharedPreferences with the same key and default.
 */
package com.tools.screenshot.ui.settings.screenshot;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;

import com.tools.screenshot.R;

public class SaveScreenshotSilently extends CheckBoxPreference {

    public static final String KEY = "save_screenshot_silently";
    public static final boolean DEFAULT_VALUE = false;

    public SaveScreenshotSilently(Context context) {
        super(context);
        initialize();
    }

    public SaveScreenshotSilently(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public SaveScreenshotSilently(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    /**
     * Runs after the superclass has read the XML attributes, so the key and default set here
     * replace any given in a layout.
     */
    private void initialize() {
        setKey(KEY);
        setDefaultValue(DEFAULT_VALUE);

        setTitle(R.string.save_silently);
        setSummary(R.string.save_silently_summary_str);
    }

    /**
     * An unset key reads as DEFAULT_VALUE, which is false.
     */
    public static boolean get(SharedPreferences preferences) {
        return preferences.getBoolean(KEY, DEFAULT_VALUE);
    }
}
