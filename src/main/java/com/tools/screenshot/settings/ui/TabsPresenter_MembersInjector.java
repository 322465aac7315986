/*
 * Dagger members injector for TabsPresenter. injectMembers writes an Analytics instance and an
 * unboxed recordEnabled flag straight into the presenter's fields. The static inject methods do
 * the same one field at a time.
 */
package com.tools.screenshot.settings.ui;

import com.tools.screenshot.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Copies one value from each provider into a TabsPresenter's fields.
 */
public final class TabsPresenter_MembersInjector implements MembersInjector<TabsPresenter> {
    /**
     * Holding providers rather than values means each injection asks for fresh values.
     */
    private final Provider<Analytics> analytics;
    private final Provider<Boolean> recordEnabled;

    /**
     * Assertions only; with them disabled, a null provider fails at the first injection.
     */
    public TabsPresenter_MembersInjector(Provider<Analytics> analytics, Provider<Boolean> recordEnabled) {
        assert analytics != null;
        this.analytics = analytics;
        assert recordEnabled != null;
        this.recordEnabled = recordEnabled;
    }

    public static MembersInjector<TabsPresenter> create(Provider<Analytics> analytics, Provider<Boolean> recordEnabled) {
        return new TabsPresenter_MembersInjector(analytics, recordEnabled);
    }

    /**
     * Single-field injection of the analytics field from the given provider.
     */
    public static void injectAnalytics(TabsPresenter instance, Provider<Analytics> analyticsProvider) {
        instance.analytics = analyticsProvider.get();
    }

    public static void injectRecordEnabled(TabsPresenter instance, Provider<Boolean> recordEnabledProvider) {
        // Unboxing throws NullPointerException if the provider yields a null Boolean.
        instance.recordEnabled = recordEnabledProvider.get().booleanValue();
    }

    @Override
    public void injectMembers(TabsPresenter instance) {
        // Fails fast with a clear message instead of a NullPointerException on the first field
        // write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Read once: the video tab is decided when the screen is created.
        instance.analytics = this.analytics.get();
        // The Boolean is unboxed here, so a null from the provider throws NullPointerException.
        instance.recordEnabled = this.recordEnabled.get().booleanValue();
    }
}
