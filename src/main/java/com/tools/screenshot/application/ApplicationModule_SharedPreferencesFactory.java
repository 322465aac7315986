/*
 * Adapts the module's sharedPreferences() method to Dagger's Factory, so components can inject
 * Android's SharedPreferences. Each get() calls the module again; the factory stores only the
 * module.
 */
package com.tools.screenshot.application;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the module's sharedPreferences() binding.
 */
public final class ApplicationModule_SharedPreferencesFactory implements Factory<SharedPreferences> {
    private final ApplicationModule module;

    public ApplicationModule_SharedPreferencesFactory(ApplicationModule module) {
        // The assert runs only when Java assertions are enabled; otherwise a null module surfaces
        // at the first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public SharedPreferences get() {
        return Preconditions.checkNotNull(module.sharedPreferences(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SharedPreferences> create(ApplicationModule module) {
        return new ApplicationModule_SharedPreferencesFactory(module);
    }
}
