/*
 * Adapts BrowserModule's static prefUrl method to Dagger's Factory, turning the graph's
 * SharedPreferences into a StringPreference for the browser address. get() never uses the stored
 * module instance; create and the constructor only accept and keep it.
 */
package com.tools.screenshot.browser;

import android.content.SharedPreferences;

import com.tools.screenshot.preferences.StringPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the module's prefUrl() binding, the address the browser last loaded.
 */
public final class BrowserModule_PrefUrlFactory implements Factory<StringPreference> {
    private final BrowserModule module;
    private final Provider<SharedPreferences> preferencesProvider;

    public BrowserModule_PrefUrlFactory(BrowserModule module, Provider<SharedPreferences> preferencesProvider) {
        assert module != null;
        this.module = module;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public StringPreference get() {
        // Each get() wraps the current SharedPreferences in a new StringPreference; a null result
        // throws NullPointerException.
        return Preconditions.checkNotNull(BrowserModule.prefUrl(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<StringPreference> create(BrowserModule module, Provider<SharedPreferences> preferencesProvider) {
        return new BrowserModule_PrefUrlFactory(module, preferencesProvider);
    }
}
