/*
 * Boolean preference that reads and writes its key directly through SharedPreferences, falling
 * back to the stored default when the key is absent.
 */
package com.tools.screenshot.preferences;

import android.content.SharedPreferences;

/**
 * Implementation of {@link Boolean} preference.
 */
public class BoolPreference extends AbstractPreferenceProvider<Boolean> {
    public BoolPreference(SharedPreferences sharedPreferences, String key, Boolean defaultValue) {
        super(sharedPreferences, key, defaultValue);
    }

    @Override
    public Boolean get() {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    @Override
    public void set(Boolean value) {
        // apply writes in the background, so set returns before the value reaches disk.
        sharedPreferences.edit().putBoolean(key, value).apply();
    }
}
