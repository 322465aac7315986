package com.tools.screenshot.viewer;

import ab.preferences.ISharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.tools.screenshot.ads.AdsManager;
import com.tools.screenshot.ads.AdsModule;
import com.tools.screenshot.ads.AdsModule_AdViewImageSliderFactory;
import com.tools.screenshot.ads.AdsModule_AdsManagerImageSliderFactory;
import com.tools.screenshot.ads.AdsModule_InterstitialAdImageSliderFactory;
import com.tools.screenshot.ads.AdsModule_NativeAdImageSliderFactory;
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
import com.tools.screenshot.clipboard.ClipboardService_Factory;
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
import com.tools.screenshot.domainmodel.MediaScanner;
import com.tools.screenshot.helpers.HelperModule;
import com.tools.screenshot.helpers.HelperModule_ImageActionHandlerFactory;
import com.tools.screenshot.helpers.HelperModule_SettingsApplierFactory;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.navigation.NavigationModule;
import com.tools.screenshot.navigation.NavigationModule_IntentFactoryFactory;
import com.tools.screenshot.navigation.NavigationModule_NavigatorFactory;
import com.tools.screenshot.notifications.IPendingIntentProvider;
import com.tools.screenshot.notifications.NotificationModule;
import com.tools.screenshot.notifications.NotificationModule_PendingIntentProviderFactory;
import com.tools.screenshot.notifications.NotificationModule_ScreenshotNotificationManagerFactory;
import com.tools.screenshot.notifications.ScreenshotNotificationManager;
import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule_ScreenshotManagerFactory;
import com.tools.screenshot.settings.screenshot.ImageGenerator;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_CompressFormatFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_DisplayMessageFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_HeadsUpNotificationFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_ImageFormatFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_ImageGeneratorFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_NotificationPriorityFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_OutputDirFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_PathPreferenceFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_PlaySoundFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_ScreenshotSettingsFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_ToggleOverlayTriggerFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_VibrateFactory;
import com.tools.screenshot.setup.SetupModule;
import com.tools.screenshot.setup.SetupModule_CanRecordFactory;
import com.tools.screenshot.setup.SetupModule_IsRootedFactory;
import com.tools.screenshot.setup.SetupModule_RootStatusPreferenceFactory;
import com.tools.screenshot.triggers.TriggersModule_HideNotificationIconPreferenceFactory;
import com.tools.screenshot.triggers.TriggersModule_NotificationPreferenceFactory;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;
import com.tools.screenshot.viewer.activities.ImageSliderActivityPresenter;
import com.tools.screenshot.viewer.activities.ImageSliderActivityPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * ViewerComponent implementation. DoubleCheck-wrapped providers are the @Singleton bindings: one
 * instance per built component. The others call their factory on every get(), so billing, the ads
 * and the SettingsApplier are built anew for each injection.
 */
@SuppressWarnings("unchecked")
public final class DaggerViewerComponent implements ViewerComponent {
    private MembersInjector<ImageSliderActivityPresenter> imageSliderActivityPresenterMembersInjector;

    /**
     * Each provider is assigned before any factory that takes it. Only the members injector
     * outlives the constructor, so the providers are locals.
     */
    private DaggerViewerComponent(Builder builder) {
        Provider<Context> context = DoubleCheck.provider(ApplicationModule_ContextFactory.create(builder.applicationModule));
        Provider<SharedPreferences> sharedPreferences = DoubleCheck.provider(ApplicationModule_SharedPreferencesFactory.create(builder.applicationModule));
        Provider<BillingProcessor> billingProcessor = BillingModule_BillingProcessorFactory.create(builder.billingModule, context);
        Provider<Boolean> isPremiumUser = BillingModule_IsPremiumUserFactory.create(builder.billingModule, billingProcessor);
        Provider<Analytics> analytics = DoubleCheck.provider(AnalyticsModule_AnalyticsFactory.create(builder.analyticsModule));

        // The domain model, wired as in the other components.
        Provider fileDao = DoubleCheck.provider(DomainModelModule_FileDaoFactory.create(builder.domainModelModule));
        Provider dbDao = DoubleCheck.provider(DomainModelModule_DbDaoFactory.create(builder.domainModelModule, context));
        Provider imagesMediaStoreDao = DoubleCheck.provider(DomainModelModule_ImagesMediaStoreDaoFactory.create(builder.domainModelModule, context));
        Provider<BoolPreference> rootStatusPreference = DoubleCheck.provider(SetupModule_RootStatusPreferenceFactory.create(builder.setupModule, sharedPreferences));
        Provider<Boolean> isRooted = SetupModule_IsRootedFactory.create(builder.setupModule, rootStatusPreference);
        Provider<ScreenshotManager> screenshotManager = DoubleCheck.provider(ScreenshotManagerModule_ScreenshotManagerFactory.create(builder.screenshotManagerModule, context, sharedPreferences, isRooted));
        Provider<MediaScanner> mediaScanner = DoubleCheck.provider(DomainModelModule_MediaScannerFactory.create(builder.domainModelModule, context, screenshotManager));
        Provider<Bitmap.CompressFormat> compressFormat = ScreenshotSettingsModule_CompressFormatFactory.create(builder.screenshotSettingsModule, sharedPreferences);
        Provider bitmapDao = DoubleCheck.provider(DomainModelModule_BitmapDaoFactory.create(builder.domainModelModule, fileDao, compressFormat));
        Provider<ImageGenerator> imageGenerator = DoubleCheck.provider(ScreenshotSettingsModule_ImageGeneratorFactory.create(builder.screenshotSettingsModule,
                ScreenshotSettingsModule_OutputDirFactory.create(builder.screenshotSettingsModule, sharedPreferences),
                ScreenshotSettingsModule_ImageFormatFactory.create(builder.screenshotSettingsModule, context, sharedPreferences)));
        Provider imageDao = DoubleCheck.provider(DomainModelModule_ImageDaoFactory.create(builder.domainModelModule, fileDao, dbDao, imagesMediaStoreDao, mediaScanner, bitmapDao, imageGenerator));
        Provider videoMediaStoreDao = DoubleCheck.provider(DomainModelModule_VideoMediaStoreDaoFactory.create(builder.domainModelModule, context));
        Provider videoDao = DoubleCheck.provider(DomainModelModule_VideoDaoFactory.create(builder.domainModelModule, fileDao, videoMediaStoreDao, mediaScanner,
                DoubleCheck.provider(DomainModelModule_MediaMetadataRetrieverWrapperFactory.create(builder.domainModelModule))));
        Provider<DomainModel> domainModel = DoubleCheck.provider(DomainModelModule_DomainModelFactory.create(builder.domainModelModule, imageDao, videoDao));

        Provider<ISharedPreferences> preferences = DoubleCheck.provider(ApplicationModule_PreferencesFactory.create(builder.applicationModule));
        Provider<ScreenshotSettings> screenshotSettings = DoubleCheck.provider(ScreenshotSettingsModule_ScreenshotSettingsFactory.create(builder.screenshotSettingsModule, preferences));
        Provider<IntentFactory> intentFactory = DoubleCheck.provider(NavigationModule_IntentFactoryFactory.create(builder.navigationModule, context, isPremiumUser, screenshotSettings));

        // The screenshot notification manager, which the SettingsApplier hands saved screenshots to.
        Provider<IPendingIntentProvider> pendingIntentProvider = DoubleCheck.provider(NotificationModule_PendingIntentProviderFactory.create(builder.notificationModule, context));
        Provider<ScreenshotNotificationManager> screenshotNotificationManager = DoubleCheck.provider(NotificationModule_ScreenshotNotificationManagerFactory.create(builder.notificationModule, context,
                TriggersModule_HideNotificationIconPreferenceFactory.create(sharedPreferences),
                TriggersModule_NotificationPreferenceFactory.create(sharedPreferences),
                pendingIntentProvider,
                ScreenshotSettingsModule_HeadsUpNotificationFactory.create(builder.screenshotSettingsModule, sharedPreferences),
                ScreenshotSettingsModule_ToggleOverlayTriggerFactory.create(builder.screenshotSettingsModule, sharedPreferences),
                ScreenshotSettingsModule_NotificationPriorityFactory.create(builder.screenshotSettingsModule, sharedPreferences),
                isRooted,
                SetupModule_CanRecordFactory.create(builder.setupModule, isRooted)));
        // The three BoolPreference providers go in vibrate, play sound, display message order.
        Provider settingsApplier = HelperModule_SettingsApplierFactory.create(builder.helperModule, context, sharedPreferences,
                ScreenshotSettingsModule_VibrateFactory.create(builder.screenshotSettingsModule, sharedPreferences),
                ScreenshotSettingsModule_PlaySoundFactory.create(builder.screenshotSettingsModule, sharedPreferences),
                ScreenshotSettingsModule_DisplayMessageFactory.create(builder.screenshotSettingsModule, sharedPreferences),
                domainModel,
                ScreenshotSettingsModule_PathPreferenceFactory.create(builder.screenshotSettingsModule, sharedPreferences),
                imageGenerator, screenshotNotificationManager, intentFactory);

        Provider<AdsManager> adsManager = AdsModule_AdsManagerImageSliderFactory.create(builder.adsModule, isPremiumUser, analytics,
                AdsModule_AdViewImageSliderFactory.create(builder.adsModule, isPremiumUser),
                AdsModule_InterstitialAdImageSliderFactory.create(builder.adsModule, isPremiumUser),
                AdsModule_NativeAdImageSliderFactory.create(builder.adsModule, isPremiumUser));

        this.imageSliderActivityPresenterMembersInjector = ImageSliderActivityPresenter_MembersInjector.create(
                domainModel,
                isPremiumUser,
                DoubleCheck.provider(HelperModule_ImageActionHandlerFactory.create(builder.helperModule, domainModel)),
                imageGenerator,
                compressFormat,
                analytics,
                settingsApplier,
                intentFactory,
                adsManager,
                DoubleCheck.provider(NavigationModule_NavigatorFactory.create(builder.navigationModule, intentFactory)),
                ClipboardService_Factory.create(context));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(ImageSliderActivityPresenter imageSliderActivityPresenter) {
        imageSliderActivityPresenterMembersInjector.injectMembers(imageSliderActivityPresenter);
    }

    /**
     * applicationModule must be set; adsModule should be, since the no-argument AdsModule has no
     * activity for the slider's ads. Every other module is stateless and made here.
     */
    public static final class Builder {
        private ApplicationModule applicationModule;
        private AdsModule adsModule;
        private final AnalyticsModule analyticsModule = new AnalyticsModule();
        private final BillingModule billingModule = new BillingModule();
        private final DomainModelModule domainModelModule = new DomainModelModule();
        private final HelperModule helperModule = new HelperModule();
        private final NavigationModule navigationModule = new NavigationModule();
        private final NotificationModule notificationModule = new NotificationModule();
        private final ScreenshotManagerModule screenshotManagerModule = new ScreenshotManagerModule();
        private final ScreenshotSettingsModule screenshotSettingsModule = new ScreenshotSettingsModule();
        private final SetupModule setupModule = new SetupModule();

        private Builder() {
        }

        public Builder applicationModule(ApplicationModule applicationModule) {
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        public Builder adsModule(AdsModule adsModule) {
            this.adsModule = Preconditions.checkNotNull(adsModule);
            return this;
        }

        public ViewerComponent build() {
            if (applicationModule == null) {
                throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
            }
            if (adsModule == null) {
                this.adsModule = new AdsModule();
            }
            return new DaggerViewerComponent(this);
        }
    }
}
