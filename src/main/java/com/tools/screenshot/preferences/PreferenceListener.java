package com.tools.screenshot.preferences;

/**
 * Told of each change to a preference's value.
 */
public interface PreferenceListener<T> {

    void onPreferenceChanged(PreferenceProvider<T> preference, T value);
}
