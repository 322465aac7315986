/*
 * Adapts BillingModule.isPremiumUser to Dagger's Factory for the @IsPremiumUser boolean. Each
 * get() obtains a processor from its provider and passes it to the module, so the answer reflects
 * what that processor knows at the moment of the call.
 */
package com.tools.screenshot.billing;

import com.anjlab.android.iab.v3.BillingProcessor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Asks the billing processor on every get(), so a purchase is seen at the next injection.
 */
public final class BillingModule_IsPremiumUserFactory implements Factory<Boolean> {
    private final BillingModule module;
    private final Provider<BillingProcessor> billingProcessorProvider;

    public BillingModule_IsPremiumUserFactory(BillingModule module, Provider<BillingProcessor> billingProcessorProvider) {
        assert module != null;
        this.module = module;
        assert billingProcessorProvider != null;
        this.billingProcessorProvider = billingProcessorProvider;
    }

    @Override
    public Boolean get() {
        // The primitive boolean is boxed to Boolean on return, and a boolean can't be null, so no
        // null check wraps it.
        return module.isPremiumUser(billingProcessorProvider.get());
    }

    public static Factory<Boolean> create(BillingModule module, Provider<BillingProcessor> billingProcessorProvider) {
        return new BillingModule_IsPremiumUserFactory(module, billingProcessorProvider);
    }
}
