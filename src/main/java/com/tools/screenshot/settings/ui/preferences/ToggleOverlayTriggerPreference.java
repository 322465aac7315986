package com.tools.screenshot.settings.ui.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;

import com.tools.screenshot.preferences.BoolPreference;

/**
 * Checkbox that puts a "show/hide the overlay button" action in the service notification instead
 * of its stop action. The key keeps the module's spelling.
 */
public class ToggleOverlayTriggerPreference extends CheckBoxPreference {
    public static final String KEY = "toogle_overlay_trigger_pref";
    public static final boolean DEFAULT_VALUE = false;

    public ToggleOverlayTriggerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKey(KEY);
        setDefaultValue(DEFAULT_VALUE);
    }

    public static BoolPreference boolPreference(SharedPreferences sharedPreferences) {
        return new BoolPreference(sharedPreferences, KEY, DEFAULT_VALUE);
    }
}
