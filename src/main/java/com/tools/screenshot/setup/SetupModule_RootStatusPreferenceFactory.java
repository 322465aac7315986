/*
 * Factory for the root-status BoolPreference. get() takes the SharedPreferences from its provider
 * and asks the module to wrap it under the root_status key with false as the default.
 */
package com.tools.screenshot.setup;

import android.content.SharedPreferences;

import com.tools.screenshot.preferences.BoolPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the module's rootStatusPreference() binding.
 */
public final class SetupModule_RootStatusPreferenceFactory implements Factory<BoolPreference> {
    private final SetupModule module;
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    /**
     * A null argument is rejected here only with assertions enabled.
     */
    public SetupModule_RootStatusPreferenceFactory(SetupModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
        assert module != null;
        this.module = module;
        assert sharedPreferencesProvider != null;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public BoolPreference get() {
        // Nothing is cached here: each get() calls the module again and builds a new
        // BoolPreference.
        return Preconditions.checkNotNull(module.rootStatusPreference(sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BoolPreference> create(SetupModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
        return new SetupModule_RootStatusPreferenceFactory(module, sharedPreferencesProvider);
    }
}
