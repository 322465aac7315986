/*
 * Fills the preference and analytics fields of an OnShakeRadioGroup from two providers fixed at
 * construction. Both providers are asked again on every injectMembers call, so whether injected
 * views share objects depends on those providers.
 */
package com.tools.screenshot.triggers.ui.views;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.triggers.preferences.OnShakePreference;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Copies one value from each provider into an OnShakeRadioGroup's fields.
 */
public final class OnShakeRadioGroup_MembersInjector implements MembersInjector<OnShakeRadioGroup> {
    private final Provider<OnShakePreference> onShakePreference;
    private final Provider<Analytics> analytics;

    public OnShakeRadioGroup_MembersInjector(Provider<OnShakePreference> onShakePreference, Provider<Analytics> analytics) {
        // Only checked when assertions are enabled; a null provider otherwise fails inside
        // injectMembers.
        assert onShakePreference != null;
        this.onShakePreference = onShakePreference;
        assert analytics != null;
        this.analytics = analytics;
    }

    public static MembersInjector<OnShakeRadioGroup> create(Provider<OnShakePreference> onShakePreference, Provider<Analytics> analytics) {
        return new OnShakeRadioGroup_MembersInjector(onShakePreference, analytics);
    }

    @Override
    public void injectMembers(OnShakeRadioGroup instance) {
        // A null target fails at once with an explicit message rather than on the first field
        // write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Direct assignment requires these fields to be visible within the package.
        instance.onShakePreference = this.onShakePreference.get();
        instance.analytics = this.analytics.get();
    }
}
