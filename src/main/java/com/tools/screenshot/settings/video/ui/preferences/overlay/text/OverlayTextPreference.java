/*
 * Text field holding the overlay text. No stored default is set, so get supplies the app name
 * itself.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.text;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.EditTextPreference;
import android.util.AttributeSet;

import com.tools.screenshot.R;

/**
 * The overlay text; the app's name until the user types another.
 */
public class OverlayTextPreference extends EditTextPreference {
    public static final String KEY = "overlay_text";

    public OverlayTextPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKey(KEY);
    }

    public static String get(Context context, SharedPreferences sharedPreferences) {
        // Only a missing key yields the app name; a saved empty string comes back empty.
        return sharedPreferences.getString(KEY, context.getString(R.string.app_name));
    }
}
