/*
 * Builds the TriggerOverlayManager binding from ten providers: a notification provider, two
 * Booleans, the overlay button, size, opacity and click preferences, an IntPreference, the
 * SharedPreferences and an AdFactory. get reads each provider once, in the order of
 * provideTriggerOverlayManager's parameters, and returns the module's result unchecked. The
 * service keeps that result in a @Nullable field and guards each overlay call with a null check,
 * so a null manager just means no overlay button.
 */
package com.tools.screenshot.screenshot;

import android.content.SharedPreferences;

import com.tools.screenshot.ads.AdFactory;
import com.tools.screenshot.notifications.NotificationProvider;
import com.tools.screenshot.preferences.IntPreference;
import com.tools.screenshot.triggers.preferences.OnOverlayClickPreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonOpacityPreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonPreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonSizePreference;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for ScreenshotTriggersModule's TriggerOverlayManager binding, calling the module on every get().
 */
public final class ScreenshotTriggersModule_TriggerOverlayManagerFactory implements Factory<TriggerOverlayManager> {
    private final ScreenshotTriggersModule module;
    private final Provider<NotificationProvider> notificationProviderProvider;
    /**
     * Same type as canRecordProvider, so only argument position keeps the two apart. The
     * constructor, create and get must keep them in matching places, or the values swap with no
     * compile error.
     */
    private final Provider<Boolean> isRootedProvider;
    private final Provider<OverlayButtonPreference> prefOverlayProvider;
    private final Provider<OverlayButtonSizePreference> prefSizeProvider;
    private final Provider<OverlayButtonOpacityPreference> prefOpacityProvider;
    /**
     * A plain IntPreference; which int setting it holds is fixed by the graph's binding, not by
     * this type.
     */
    private final Provider<IntPreference> prefThemeProvider;
    /**
     * The raw SharedPreferences goes to the module alongside the typed preferences above.
     */
    private final Provider<SharedPreferences> preferencesProvider;
    private final Provider<OnOverlayClickPreference> prefOnClickProvider;
    private final Provider<AdFactory> adFactoryProvider;
    private final Provider<Boolean> canRecordProvider;

    public ScreenshotTriggersModule_TriggerOverlayManagerFactory(ScreenshotTriggersModule module, Provider<NotificationProvider> notificationProviderProvider, Provider<Boolean> isRootedProvider, Provider<OverlayButtonPreference> prefOverlayProvider, Provider<OverlayButtonSizePreference> prefSizeProvider, Provider<OverlayButtonOpacityPreference> prefOpacityProvider, Provider<IntPreference> prefThemeProvider, Provider<SharedPreferences> preferencesProvider, Provider<OnOverlayClickPreference> prefOnClickProvider, Provider<AdFactory> adFactoryProvider, Provider<Boolean> canRecordProvider) {
        // Asserts only run with assertions enabled; a null provider otherwise fails at the first
        // get.
        assert module != null;
        this.module = module;
        assert notificationProviderProvider != null;
        this.notificationProviderProvider = notificationProviderProvider;
        assert isRootedProvider != null;
        this.isRootedProvider = isRootedProvider;
        assert prefOverlayProvider != null;
        this.prefOverlayProvider = prefOverlayProvider;
        assert prefSizeProvider != null;
        this.prefSizeProvider = prefSizeProvider;
        assert prefOpacityProvider != null;
        this.prefOpacityProvider = prefOpacityProvider;
        assert prefThemeProvider != null;
        this.prefThemeProvider = prefThemeProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert prefOnClickProvider != null;
        this.prefOnClickProvider = prefOnClickProvider;
        assert adFactoryProvider != null;
        this.adFactoryProvider = adFactoryProvider;
        assert canRecordProvider != null;
        this.canRecordProvider = canRecordProvider;
    }

    /**
     * Java evaluates the arguments left to right, so the providers are queried in field order.
     * Nothing is cached here, so two gets ask the module twice.
     */
    @Override
    public TriggerOverlayManager get() {
        // Null when ROOT_STATUS is false.
        return module.provideTriggerOverlayManager(notificationProviderProvider.get(), isRootedProvider.get(), prefOverlayProvider.get(), prefSizeProvider.get(), prefOpacityProvider.get(), prefThemeProvider.get(), preferencesProvider.get(), prefOnClickProvider.get(), adFactoryProvider.get(), canRecordProvider.get());
    }

    /**
     * Static counterpart of the constructor, taking the same eleven arguments in the same order,
     * including the two Boolean providers.
     */
    public static Factory<TriggerOverlayManager> create(ScreenshotTriggersModule module, Provider<NotificationProvider> notificationProviderProvider, Provider<Boolean> isRootedProvider, Provider<OverlayButtonPreference> prefOverlayProvider, Provider<OverlayButtonSizePreference> prefSizeProvider, Provider<OverlayButtonOpacityPreference> prefOpacityProvider, Provider<IntPreference> prefThemeProvider, Provider<SharedPreferences> preferencesProvider, Provider<OnOverlayClickPreference> prefOnClickProvider, Provider<AdFactory> adFactoryProvider, Provider<Boolean> canRecordProvider) {
        return new ScreenshotTriggersModule_TriggerOverlayManagerFactory(module, notificationProviderProvider, isRootedProvider, prefOverlayProvider, prefSizeProvider, prefOpacityProvider, prefThemeProvider, preferencesProvider, prefOnClickProvider, adFactoryProvider, canRecordProvider);
    }
}
