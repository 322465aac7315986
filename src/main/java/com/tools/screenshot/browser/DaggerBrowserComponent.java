/*
 * Wires the modules of BrowserComponent into a provider graph and injects BrowserActivityPresenter
 * from it. builder() collects module instances, and build() fills in defaults and constructs the
 * component, whose constructor runs initialize once. Providers wrapped in DoubleCheck cache one
 * instance for the life of this component; the others call their module method on every get().
 * inject copies provider values into the presenter through one members injector built at the end
 * of initialize.
 */
package com.tools.screenshot.browser;

import ab.preferences.ISharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.google.android.gms.ads.InterstitialAd;
import com.tools.screenshot.ads.AdsManager;
import com.tools.screenshot.ads.AdsModule;
import com.tools.screenshot.ads.AdsModule_AdsManagerBrowserFactory;
import com.tools.screenshot.ads.AdsModule_InterstitialAdBrowserScreenExitFactory;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.analytics.AnalyticsModule;
import com.tools.screenshot.analytics.AnalyticsModule_AnalyticsFactory;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.application.ApplicationModule_ContextFactory;
import com.tools.screenshot.application.ApplicationModule_PreferencesFactory;
import com.tools.screenshot.application.ApplicationModule_SharedPreferencesFactory;
import com.tools.screenshot.billing.BillingModule;
import com.tools.screenshot.billing.BillingModule_BillingProcessorFactory;
import com.tools.screenshot.billing.BillingModule_IsPremiumUserFactory;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.DomainModelModule;
import com.tools.screenshot.domainmodel.DomainModelModule_BitmapDaoFactory;
import com.tools.screenshot.domainmodel.DomainModelModule_DbDaoFactory;
import com.tools.screenshot.domainmodel.DomainModelModule_DomainModelFactory;
import com.tools.screenshot.domainmodel.DomainModelModule_FileDaoFactory;
import com.tools.screenshot.domainmodel.DomainModelModule_ImageDaoFactory;
import com.tools.screenshot.domainmodel.DomainModelModule_ImagesMediaStoreDaoFactory;
import com.tools.screenshot.domainmodel.DomainModelModule_MediaMetadataRetrieverWrapperFactory;
import com.tools.screenshot.domainmodel.DomainModelModule_MediaScannerFactory;
import com.tools.screenshot.domainmodel.DomainModelModule_VideoDaoFactory;
import com.tools.screenshot.domainmodel.DomainModelModule_VideoMediaStoreDaoFactory;
import com.tools.screenshot.domainmodel.MediaMetadataRetrieverWrapper;
import com.tools.screenshot.domainmodel.MediaScanner;
import com.tools.screenshot.helpers.HelperModule;
import com.tools.screenshot.helpers.HelperModule_ImageActionHandlerFactory;
import com.tools.screenshot.helpers.image.ImageActionHandler;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.navigation.NavigationModule;
import com.tools.screenshot.navigation.NavigationModule_IntentFactoryFactory;
import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.preferences.StringPreference;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule_ScreenshotManagerFactory;
import com.tools.screenshot.settings.screenshot.ImageGenerator;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_CompressFormatFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_ImageFormatFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_ImageGeneratorFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_OutputDirFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_ScreenshotSettingsFactory;
import com.tools.screenshot.setup.SetupModule;
import com.tools.screenshot.setup.SetupModule_IsRootedFactory;
import com.tools.screenshot.setup.SetupModule_RootStatusPreferenceFactory;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

/**
 * The unchecked warnings come from the raw Provider fields below.
 */
@SuppressWarnings("unchecked")
public final class DaggerBrowserComponent implements BrowserComponent {
    /**
     * Each provider field is assigned once, in initialize. After that it is only read, by later
     * factories and by the members injector.
     */
    private Provider<Context> contextProvider;

    private Provider<AdsManager> adsManagerProvider;

    private Provider<Analytics> analyticsProvider;

    private Provider<DomainModel> domainModelProvider;

    private Provider<ImageActionHandler> imageActionHandlerProvider;

    private Provider<SharedPreferences> sharedPreferencesProvider;

    private Provider<StringPreference> prefUrlProvider;

    private Provider<MediaScanner> mediaScannerProvider;

    /**
     * Raw Provider: the value type is not named in this class, so it is passed on untyped to the
     * factories that take it.
     */
    private Provider imageDaoProvider;

    private Provider videoDaoProvider;

    private Provider<MediaMetadataRetrieverWrapper> mediaMetadataRetrieverWrapperProvider;

    private Provider bitmapDaoProvider;

    private Provider<Bitmap.CompressFormat> compressFormatProvider;

    private Provider fileDaoProvider;

    private Provider<BoolPreference> rootStatusPreferenceProvider;

    private Provider<Boolean> isRootedProvider;

    private Provider<ScreenshotManager> screenshotManagerProvider;

    private Provider<ImageGenerator> imageGeneratorProvider;

    private Provider<File> outputDirProvider;

    private Provider<String> imageFormatProvider;

    private Provider dbDaoProvider;

    private Provider imagesMediaStoreDaoProvider;

    private Provider videoMediaStoreDaoProvider;

    private Provider<BillingProcessor> billingProcessorProvider;

    private Provider<Boolean> isPremiumUserProvider;

    private Provider<InterstitialAd> interstitialAdProvider;

    private Provider<ISharedPreferences> preferencesProvider;

    private Provider<ScreenshotSettings> screenshotSettingsProvider;

    private Provider<IntentFactory> intentFactoryProvider;

    /**
     * Built last in initialize and reused by every inject call, so scoped values are shared by all
     * presenters this component injects.
     */
    private MembersInjector<BrowserActivityPresenter> browserActivityPresenterMembersInjector;

    /**
     * Private, so instances come only from Builder.build(). The assert checks the builder only
     * when assertions are enabled.
     */
    private DaggerBrowserComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Returns a fresh builder; applicationModule must be set on it before build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each factory receives the provider field as it is at create time. A provider
     * must be assigned before any later line passes it on, or that factory holds null. For
     * example, contextProvider must precede dbDaoProvider and every other Context
     * consumer.
     */
    private void initialize(final Builder builder) {
        // SharedPreferences goes first because six later factories take this provider: prefUrl,
        // root status, screenshot manager, compress format, output dir and image format.
        this.sharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_SharedPreferencesFactory.create(builder.applicationModule));
        // Scoped, so every injected presenter shares one StringPreference for the saved URL.
        this.prefUrlProvider = DoubleCheck.provider(BrowserModule_PrefUrlFactory.create(builder.browserModule, sharedPreferencesProvider));
        this.analyticsProvider = DoubleCheck.provider(AnalyticsModule_AnalyticsFactory.create(builder.analyticsModule));
        // The file DAO has no dependencies of its own. The bitmap, image and video DAO factories
        // read it later.
        this.fileDaoProvider = DoubleCheck.provider(DomainModelModule_FileDaoFactory.create(builder.domainModelModule));
        // Context feeds the DB DAO, both media-store DAOs, the screenshot manager, media scanner,
        // image format, billing processor and intent factory factories.
        this.contextProvider = DoubleCheck.provider(ApplicationModule_ContextFactory.create(builder.applicationModule));
        this.dbDaoProvider = DoubleCheck.provider(DomainModelModule_DbDaoFactory.create(builder.domainModelModule, contextProvider));
        this.imagesMediaStoreDaoProvider = DoubleCheck.provider(DomainModelModule_ImagesMediaStoreDaoFactory.create(builder.domainModelModule, contextProvider));
        this.rootStatusPreferenceProvider = DoubleCheck.provider(SetupModule_RootStatusPreferenceFactory.create(builder.setupModule, sharedPreferencesProvider));
        // Not wrapped in DoubleCheck, so each get() calls the module method again rather than
        // returning a cached Boolean. The rootStatusPreferenceProvider it is given is cached.
        this.isRootedProvider = SetupModule_IsRootedFactory.create(builder.setupModule, rootStatusPreferenceProvider);
        // Needs context, shared preferences and isRooted, all assigned just above. The media
        // scanner factory after it depends on this provider.
        this.screenshotManagerProvider = DoubleCheck.provider(ScreenshotManagerModule_ScreenshotManagerFactory.create(builder.screenshotManagerModule, contextProvider, sharedPreferencesProvider, isRootedProvider));
        // Scoped media scanner built from context and the screenshot manager. The image and video
        // DAOs both receive this same provider, so they share one scanner.
        this.mediaScannerProvider = DoubleCheck.provider(DomainModelModule_MediaScannerFactory.create(builder.domainModelModule, contextProvider, screenshotManagerProvider));
        // Compress format, output dir, image format and image generator are unscoped: each get()
        // runs the module method again instead of reusing the first value.
        this.compressFormatProvider = ScreenshotSettingsModule_CompressFormatFactory.create(builder.screenshotSettingsModule, sharedPreferencesProvider);
        this.bitmapDaoProvider = DoubleCheck.provider(DomainModelModule_BitmapDaoFactory.create(builder.domainModelModule, fileDaoProvider, compressFormatProvider));
        this.outputDirProvider = ScreenshotSettingsModule_OutputDirFactory.create(builder.screenshotSettingsModule, sharedPreferencesProvider);
        this.imageFormatProvider = ScreenshotSettingsModule_ImageFormatFactory.create(builder.screenshotSettingsModule, contextProvider, sharedPreferencesProvider);
        this.imageGeneratorProvider = ScreenshotSettingsModule_ImageGeneratorFactory.create(builder.screenshotSettingsModule, outputDirProvider, imageFormatProvider);
        // Takes six providers, each assigned above: file DAO, DB DAO, images media-store DAO,
        // media scanner, bitmap DAO and image generator.
        this.imageDaoProvider = DoubleCheck.provider(DomainModelModule_ImageDaoFactory.create(builder.domainModelModule, fileDaoProvider, dbDaoProvider, imagesMediaStoreDaoProvider, mediaScannerProvider, bitmapDaoProvider, imageGeneratorProvider));
        this.videoMediaStoreDaoProvider = DoubleCheck.provider(DomainModelModule_VideoMediaStoreDaoFactory.create(builder.domainModelModule, contextProvider));
        this.mediaMetadataRetrieverWrapperProvider = DoubleCheck.provider(DomainModelModule_MediaMetadataRetrieverWrapperFactory.create(builder.domainModelModule));
        // Shares the file DAO and media scanner providers with the image DAO, so both DAOs get the
        // same cached instances.
        this.videoDaoProvider = DoubleCheck.provider(DomainModelModule_VideoDaoFactory.create(builder.domainModelModule, fileDaoProvider, videoMediaStoreDaoProvider, mediaScannerProvider, mediaMetadataRetrieverWrapperProvider));
        // DomainModel rests on the image and video DAOs. SaveBitmapCallable reaches it through the
        // presenter's domainModel field.
        this.domainModelProvider = DoubleCheck.provider(DomainModelModule_DomainModelFactory.create(builder.domainModelModule, imageDaoProvider, videoDaoProvider));
        this.imageActionHandlerProvider = DoubleCheck.provider(HelperModule_ImageActionHandlerFactory.create(builder.helperModule, domainModelProvider));
        // Billing processor, premium flag, interstitial ad and ads manager form an unscoped chain,
        // none of it cached. Each injection of the presenter's adsManager therefore runs the ads
        // manager's module method again.
        this.billingProcessorProvider = BillingModule_BillingProcessorFactory.create(builder.billingModule, contextProvider);
        this.isPremiumUserProvider = BillingModule_IsPremiumUserFactory.create(builder.billingModule, billingProcessorProvider);
        this.interstitialAdProvider = AdsModule_InterstitialAdBrowserScreenExitFactory.create(builder.adsModule, isPremiumUserProvider);
        this.adsManagerProvider = AdsModule_AdsManagerBrowserFactory.create(builder.adsModule, analyticsProvider, interstitialAdProvider);
        // A second preferences handle, of type ISharedPreferences and separate from
        // sharedPreferencesProvider. Here only the screenshot settings factory uses it.
        this.preferencesProvider = DoubleCheck.provider(ApplicationModule_PreferencesFactory.create(builder.applicationModule));
        this.screenshotSettingsProvider = DoubleCheck.provider(ScreenshotSettingsModule_ScreenshotSettingsFactory.create(builder.screenshotSettingsModule, preferencesProvider));
        // Scoped intent factory. SaveResultContinuation uses the IntentFactory it yields to build
        // the share intent for a saved image.
        this.intentFactoryProvider = DoubleCheck.provider(NavigationModule_IntentFactoryFactory.create(builder.navigationModule, contextProvider, isPremiumUserProvider, screenshotSettingsProvider));
        // One provider for each of the presenter's six @Inject fields.
        this.browserActivityPresenterMembersInjector =
                BrowserActivityPresenter_MembersInjector.create(
                        prefUrlProvider,
                        analyticsProvider,
                        imageActionHandlerProvider,
                        domainModelProvider,
                        adsManagerProvider,
                        intentFactoryProvider);
    }

    @Override
    public void inject(BrowserActivityPresenter browserActivityPresenter) {
        // Fills the presenter's @Inject fields; until this runs those fields are null.
        browserActivityPresenterMembersInjector.injectMembers(browserActivityPresenter);
    }

    /**
     * Collects module instances. Each setter returns the builder for chaining and rejects null.
     */
    public static final class Builder {
        private BrowserModule browserModule;
        private ApplicationModule applicationModule;
        private AnalyticsModule analyticsModule;
        private DomainModelModule domainModelModule;
        private HelperModule helperModule;
        private SetupModule setupModule;
        private ScreenshotManagerModule screenshotManagerModule;
        private BillingModule billingModule;
        private AdsModule adsModule;
        private NavigationModule navigationModule;
        private ScreenshotSettingsModule screenshotSettingsModule;

        private Builder() {
        }

        /**
         * Only ApplicationModule is mandatory; any other module left unset is default-constructed
         * here. build() writes those defaults back into the builder, so a second build() reuses
         * the same module objects. It still creates a fresh component with its own scoped
         * instances.
         */
        public BrowserComponent build() {
            if (applicationModule == null) {
                throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
            }
            if (browserModule == null) {
                this.browserModule = new BrowserModule();
            }
            if (analyticsModule == null) {
                this.analyticsModule = new AnalyticsModule();
            }
            if (domainModelModule == null) {
                this.domainModelModule = new DomainModelModule();
            }
            if (helperModule == null) {
                this.helperModule = new HelperModule();
            }
            if (setupModule == null) {
                this.setupModule = new SetupModule();
            }
            if (screenshotManagerModule == null) {
                this.screenshotManagerModule = new ScreenshotManagerModule();
            }
            if (billingModule == null) {
                this.billingModule = new BillingModule();
            }
            if (adsModule == null) {
                this.adsModule = new AdsModule();
            }
            if (navigationModule == null) {
                this.navigationModule = new NavigationModule();
            }
            if (screenshotSettingsModule == null) {
                this.screenshotSettingsModule = new ScreenshotSettingsModule();
            }
            // The constructor runs initialize at once, so all providers exist before build()
            // returns.
            return new DaggerBrowserComponent(this);
        }

        public Builder browserModule(BrowserModule browserModule) {
            // Preconditions.checkNotNull throws on null, so a module once set cannot be cleared
            // back to its default.
            this.browserModule = Preconditions.checkNotNull(browserModule);
            return this;
        }

        /**
         * Required: build() throws IllegalStateException if this was never called.
         */
        public Builder applicationModule(ApplicationModule applicationModule) {
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        public Builder analyticsModule(AnalyticsModule analyticsModule) {
            this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
            return this;
        }

        public Builder domainModelModule(DomainModelModule domainModelModule) {
            this.domainModelModule = Preconditions.checkNotNull(domainModelModule);
            return this;
        }

        public Builder helperModule(HelperModule helperModule) {
            this.helperModule = Preconditions.checkNotNull(helperModule);
            return this;
        }

        public Builder setupModule(SetupModule setupModule) {
            this.setupModule = Preconditions.checkNotNull(setupModule);
            return this;
        }

        public Builder screenshotManagerModule(ScreenshotManagerModule screenshotManagerModule) {
            this.screenshotManagerModule = Preconditions.checkNotNull(screenshotManagerModule);
            return this;
        }

        public Builder billingModule(BillingModule billingModule) {
            this.billingModule = Preconditions.checkNotNull(billingModule);
            return this;
        }

        public Builder adsModule(AdsModule adsModule) {
            this.adsModule = Preconditions.checkNotNull(adsModule);
            return this;
        }

        public Builder navigationModule(NavigationModule navigationModule) {
            this.navigationModule = Preconditions.checkNotNull(navigationModule);
            return this;
        }

        public Builder screenshotSettingsModule(ScreenshotSettingsModule screenshotSettingsModule) {
            this.screenshotSettingsModule = Preconditions.checkNotNull(screenshotSettingsModule);
            return this;
        }
    }
}
