/*
 * Fills the Analytics field of a CropFragment from a Provider, through injectMembers on an
 * instance from create or through the static injectAnalytics. Every injection takes a new value
 * from the provider.
 */
package com.tools.screenshot.ui.edit;

import com.tools.screenshot.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CropFragment_MembersInjector implements MembersInjector<CropFragment> {
    private final Provider<Analytics> analyticsProvider;

    public CropFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
        // Checked only when assertions are enabled.
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final void injectMembers(CropFragment instance) {
        // A null fragment raises NullPointerException instead of being skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.analytics = this.analyticsProvider.get();
        }
    }

    public static MembersInjector<CropFragment> create(Provider<Analytics> analyticsProvider) {
        return new CropFragment_MembersInjector(analyticsProvider);
    }

    /**
     * This static path skips the null check on the fragment.
     */
    public static void injectAnalytics(CropFragment instance, Provider<Analytics> analyticsProvider) {
        instance.analytics = analyticsProvider.get();
    }
}
