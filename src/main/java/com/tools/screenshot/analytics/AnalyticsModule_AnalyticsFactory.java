/*
 * A Dagger factory whose get() calls the module's analytics() each time and rejects a null result.
 */
package com.tools.screenshot.analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the module's analytics() binding.
 */
public final class AnalyticsModule_AnalyticsFactory implements Factory<Analytics> {
    private final AnalyticsModule module;

    public AnalyticsModule_AnalyticsFactory(AnalyticsModule module) {
        // Only checked when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public Analytics get() {
        // checkNotNull throws a NullPointerException with this message if analytics() returns
        // null.
        return Preconditions.checkNotNull(module.analytics(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Analytics> create(AnalyticsModule module) {
        return new AnalyticsModule_AnalyticsFactory(module);
    }
}
