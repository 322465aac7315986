/*
 * get() asks the Context and IPendingIntentProvider providers for their current instances, passes
 * them to the static NotificationModule.notificationProvider, and throws NullPointerException if
 * that returns null; create() only wraps the constructor.
 */
package com.tools.screenshot.notifications;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the module's notificationProvider() binding.
 */
public final class NotificationModule_NotificationProviderFactory implements Factory<NotificationProvider> {
    private final NotificationModule module;
    private final Provider<Context> contextProvider;
    /**
     * Despite its name, this holds a Provider that yields IPendingIntentProvider instances.
     */
    private final Provider<IPendingIntentProvider> pendingIntentProvider;

    public NotificationModule_NotificationProviderFactory(NotificationModule module, Provider<Context> contextProvider, Provider<IPendingIntentProvider> pendingIntentProvider) {
        // These assert checks run only when assertions are enabled in the VM.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert pendingIntentProvider != null;
        this.pendingIntentProvider = pendingIntentProvider;
    }

    @Override
    public NotificationProvider get() {
        // This class caches nothing: both dependencies are fetched, and the module method is
        // called, on every get().
        return Preconditions.checkNotNull(NotificationModule.notificationProvider(contextProvider.get(), pendingIntentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NotificationProvider> create(NotificationModule module, Provider<Context> contextProvider, Provider<IPendingIntentProvider> pendingIntentProvider) {
        return new NotificationModule_NotificationProviderFactory(module, contextProvider, pendingIntentProvider);
    }
}
