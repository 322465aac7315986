/*
 * Fills the Analytics field of an AutoScaleBitmapFragment from a Provider, either through an
 * instance made by create or through the static injectAnalytics. Each injection takes a new value
 * from the provider, so whether fragments share one Analytics depends on that provider.
 */
package com.tools.screenshot.ui.edit;

import com.tools.screenshot.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoScaleBitmapFragment_MembersInjector implements MembersInjector<AutoScaleBitmapFragment> {
    private final Provider<Analytics> analyticsProvider;

    public AutoScaleBitmapFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
        // The assert is checked only when assertions are enabled, so a null provider otherwise
        // fails later, at get.
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final void injectMembers(AutoScaleBitmapFragment instance) {
        // A null fragment is rejected with NullPointerException rather than skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.analytics = this.analyticsProvider.get();
        }
    }

    public static MembersInjector<AutoScaleBitmapFragment> create(Provider<Analytics> analyticsProvider) {
        return new AutoScaleBitmapFragment_MembersInjector(analyticsProvider);
    }

    /**
     * Unlike injectMembers, this static path does no null check on the fragment.
     */
    public static void injectAnalytics(AutoScaleBitmapFragment instance, Provider<Analytics> analyticsProvider) {
        instance.analytics = analyticsProvider.get();
    }
}
