package com.tools.screenshot.preferences;

/**
 * One typed value in a preferences file, under one key with one default.
 */
public interface PreferenceProvider<T> {

    T get();

    void set(T value);

    boolean isSet();

    void remove();

    void registerListener(PreferenceListener<T> listener);

    void unregisterListener();
}
