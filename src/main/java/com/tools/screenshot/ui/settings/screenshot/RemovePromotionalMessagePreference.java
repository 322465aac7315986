/*
 * Checkbox setting stored under the fixed key remove_promotional_msg with default false. Every
 * constructor applies that key and default, along with the title and summary. The static get reads
 * the value back with the same key and default, and ScreenshotSettings reads it through its own
 * wrapper.
 */
package com.tools.screenshot.ui.settings.screenshot;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;

import com.tools.screenshot.R;

public class RemovePromotionalMessagePreference extends CheckBoxPreference {

    public static final String KEY = "remove_promotional_msg";
    public static final boolean DEFAULT_VALUE = false;

    public RemovePromotionalMessagePreference(Context context) {
        super(context);
        initialize();
    }

    public RemovePromotionalMessagePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public RemovePromotionalMessagePreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    /**
     * Runs after the superclass has read the XML attributes, so the key and default set here
     * replace any given in a layout. All three constructors call it, so inflated and code-built
     * instances match.
     */
    private void initialize() {
        setKey(KEY);
        setDefaultValue(DEFAULT_VALUE);

        setTitle(R.string.remove_promotion);
        setSummary(R.string.remove_promotion_summary);
    }

    /**
     * Returns false when the key has never been written.
     */
    public static boolean get(SharedPreferences preferences) {
        return preferences.getBoolean(KEY, DEFAULT_VALUE);
    }
}
