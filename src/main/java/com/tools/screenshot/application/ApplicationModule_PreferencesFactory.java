/*
 * Adapts the module's preferences() method to Dagger's Factory, giving components an
 * ISharedPreferences. The factory keeps the module from construction and asks it again on every
 * get(), so it holds no value of its own.
 */
package com.tools.screenshot.application;

import ab.preferences.ISharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the module's preferences() binding.
 */
public final class ApplicationModule_PreferencesFactory implements Factory<ISharedPreferences> {
    private final ApplicationModule module;

    public ApplicationModule_PreferencesFactory(ApplicationModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ISharedPreferences get() {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNull(module.preferences(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ISharedPreferences> create(ApplicationModule module) {
        return new ApplicationModule_PreferencesFactory(module);
    }
}
