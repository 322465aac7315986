/*
 * Builds the dependency graph for the settings screen from five modules and fills three presenter
 * types through their members injectors. Context, shared preferences, analytics and the root
 * status preference are wrapped in DoubleCheck, so each is made once per component and shared by
 * every presenter it injects. Root status, recording support, the billing processor, the premium
 * check, the native ad and the ads manager are unscoped and are resolved again through their
 * factories whenever an injection needs them. A component is obtained with builder(), the module
 * setters and build().
 */
package com.tools.screenshot.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.facebook.ads.NativeAd;
import com.tools.screenshot.ads.AdsManager;
import com.tools.screenshot.ads.AdsModule;
import com.tools.screenshot.ads.AdsModule_AdsManagerSettingsFactory;
import com.tools.screenshot.ads.AdsModule_NativeAdSettingsFactory;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.analytics.AnalyticsModule;
import com.tools.screenshot.analytics.AnalyticsModule_AnalyticsFactory;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.application.ApplicationModule_ContextFactory;
import com.tools.screenshot.application.ApplicationModule_SharedPreferencesFactory;
import com.tools.screenshot.billing.BillingModule;
import com.tools.screenshot.billing.BillingModule_BillingProcessorFactory;
import com.tools.screenshot.billing.BillingModule_IsPremiumUserFactory;
import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.settings.ui.SettingsPresenter;
import com.tools.screenshot.settings.ui.SettingsPresenter_MembersInjector;
import com.tools.screenshot.settings.ui.TabsPresenter;
import com.tools.screenshot.settings.ui.TabsPresenter_MembersInjector;
import com.tools.screenshot.settings.video.ui.VideoSettingsPresenter;
import com.tools.screenshot.settings.video.ui.VideoSettingsPresenter_MembersInjector;
import com.tools.screenshot.setup.SetupModule;
import com.tools.screenshot.setup.SetupModule_CanRecordFactory;
import com.tools.screenshot.setup.SetupModule_IsRootedFactory;
import com.tools.screenshot.setup.SetupModule_RootStatusPreferenceFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * SettingsComponent implementation that wires providers for the settings screen's presenters.
 */
public final class DaggerSettingsComponent implements SettingsComponent {
    /**
     * Every provider and injector field is assigned once in the constructor and only read
     * afterwards.
     */
    private Provider<AdsManager> adsManagerSettings;
    private Provider<Analytics> analytics;
    private Provider<BillingProcessor> billingProcessor;
    private Provider<Boolean> canRecord;
    private Provider<Context> context;
    private Provider<Boolean> isPremiumUser;
    private Provider<Boolean> isRooted;
    private Provider<NativeAd> nativeAdSettings;
    private Provider<BoolPreference> rootStatusPreference;
    private MembersInjector<SettingsPresenter> settingsPresenterMembersInjector;
    private Provider<SharedPreferences> sharedPreferences;
    private MembersInjector<TabsPresenter> tabsPresenterMembersInjector;
    private MembersInjector<VideoSettingsPresenter> videoSettingsPresenterMembersInjector;

    /**
     * Each provider is built before the factories that take it. Nothing is created here: the
     * billing processor and the native ad only come into being when SettingsPresenter is injected.
     */
    private DaggerSettingsComponent(Builder builder) {
        assert builder != null;
        // DoubleCheck keeps the first value get() returns and hands it to every later caller, with
        // locking so that concurrent first calls still make just one.
        this.context = DoubleCheck.provider(ApplicationModule_ContextFactory.create(builder.applicationModule));
        this.sharedPreferences = DoubleCheck.provider(ApplicationModule_SharedPreferencesFactory.create(builder.applicationModule));
        this.analytics = DoubleCheck.provider(AnalyticsModule_AnalyticsFactory.create(builder.analyticsModule));
        // Built on the cached SharedPreferences, so the preference reads the same store that the
        // video settings presenter is given.
        this.rootStatusPreference = DoubleCheck.provider(SetupModule_RootStatusPreferenceFactory.create(builder.setupModule, this.sharedPreferences));
        // Not cached: the root status is obtained through its factory again on each request, and
        // so is canRecord, which is built on it.
        this.isRooted = SetupModule_IsRootedFactory.create(builder.setupModule, this.rootStatusPreference);
        this.canRecord = SetupModule_CanRecordFactory.create(builder.setupModule, this.isRooted);
        this.tabsPresenterMembersInjector = TabsPresenter_MembersInjector.create(this.analytics, this.canRecord);
        // Unscoped as well, so each SettingsPresenter injection goes back to the billing factory
        // through the premium check.
        this.billingProcessor = BillingModule_BillingProcessorFactory.create(builder.billingModule, this.context);
        this.isPremiumUser = BillingModule_IsPremiumUserFactory.create(builder.billingModule, this.billingProcessor);
        this.nativeAdSettings = AdsModule_NativeAdSettingsFactory.create(builder.adsModule, this.isPremiumUser);
        // This chain is resolved when SettingsPresenter is injected. The ads manager comes from
        // analytics and the native ad, the native ad from the premium check, the premium check
        // from the billing processor, and the billing processor from the context.
        this.adsManagerSettings = AdsModule_AdsManagerSettingsFactory.create(builder.adsModule, this.analytics, this.nativeAdSettings);
        this.settingsPresenterMembersInjector = SettingsPresenter_MembersInjector.create(this.adsManagerSettings);
        this.videoSettingsPresenterMembersInjector = VideoSettingsPresenter_MembersInjector.create(this.sharedPreferences, this.analytics);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(TabsPresenter tabsPresenter) {
        // Injecting the same presenter again refills its members: unscoped values are obtained
        // anew, while cached ones are the same instances.
        this.tabsPresenterMembersInjector.injectMembers(tabsPresenter);
    }

    @Override
    public void inject(SettingsPresenter settingsPresenter) {
        this.settingsPresenterMembersInjector.injectMembers(settingsPresenter);
    }

    @Override
    public void inject(VideoSettingsPresenter videoSettingsPresenter) {
        this.videoSettingsPresenterMembersInjector.injectMembers(videoSettingsPresenter);
    }

    /**
     * Setters reject null with a NullPointerException from Preconditions and return the builder
     * for chaining; a module set twice keeps the last one.
     */
    public static final class Builder {
        private AdsModule adsModule;
        private AnalyticsModule analyticsModule;
        private ApplicationModule applicationModule;
        private BillingModule billingModule;
        private SetupModule setupModule;

        /**
         * Private, so builder() is the only way to get a Builder.
         */
        private Builder() {
        }

        public Builder adsModule(AdsModule adsModule) {
            this.adsModule = Preconditions.checkNotNull(adsModule);
            return this;
        }

        public Builder applicationModule(ApplicationModule applicationModule) {
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        /**
         * applicationModule must be set, or build() throws IllegalStateException. Every other
         * module falls back to a new instance; the no-argument AdsModule has no activity, so only
         * a graph that never injects SettingsPresenter may leave it out.
         */
        public SettingsComponent build() {
            if (this.applicationModule == null) {
                throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
            }
            if (this.analyticsModule == null) {
                this.analyticsModule = new AnalyticsModule();
            }
            if (this.setupModule == null) {
                this.setupModule = new SetupModule();
            }
            if (this.billingModule == null) {
                this.billingModule = new BillingModule();
            }
            if (this.adsModule == null) {
                this.adsModule = new AdsModule();
            }
            // All five module fields are non-null at this point, which the constructor's create
            // calls rely on.
            return new DaggerSettingsComponent(this);
        }
    }
}
