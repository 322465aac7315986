/*
 * Checkbox for the text overlay. Its key comes from the string resource pref_overlay_text, which
 * both the constructor and the reader resolve, so the two stay on one key.
 */
package com.tools.screenshot.settings.video.ui.preferences.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;

import com.tools.screenshot.R;

/**
 * Whether the overlay text is shown over the screen while recording.
 */
public class OverlayTextPreference extends CheckBoxPreference {
    public static final boolean DEFAULT_VALUE = false;

    public OverlayTextPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKey(context.getString(R.string.pref_overlay_text));
        setDefaultValue(DEFAULT_VALUE);
    }

    /**
     * A Context is needed only to resolve the key resource; a missing value reads as false.
     */
    public static boolean showOverlayText(Context context, SharedPreferences sharedPreferences) {
        return sharedPreferences.getBoolean(context.getString(R.string.pref_overlay_text),
                DEFAULT_VALUE);
    }
}
