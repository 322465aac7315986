/*
 * Factory for Configuration. Each get() asks the checker provider for a ConfigurationChecker and
 * has the module call getConfiguration on it, so every call measures the display again and yields
 * a new Configuration.
 */
package com.tools.screenshot.setup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the module's configuration() binding.
 */
public final class SetupModule_ConfigurationFactory implements Factory<Configuration> {
    private final SetupModule module;
    private final Provider<ConfigurationChecker> configurationCheckerProvider;

    /**
     * Null arguments are caught here only when assertions are enabled.
     */
    public SetupModule_ConfigurationFactory(SetupModule module, Provider<ConfigurationChecker> configurationCheckerProvider) {
        assert module != null;
        this.module = module;
        assert configurationCheckerProvider != null;
        this.configurationCheckerProvider = configurationCheckerProvider;
    }

    @Override
    public Configuration get() {
        // A null from the module throws NullPointerException carrying this message instead of
        // being returned.
        return Preconditions.checkNotNull(module.configuration(configurationCheckerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Configuration> create(SetupModule module, Provider<ConfigurationChecker> configurationCheckerProvider) {
        return new SetupModule_ConfigurationFactory(module, configurationCheckerProvider);
    }
}
