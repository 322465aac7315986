/*
 * Supplies LatestScreenshotObserver instances to the service graph. get pulls a
 * ButtonsComboPreference and a DomainModel from their providers, passes them to the module's
 * provideLatestScreenshotObserver, and rejects a null result.
 */
package com.tools.screenshot.screenshot;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.triggers.preferences.ButtonsComboPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for ScreenshotTriggersModule's LatestScreenshotObserver binding, calling the module on every get().
 */
public final class ScreenshotTriggersModule_LatestScreenshotObserverFactory implements Factory<LatestScreenshotObserver> {
    private final ScreenshotTriggersModule module;
    private final Provider<ButtonsComboPreference> buttonsComboPreferenceProvider;
    private final Provider<DomainModel> domainModelProvider;

    public ScreenshotTriggersModule_LatestScreenshotObserverFactory(ScreenshotTriggersModule module, Provider<ButtonsComboPreference> buttonsComboPreferenceProvider, Provider<DomainModel> domainModelProvider) {
        // These asserts only run when Java assertions are enabled; otherwise a null provider shows
        // up later, as a NullPointerException on the first get.
        assert module != null;
        this.module = module;
        assert buttonsComboPreferenceProvider != null;
        this.buttonsComboPreferenceProvider = buttonsComboPreferenceProvider;
        assert domainModelProvider != null;
        this.domainModelProvider = domainModelProvider;
    }

    @Override
    public LatestScreenshotObserver get() {
        // checkNotNull throws a NullPointerException with this message if the module returns null.
        // The service's observer field is not nullable and is used without checks.
        return Preconditions.checkNotNull(module.provideLatestScreenshotObserver(buttonsComboPreferenceProvider.get(), domainModelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static counterpart of the constructor, taking the same three arguments in the same order.
     */
    public static Factory<LatestScreenshotObserver> create(ScreenshotTriggersModule module, Provider<ButtonsComboPreference> buttonsComboPreferenceProvider, Provider<DomainModel> domainModelProvider) {
        return new ScreenshotTriggersModule_LatestScreenshotObserverFactory(module, buttonsComboPreferenceProvider, domainModelProvider);
    }
}
