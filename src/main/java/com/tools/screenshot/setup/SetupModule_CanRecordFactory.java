/*
 * Factory for the RECORD_STATUS boolean. Each get() asks the ROOT_STATUS provider for its current
 * answer, passes it to the module's canRecord and boxes the result.
 */
package com.tools.screenshot.setup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the module's canRecord() binding.
 */
public final class SetupModule_CanRecordFactory implements Factory<Boolean> {
    private final SetupModule module;
    private final Provider<Boolean> isRootedProvider;

    public SetupModule_CanRecordFactory(SetupModule module, Provider<Boolean> isRootedProvider) {
        assert module != null;
        this.module = module;
        assert isRootedProvider != null;
        this.isRootedProvider = isRootedProvider;
    }

    @Override
    public Boolean get() {
        // checkNotNull throws NullPointerException with this message if the module returns null,
        // which a boxed primitive boolean cannot be.
        return Preconditions.checkNotNull(module.canRecord(isRootedProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Boolean> create(SetupModule module, Provider<Boolean> isRootedProvider) {
        return new SetupModule_CanRecordFactory(module, isRootedProvider);
    }
}
