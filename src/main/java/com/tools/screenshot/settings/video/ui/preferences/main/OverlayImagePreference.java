/*
 * Checkbox for the image overlay. Its key comes from the string resource pref_overlay_image, which
 * both the constructor and the reader resolve, so they always use the same key.
 */
package com.tools.screenshot.settings.video.ui.preferences.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;

import com.tools.screenshot.R;

/**
 * Whether the chosen image is shown over the screen while recording.
 */
public class OverlayImagePreference extends CheckBoxPreference {
    public static final boolean DEFAULT_VALUE = false;

    public OverlayImagePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKey(context.getString(R.string.pref_overlay_image));
        setDefaultValue(DEFAULT_VALUE);
    }

    /**
     * A Context is needed only to resolve the key resource; a missing value reads as false.
     */
    public static boolean showOverlayImage(Context context, SharedPreferences sharedPreferences) {
        return sharedPreferences.getBoolean(context.getString(R.string.pref_overlay_image),
                DEFAULT_VALUE);
    }
}
