package com.tools.screenshot.preferences;

import android.content.SharedPreferences;

/**
 * Implementation of {@link Integer} preference.
 */
public class IntPreference extends AbstractPreferenceProvider<Integer> {
    public IntPreference(SharedPreferences sharedPreferences, String key, Integer defaultValue) {
        super(sharedPreferences, key, defaultValue);
    }

    @Override
    public Integer get() {
        return sharedPreferences.getInt(key, defaultValue);
    }

    @Override
    public void set(Integer value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }
}
