/*
 * Base for typed preferences kept under one key in a SharedPreferences instance: subclasses supply
 * get and set, while this class handles presence checks, removal and change notification. It
 * registers itself as the SharedPreferences change listener and forwards changes for its key to a
 * single PreferenceListener.
 */
package com.tools.screenshot.preferences;

import android.content.SharedPreferences;

/**
 * Abstract implementation for default preference
 */
public abstract class AbstractPreferenceProvider<T> implements SharedPreferences.OnSharedPreferenceChangeListener, PreferenceProvider<T> {

    protected final SharedPreferences sharedPreferences;
    protected final String key;
    protected final T defaultValue;
    protected PreferenceListener<T> listener;

    AbstractPreferenceProvider(SharedPreferences sharedPreferences, String key, T defaultValue) {
        this.sharedPreferences = sharedPreferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public boolean isSet() {
        return sharedPreferences.contains(key);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // SharedPreferences reports changes for every key, so only changes to this key reach the
        // listener, which receives the value freshly read through get.
        if (listener != null && this.key.equals(key)) {
            listener.onPreferenceChanged(this, get());
        }
    }

    @Override
    public void registerListener(PreferenceListener<T> listener) {
        unregisterListener();
        this.listener = listener;
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void remove() {
        sharedPreferences.edit().remove(key).apply();
    }

    @Override
    public void unregisterListener() {
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
    }
}
