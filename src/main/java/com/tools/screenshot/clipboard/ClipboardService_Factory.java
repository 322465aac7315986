/*
 * Adapts ClipboardService's @Inject constructor to Dagger's Factory. Each get() takes the current
 * Context from its provider and builds a new service, so every injection looks up the system
 * clipboard service again.
 */
package com.tools.screenshot.clipboard;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a ClipboardService through its @Inject constructor, a new one on every get().
 */
public final class ClipboardService_Factory implements Factory<ClipboardService> {
    private final Provider<Context> contextProvider;

    public ClipboardService_Factory(Provider<Context> contextProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public ClipboardService get() {
        return new ClipboardService(contextProvider.get());
    }

    public static Factory<ClipboardService> create(Provider<Context> contextProvider) {
        return new ClipboardService_Factory(contextProvider);
    }
}
