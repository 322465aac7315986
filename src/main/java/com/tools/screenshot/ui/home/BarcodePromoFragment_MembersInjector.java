/*
 * Injects BarcodePromoFragment by holding one Provider per injected field. On injectMembers it
 * pulls a value from each provider into the fragment's intentFactory and analytics fields. The
 * static inject methods set a single field from a given provider.
 */
package com.tools.screenshot.ui.home;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.navigation.IntentFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BarcodePromoFragment_MembersInjector implements MembersInjector<BarcodePromoFragment> {
    private final Provider<IntentFactory> intentFactoryProvider;
    private final Provider<Analytics> analyticsProvider;

    public BarcodePromoFragment_MembersInjector(Provider<IntentFactory> intentFactoryProvider, Provider<Analytics> analyticsProvider) {
        // These are Java assert statements, so null providers are rejected here only when
        // assertions are enabled; otherwise a null provider fails later, inside injectMembers.
        assert intentFactoryProvider != null;
        this.intentFactoryProvider = intentFactoryProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final void injectMembers(BarcodePromoFragment instance) {
        // A null fragment throws NullPointerException before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each call asks the providers again, so whether the fragment shares an instance or
            // gets a new one depends on each provider's scope.
            instance.intentFactory = this.intentFactoryProvider.get();
            instance.analytics = this.analyticsProvider.get();
        }
    }

    public static MembersInjector<BarcodePromoFragment> create(Provider<IntentFactory> intentFactoryProvider, Provider<Analytics> analyticsProvider) {
        return new BarcodePromoFragment_MembersInjector(intentFactoryProvider, analyticsProvider);
    }

    public static void injectIntentFactory(BarcodePromoFragment instance, Provider<IntentFactory> intentFactoryProvider) {
        instance.intentFactory = intentFactoryProvider.get();
    }

    public static void injectAnalytics(BarcodePromoFragment instance, Provider<Analytics> analyticsProvider) {
        instance.analytics = analyticsProvider.get();
    }
}
