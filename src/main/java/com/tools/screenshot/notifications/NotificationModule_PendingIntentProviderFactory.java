/*
 * get() takes a Context from its provider and passes it to the static
 * NotificationModule.pendingIntentProvider, rejecting a null result; create() only wraps the
 * constructor.
 */
package com.tools.screenshot.notifications;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the module's pendingIntentProvider() binding.
 */
public final class NotificationModule_PendingIntentProviderFactory implements Factory<IPendingIntentProvider> {
    private final NotificationModule module;
    private final Provider<Context> contextProvider;

    public NotificationModule_PendingIntentProviderFactory(NotificationModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public IPendingIntentProvider get() {
        // Nothing is kept between calls, so any single-instance behaviour has to come from outside
        // this factory.
        return Preconditions.checkNotNull(NotificationModule.pendingIntentProvider(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IPendingIntentProvider> create(NotificationModule module, Provider<Context> contextProvider) {
        return new NotificationModule_PendingIntentProviderFactory(module, contextProvider);
    }
}
