/*
 * Factory for the ROOT_STATUS boolean. Each get() fetches the BoolPreference and runs the module's
 * isRooted, which probes the device only when the preference has no stored answer and otherwise
 * returns what was saved.
 */
package com.tools.screenshot.setup;

import com.tools.screenshot.preferences.BoolPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the module's isRooted() binding.
 */
public final class SetupModule_IsRootedFactory implements Factory<Boolean> {
    private final SetupModule module;
    private final Provider<BoolPreference> rootStatusPreferenceProvider;

    public SetupModule_IsRootedFactory(SetupModule module, Provider<BoolPreference> rootStatusPreferenceProvider) {
        assert module != null;
        this.module = module;
        assert rootStatusPreferenceProvider != null;
        this.rootStatusPreferenceProvider = rootStatusPreferenceProvider;
    }

    @Override
    public Boolean get() {
        // Every call reaches the module, so it is the stored preference, not this factory, that
        // keeps the check from repeating.
        return Preconditions.checkNotNull(module.isRooted(rootStatusPreferenceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Boolean> create(SetupModule module, Provider<BoolPreference> rootStatusPreferenceProvider) {
        return new SetupModule_IsRootedFactory(module, rootStatusPreferenceProvider);
    }
}
