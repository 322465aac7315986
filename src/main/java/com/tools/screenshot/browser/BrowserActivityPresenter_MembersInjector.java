/*
 * Fills the six injectable fields of a BrowserActivityPresenter that was created elsewhere, such
 * as the one BrowserActivity constructs and passes to its component's inject. Each provider is
 * kept from construction and asked once per injectMembers call. Scoped bindings therefore yield
 * shared objects, and unscoped ones yield new objects at each injection. Fields are assigned
 * directly, so they must be visible from this package.
 */
package com.tools.screenshot.browser;

import com.tools.screenshot.ads.AdsManager;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.helpers.image.ImageActionHandler;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.preferences.StringPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Copies one value from each provider into a BrowserActivityPresenter's fields.
 */
public final class BrowserActivityPresenter_MembersInjector implements MembersInjector<BrowserActivityPresenter> {
    private final Provider<StringPreference> urlPreferenceProvider;
    private final Provider<Analytics> analyticsProvider;
    private final Provider<ImageActionHandler> imageActionHandlerProvider;
    private final Provider<DomainModel> domainModelProvider;
    private final Provider<AdsManager> adsManagerProvider;
    private final Provider<IntentFactory> intentFactoryProvider;

    public BrowserActivityPresenter_MembersInjector(
            Provider<StringPreference> urlPreferenceProvider,
            Provider<Analytics> analyticsProvider,
            Provider<ImageActionHandler> imageActionHandlerProvider,
            Provider<DomainModel> domainModelProvider,
            Provider<AdsManager> adsManagerProvider,
            Provider<IntentFactory> intentFactoryProvider) {
        // These asserts run only with Java assertions enabled; without them a null provider fails
        // later, inside injectMembers.
        assert urlPreferenceProvider != null;
        this.urlPreferenceProvider = urlPreferenceProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
        assert imageActionHandlerProvider != null;
        this.imageActionHandlerProvider = imageActionHandlerProvider;
        assert domainModelProvider != null;
        this.domainModelProvider = domainModelProvider;
        assert adsManagerProvider != null;
        this.adsManagerProvider = adsManagerProvider;
        assert intentFactoryProvider != null;
        this.intentFactoryProvider = intentFactoryProvider;
    }

    /**
     * Static entry point for the component; it only forwards to the constructor.
     */
    public static MembersInjector<BrowserActivityPresenter> create(
            Provider<StringPreference> urlPreferenceProvider,
            Provider<Analytics> analyticsProvider,
            Provider<ImageActionHandler> imageActionHandlerProvider,
            Provider<DomainModel> domainModelProvider,
            Provider<AdsManager> adsManagerProvider,
            Provider<IntentFactory> intentFactoryProvider) {
        return new BrowserActivityPresenter_MembersInjector(urlPreferenceProvider, analyticsProvider,
                imageActionHandlerProvider, domainModelProvider, adsManagerProvider, intentFactoryProvider);
    }

    @Override
    public void injectMembers(BrowserActivityPresenter instance) {
        // Rejects null before any provider is asked, so no provider's get() runs for a missing
        // target.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are set in constructor-parameter order. Each get() may build objects, so if one
        // throws, the fields before it are set and the ones after keep their previous values.
        instance.urlPreference = urlPreferenceProvider.get();
        instance.analytics = analyticsProvider.get();
        instance.imageActionHandler = imageActionHandlerProvider.get();
        instance.domainModel = domainModelProvider.get();
        instance.adsManager = adsManagerProvider.get();
        instance.intentFactory = intentFactoryProvider.get();
    }
}
