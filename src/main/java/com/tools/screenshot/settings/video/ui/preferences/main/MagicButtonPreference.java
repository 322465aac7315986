package com.tools.screenshot.settings.video.ui.preferences.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.util.AttributeSet;

/**
 * Whether the floating recording control (the magic button) is shown while recording. While on a
 * screen it follows the stored value, so the border setting that depends on it stays in step.
 */
public class MagicButtonPreference extends CheckBoxPreference
        implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final String KEY = "magic_button";
    public static final boolean DEFAULT_VALUE = false;

    public MagicButtonPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKey(KEY);
        setDefaultValue(DEFAULT_VALUE);
    }

    public static boolean isEnabled(SharedPreferences sharedPreferences) {
        return sharedPreferences.getBoolean(KEY, DEFAULT_VALUE);
    }

    @Override
    protected void onAttachedToHierarchy(PreferenceManager preferenceManager) {
        super.onAttachedToHierarchy(preferenceManager);
        getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (KEY.equals(key)) {
            setChecked(isEnabled(sharedPreferences));
        }
    }

    /**
     * Stops following the stored value; the screen calls it when it goes.
     */
    public void destroy() {
        getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }
}
