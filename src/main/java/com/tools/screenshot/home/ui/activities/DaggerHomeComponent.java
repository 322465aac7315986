/*
 * Builds the object graph for the home screen: the constructor wires a chain of providers from the
 * configured modules, and inject fills a HomeActivity or DrawerPresenter from those providers.
 * Providers wrapped by DoubleCheck compute their value once and then return that same instance;
 * the rest call their module factory on every get(). Builder collects the modules, requires the
 * application and plus-one modules, and makes defaults for the others before constructing the
 * component.
 */
package com.tools.screenshot.home.ui.activities;

import android.content.Context;
import android.content.SharedPreferences;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.facebook.ads.NativeAd;
import com.google.android.gms.plus.PlusOneButton;
import com.tools.screenshot.ads.AdsManager;
import com.tools.screenshot.ads.AdsModule;
import com.tools.screenshot.ads.AdsModule_AdsManagerHomeDrawerFactory;
import com.tools.screenshot.ads.AdsModule_NativeAdHomeDrawerFactory;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.analytics.AnalyticsModule;
import com.tools.screenshot.analytics.AnalyticsModule_AnalyticsFactory;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.application.ApplicationModule_ContextFactory;
import com.tools.screenshot.application.ApplicationModule_SharedPreferencesFactory;
import com.tools.screenshot.billing.BillingModule;
import com.tools.screenshot.billing.BillingModule_BillingProcessorFactory;
import com.tools.screenshot.billing.BillingModule_IsPremiumUserFactory;
import com.tools.screenshot.helpers.HelperModule;
import com.tools.screenshot.helpers.HelperModule_RateDialogFactory;
import com.tools.screenshot.helpers.HelperModule_ShareDialogFactory;
import com.tools.screenshot.helpers.ui.dialogs.RateDialog;
import com.tools.screenshot.helpers.ui.dialogs.ShareDialog;
import com.tools.screenshot.plusone.PlusOneManager;
import com.tools.screenshot.plusone.PlusOneModule;
import com.tools.screenshot.plusone.PlusOneModule_PlusOneButtonFactory;
import com.tools.screenshot.plusone.PlusOneModule_PlusOneManagerFactory;
import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule_ScreenshotManagerFactory;
import com.tools.screenshot.setup.SetupModule;
import com.tools.screenshot.setup.SetupModule_CanRecordFactory;
import com.tools.screenshot.setup.SetupModule_IsRootedFactory;
import com.tools.screenshot.setup.SetupModule_RootStatusPreferenceFactory;
import com.tools.screenshot.triggers.TriggersModule;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeComponent implements HomeComponent {
    /**
     * Each field holds one provider; dependent providers keep references to the ones they were
     * created from, so one get() can pull a whole chain.
     */
    private Provider<AdsManager> adsManagerHomeDrawer;
    private Provider<Analytics> analytics;
    private Provider<BillingProcessor> billingProcessor;
    private Provider<Boolean> canRecord;
    private Provider<Context> context;
    private MembersInjector<DrawerPresenter> drawerPresenterMembersInjector;
    private MembersInjector<HomeActivity> homeActivityMembersInjector;
    private Provider<Boolean> isPremiumUser;
    private Provider<Boolean> isRooted;
    private Provider<NativeAd> nativeAdHomeDrawer;
    private Provider<PlusOneButton> plusOneButton;
    private Provider<PlusOneManager> plusOneManager;
    private Provider<RateDialog> rateDialog;
    private Provider<BoolPreference> rootStatusPreference;
    private Provider<ScreenshotManager> screenshotManager;
    private Provider<SharedPreferences> sharedPreferences;
    private Provider<ShareDialog> shareDialog;

    private DaggerHomeComponent(Builder builder) {
        // Providers are created in dependency order: each factory is handed the providers it
        // needs, so a provider must be assigned before any line that passes it on; assigning
        // billingProcessor before context, for example, would pass a null provider.
        assert builder != null;
        // Context is cached by DoubleCheck, so every consumer below shares one instance.
        this.context = DoubleCheck.provider(ApplicationModule_ContextFactory.create(builder.applicationModule));
        // billingProcessor and isPremiumUser are not cached, so each get() goes back to the module
        // factory, and separate injections can see different values.
        this.billingProcessor = BillingModule_BillingProcessorFactory.create(builder.billingModule, this.context);
        this.isPremiumUser = BillingModule_IsPremiumUserFactory.create(builder.billingModule, this.billingProcessor);
        this.sharedPreferences = DoubleCheck.provider(ApplicationModule_SharedPreferencesFactory.create(builder.applicationModule));
        // Example chain: isRooted reads rootStatusPreference, which reads sharedPreferences, which
        // reads applicationModule; the two preference providers are cached, but isRooted is not,
        // so it is recomputed on each get().
        this.rootStatusPreference = DoubleCheck.provider(SetupModule_RootStatusPreferenceFactory.create(builder.setupModule, this.sharedPreferences));
        this.isRooted = SetupModule_IsRootedFactory.create(builder.setupModule, this.rootStatusPreference);
        // screenshotManager depends on context, sharedPreferences and isRooted, so it must come
        // after all three; as it is cached, the first manager built is the one every later get()
        // returns.
        this.screenshotManager = DoubleCheck.provider(ScreenshotManagerModule_ScreenshotManagerFactory.create(builder.screenshotManagerModule, this.context, this.sharedPreferences, this.isRooted));
        this.analytics = DoubleCheck.provider(AnalyticsModule_AnalyticsFactory.create(builder.analyticsModule));
        // Neither plusOneButton nor plusOneManager is cached, so each injection asks the module
        // for fresh objects.
        this.plusOneButton = PlusOneModule_PlusOneButtonFactory.create(builder.plusOneModule);
        this.plusOneManager = PlusOneModule_PlusOneManagerFactory.create(builder.plusOneModule, this.plusOneButton, this.sharedPreferences);
        // Both dialogs are cached and share the one cached analytics instance.
        this.rateDialog = DoubleCheck.provider(HelperModule_RateDialogFactory.create(builder.helperModule, this.analytics));
        this.shareDialog = DoubleCheck.provider(HelperModule_ShareDialogFactory.create(builder.helperModule, this.analytics));
        // The activity injector is built from providers, not values, so nothing is created until
        // inject runs.
        this.homeActivityMembersInjector = HomeActivity_MembersInjector.create(this.isPremiumUser, this.isRooted, this.screenshotManager, this.analytics, this.plusOneManager, this.rateDialog, this.shareDialog);
        // The drawer chain: nativeAdHomeDrawer depends on isPremiumUser, adsManagerHomeDrawer on
        // analytics and that ad, and canRecord on isRooted, all feeding the drawer injector.
        this.nativeAdHomeDrawer = AdsModule_NativeAdHomeDrawerFactory.create(builder.adsModule, this.isPremiumUser);
        this.adsManagerHomeDrawer = AdsModule_AdsManagerHomeDrawerFactory.create(builder.adsModule, this.analytics, this.nativeAdHomeDrawer);
        this.canRecord = SetupModule_CanRecordFactory.create(builder.setupModule, this.isRooted);
        this.drawerPresenterMembersInjector = DrawerPresenter_MembersInjector.create(this.adsManagerHomeDrawer, this.isPremiumUser, this.canRecord);
    }

    public static Builder builder() {
        // The byte argument only selects the package-visible constructor; its value is not used.
        return new Builder((byte) 0);
    }

    @Override
    public void inject(HomeActivity homeActivity) {
        // Delegates to the injector built in the constructor, which reads each provider at this
        // moment.
        this.homeActivityMembersInjector.injectMembers(homeActivity);
    }

    @Override
    public void inject(DrawerPresenter drawerPresenter) {
        // Same for the drawer presenter; its injector throws NullPointerException for a null
        // instance.
        this.drawerPresenterMembersInjector.injectMembers(drawerPresenter);
    }

    /**
     * Collects module instances; every setter rejects null through Preconditions.checkNotNull and
     * returns the builder for chaining.
     */
    public static final class Builder {
        private AdsModule adsModule;
        private AnalyticsModule analyticsModule;
        private ApplicationModule applicationModule;
        private BillingModule billingModule;
        private HelperModule helperModule;
        private PlusOneModule plusOneModule;
        private ScreenshotManagerModule screenshotManagerModule;
        private SetupModule setupModule;

        private Builder() {
        }

        Builder(byte marker) {
            this();
        }

        public Builder adsModule(AdsModule adsModule) {
            this.adsModule = Preconditions.checkNotNull(adsModule);
            return this;
        }

        public Builder analyticsModule(AnalyticsModule analyticsModule) {
            this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
            return this;
        }

        public Builder applicationModule(ApplicationModule applicationModule) {
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        public Builder billingModule(BillingModule billingModule) {
            this.billingModule = Preconditions.checkNotNull(billingModule);
            return this;
        }

        public HomeComponent build() {
            // ApplicationModule and PlusOneModule have no default and must be set before build;
            // the other modules are created with their no-argument constructors when absent.
            if (this.applicationModule == null) {
                throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
            }
            if (this.billingModule == null) {
                this.billingModule = new BillingModule();
            }
            if (this.setupModule == null) {
                this.setupModule = new SetupModule();
            }
            if (this.screenshotManagerModule == null) {
                this.screenshotManagerModule = new ScreenshotManagerModule();
            }
            if (this.analyticsModule == null) {
                this.analyticsModule = new AnalyticsModule();
            }
            if (this.plusOneModule == null) {
                throw new IllegalStateException(PlusOneModule.class.getCanonicalName() + " must be set");
            }
            if (this.helperModule == null) {
                this.helperModule = new HelperModule();
            }
            if (this.adsModule == null) {
                this.adsModule = new AdsModule();
            }
            // Modules set on the builder after this call do not affect the returned component,
            // since the constructor reads them only once.
            return new DaggerHomeComponent(this, (byte) 0);
        }

        public Builder helperModule(HelperModule helperModule) {
            this.helperModule = Preconditions.checkNotNull(helperModule);
            return this;
        }

        public Builder plusOneModule(PlusOneModule plusOneModule) {
            this.plusOneModule = Preconditions.checkNotNull(plusOneModule);
            return this;
        }

        public Builder screenshotManagerModule(ScreenshotManagerModule screenshotManagerModule) {
            this.screenshotManagerModule = Preconditions.checkNotNull(screenshotManagerModule);
            return this;
        }

        public Builder setupModule(SetupModule setupModule) {
            this.setupModule = Preconditions.checkNotNull(setupModule);
            return this;
        }

        @Deprecated
        public Builder triggersModule(TriggersModule triggersModule) {
            Preconditions.checkNotNull(triggersModule);
            return this;
        }
    }

    DaggerHomeComponent(Builder builder, byte marker) {
        // Delegates to the private constructor; the marker byte carries no value.
        this(builder);
    }
}
