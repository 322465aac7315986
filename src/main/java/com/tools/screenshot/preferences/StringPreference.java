package com.tools.screenshot.preferences;

import android.content.SharedPreferences;

/**
 * Implementation of {@link String} preference.
 */
public class StringPreference extends AbstractPreferenceProvider<String> {
    public StringPreference(SharedPreferences sharedPreferences, String key, String defaultValue) {
        super(sharedPreferences, key, defaultValue);
    }

    @Override
    public String get() {
        return sharedPreferences.getString(key, defaultValue);
    }

    @Override
    public void set(String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }
}
