/*
 * Adapts BillingModule.billingProcessor to Dagger's Factory. Each get() first takes a Context from
 * its provider, then asks the module to build a processor with it. No instance is kept, so every
 * injection point and every call gets its own processor with its own logging handler.
 */
package com.tools.screenshot.billing;

import android.content.Context;

import com.anjlab.android.iab.v3.BillingProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a new BillingProcessor on every get(), bound to the given context.
 */
public final class BillingModule_BillingProcessorFactory implements Factory<BillingProcessor> {
    private final BillingModule module;
    private final Provider<Context> contextProvider;

    public BillingModule_BillingProcessorFactory(BillingModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public BillingProcessor get() {
        // A null processor from the module throws NullPointerException here.
        return Preconditions.checkNotNull(module.billingProcessor(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BillingProcessor> create(BillingModule module, Provider<Context> contextProvider) {
        return new BillingModule_BillingProcessorFactory(module, contextProvider);
    }
}
