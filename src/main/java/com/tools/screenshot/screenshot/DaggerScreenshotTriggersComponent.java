/*
 * Wires every provider the screenshot trigger service needs and injects them into it on request.
 * The constructor only connects factories into one members injector, starting from the application
 * context and shared preferences and running up through storage, notifications, capture and
 * triggers; objects are made only when inject asks for them. Providers wrapped in DoubleCheck hand
 * out one cached instance per component, and the rest are asked anew on every request. Builder
 * must be given the application and trigger modules before build, which creates the other eleven
 * modules itself.
 */
package com.tools.screenshot.screenshot;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import ab.preferences.ISharedPreferences;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.tools.screenshot.ads.AdFactory;
import com.tools.screenshot.ads.AdsModule;
import com.tools.screenshot.ads.AdsModule_AdFactoryFactory;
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
import com.tools.screenshot.helpers.HelperModule;
import com.tools.screenshot.helpers.HelperModule_SettingsApplierFactory;
import com.tools.screenshot.helpers.SettingsApplier;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.navigation.NavigationModule;
import com.tools.screenshot.navigation.NavigationModule_IntentFactoryFactory;
import com.tools.screenshot.notifications.IPendingIntentProvider;
import com.tools.screenshot.notifications.NotificationModule;
import com.tools.screenshot.notifications.NotificationModule_NotificationProviderFactory;
import com.tools.screenshot.notifications.NotificationModule_PendingIntentProviderFactory;
import com.tools.screenshot.notifications.NotificationModule_ScreenshotNotificationManagerFactory;
import com.tools.screenshot.notifications.NotificationProvider;
import com.tools.screenshot.notifications.ScreenshotNotificationManager;
import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule_ScreenshotManagerFactory;
import com.tools.screenshot.screenshot.screenshoter.MediaProjectionScreenshoter;
import com.tools.screenshot.screenshot.screenshoter.RootedDevicedScreenshoter;
import com.tools.screenshot.screenshot.screenshoter.Screenshoter;
import com.tools.screenshot.screenshot.screenshoter.ScreenshoterModule;
import com.tools.screenshot.screenshot.screenshoter.ScreenshoterModule_MediaProjectionScreenshoterFactory;
import com.tools.screenshot.screenshot.screenshoter.ScreenshoterModule_RootedDevicedScreenshoterFactory;
import com.tools.screenshot.screenshot.screenshoter.ScreenshoterModule_ScreenshoterFactory;
import com.tools.screenshot.settings.screenshot.ImageGenerator;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_CompressFormatFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_DelayInMillisFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_DisplayMessageFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_HeadsUpNotificationFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_ImageFormatFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_ImageGeneratorFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_IntPreferenceThemeFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_NotificationPriorityFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_OutputDirFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_PathPreferenceFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_PlaySoundFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_ScreenshotSettingsFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_StopOnLockFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_ToggleOverlayTriggerFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_VibrateFactory;
import com.tools.screenshot.setup.SetupModule;
import com.tools.screenshot.setup.SetupModule_CanRecordFactory;
import com.tools.screenshot.setup.SetupModule_IsRootedFactory;
import com.tools.screenshot.setup.SetupModule_RootStatusPreferenceFactory;
import com.tools.screenshot.triggers.TriggersModule;
import com.tools.screenshot.triggers.TriggersModule_ButtonsComboPreferenceFactory;
import com.tools.screenshot.triggers.TriggersModule_HideNotificationIconPreferenceFactory;
import com.tools.screenshot.triggers.TriggersModule_NotificationPreferenceFactory;
import com.tools.screenshot.triggers.TriggersModule_OnOverlayClickPreferenceFactory;
import com.tools.screenshot.triggers.TriggersModule_OnShakePreferenceFactory;
import com.tools.screenshot.triggers.TriggersModule_OverlayButtonOpacityPreferenceFactory;
import com.tools.screenshot.triggers.TriggersModule_OverlayButtonPreferenceFactory;
import com.tools.screenshot.triggers.TriggersModule_OverlayButtonSizePreferenceFactory;
import com.tools.screenshot.triggers.TriggersModule_ShakeForcePreferenceFactory;
import com.tools.screenshot.triggers.TriggersModule_ShakePreferenceFactory;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * ScreenshotTriggersComponent implementation. Scoped bindings are wrapped in DoubleCheck, so the
 * service and everything it is given share one DomainModel, one ScreenshotManager (whose ignored
 * paths the media scanner fills) and one ScreenshotNotificationManager.
 */
final class DaggerScreenshotTriggersComponent implements ScreenshotTriggersComponent {
    /**
     * Set once in the constructor, this is the only state the component keeps; every scoped cache
     * lives inside the providers it holds.
     */
    private MembersInjector<ScreenshotTriggersService> serviceMembersInjector;

    /**
     * Each provider must exist before it is passed on, so the graph is built leaves first. A
     * provider used in two places, such as fileDao or screenshotNotificationManager, is held in
     * one local variable so that both users share its cache.
     */
    private DaggerScreenshotTriggersComponent(Builder builder) {
        // Enforced only when Java assertions are enabled; build always passes itself, so the
        // builder is never null here.
        assert builder != null;
        // Context, both preference views and analytics are cached, so every consumer in this
        // component gets the same instance; a second component built from another build call gets
        // its own.
        final Provider<Context> context = DoubleCheck.provider(ApplicationModule_ContextFactory.create(builder.applicationModule));
        final Provider<SharedPreferences> sharedPreferences = DoubleCheck.provider(ApplicationModule_SharedPreferencesFactory.create(builder.applicationModule));
        final Provider<ISharedPreferences> preferences = DoubleCheck.provider(ApplicationModule_PreferencesFactory.create(builder.applicationModule));
        // Neither the billing processor nor the premium flag is wrapped in DoubleCheck, so each
        // request for the flag is served by the module again rather than from a cache.
        final Provider<BillingProcessor> billingProcessor = BillingModule_BillingProcessorFactory.create(builder.billingModule, context);
        final Provider<Boolean> isPremiumUser = BillingModule_IsPremiumUserFactory.create(builder.billingModule, billingProcessor);
        final Provider<Analytics> analytics = DoubleCheck.provider(AnalyticsModule_AnalyticsFactory.create(builder.analyticsModule));
        // The root status preference is cached, but isRooted and canRecord are not, so each
        // request for either goes back through the module to that cached preference.
        final Provider<BoolPreference> rootStatusPreference = DoubleCheck.provider(SetupModule_RootStatusPreferenceFactory.create(builder.setupModule, sharedPreferences));
        final Provider<Boolean> isRooted = SetupModule_IsRootedFactory.create(builder.setupModule, rootStatusPreference);
        final Provider<Boolean> canRecord = SetupModule_CanRecordFactory.create(builder.setupModule, isRooted);
        // It receives the isRooted provider itself rather than a value read here, so any root
        // check it makes goes through the cached root status preference.
        final Provider<ScreenshotManager> screenshotManager = DoubleCheck.provider(ScreenshotManagerModule_ScreenshotManagerFactory.create(
                builder.screenshotManagerModule, context, sharedPreferences, isRooted));

        // The domain model, as every screen builds it.
        final DomainModelModule domainModule = builder.domainModelModule;
        // Both modules come from the builder, which always creates them in build, so they are
        // non-null here.
        final ScreenshotSettingsModule settingsModule = builder.screenshotSettingsModule;
        // Not cached: each request builds an image generator from fresh output directory and image
        // format requests, and those two providers are uncached as well.
        final Provider<ImageGenerator> imageGenerator = ScreenshotSettingsModule_ImageGeneratorFactory.create(settingsModule,
                ScreenshotSettingsModule_OutputDirFactory.create(settingsModule, sharedPreferences),
                ScreenshotSettingsModule_ImageFormatFactory.create(settingsModule, context, sharedPreferences));
        // The DAO chain uses raw Provider types, and the unchecked warnings this causes are
        // suppressed on the declarations below. The cached file DAO goes to both the image DAO and
        // the bitmap DAO, so they share one instance.
        final Provider fileDao = DoubleCheck.provider(DomainModelModule_FileDaoFactory.create(domainModule));
        // One cached scanner is passed to both the image DAO and the video DAO.
        final Provider mediaScanner = DoubleCheck.provider(DomainModelModule_MediaScannerFactory.create(domainModule, context, screenshotManager));
        // Unscoped, so each request for the compress format goes through the module and reads the
        // preferences again.
        final Provider<Bitmap.CompressFormat> compressFormat = ScreenshotSettingsModule_CompressFormatFactory.create(settingsModule, sharedPreferences);
        // The image DAO takes its arguments in this order: file DAO, database DAO, media store
        // DAO, scanner, bitmap DAO, image generator. The database, media store and bitmap DAOs are
        // cached and used nowhere else.
        @SuppressWarnings("unchecked")
        final Provider imageDao = DoubleCheck.provider(DomainModelModule_ImageDaoFactory.create(domainModule, fileDao,
                DoubleCheck.provider(DomainModelModule_DbDaoFactory.create(domainModule, context)),
                DoubleCheck.provider(DomainModelModule_ImagesMediaStoreDaoFactory.create(domainModule, context)),
                mediaScanner,
                DoubleCheck.provider(DomainModelModule_BitmapDaoFactory.create(domainModule, fileDao, compressFormat)),
                imageGenerator));
        // The video DAO reuses the same file DAO and scanner; its media store DAO and metadata
        // retriever wrapper are its own cached instances.
        @SuppressWarnings("unchecked")
        final Provider videoDao = DoubleCheck.provider(DomainModelModule_VideoDaoFactory.create(domainModule, fileDao,
                DoubleCheck.provider(DomainModelModule_VideoMediaStoreDaoFactory.create(domainModule, context)),
                mediaScanner,
                DoubleCheck.provider(DomainModelModule_MediaMetadataRetrieverWrapperFactory.create(domainModule))));
        // Its consumers below are the media projection screenshoter, the settings applier and the
        // latest screenshot observer.
        @SuppressWarnings("unchecked")
        final Provider<DomainModel> domainModel = DoubleCheck.provider(DomainModelModule_DomainModelFactory.create(domainModule, imageDao, videoDao));

        // The notification module is built in build and is never set from outside.
        final NotificationModule notificationModule = builder.notificationModule;
        // One cached pending intent provider feeds both the notification provider and the
        // screenshot notification manager.
        final Provider<IPendingIntentProvider> pendingIntentProvider = DoubleCheck.provider(
                NotificationModule_PendingIntentProviderFactory.create(notificationModule, context));
        final Provider<NotificationProvider> notificationProvider = DoubleCheck.provider(
                NotificationModule_NotificationProviderFactory.create(notificationModule, context, pendingIntentProvider));
        // The hide-icon and notification preferences come from TriggersModule factories that take
        // only the preferences, and they are not cached. Heads-up and toggle-overlay are cached,
        // notification priority is not, and isRooted and canRecord arrive as providers rather than
        // as values.
        final Provider<ScreenshotNotificationManager> screenshotNotificationManager = DoubleCheck.provider(
                NotificationModule_ScreenshotNotificationManagerFactory.create(notificationModule, context,
                        TriggersModule_HideNotificationIconPreferenceFactory.create(sharedPreferences),
                        TriggersModule_NotificationPreferenceFactory.create(sharedPreferences),
                        pendingIntentProvider,
                        DoubleCheck.provider(ScreenshotSettingsModule_HeadsUpNotificationFactory.create(settingsModule, sharedPreferences)),
                        DoubleCheck.provider(ScreenshotSettingsModule_ToggleOverlayTriggerFactory.create(settingsModule, sharedPreferences)),
                        ScreenshotSettingsModule_NotificationPriorityFactory.create(settingsModule, sharedPreferences),
                        isRooted, canRecord));

        final ScreenshoterModule screenshoterModule = builder.screenshoterModule;
        // Cached, and built from the shared domain model, image generator, notification manager
        // and analytics.
        final Provider<MediaProjectionScreenshoter> mediaProjectionScreenshoter = DoubleCheck.provider(
                ScreenshoterModule_MediaProjectionScreenshoterFactory.create(screenshoterModule, context, domainModel,
                        imageGenerator, screenshotNotificationManager, analytics));
        final Provider<RootedDevicedScreenshoter> rootedDevicedScreenshoter = DoubleCheck.provider(
                ScreenshoterModule_RootedDevicedScreenshoterFactory.create(screenshoterModule, imageGenerator));
        // Not cached: each request hands isRooted and both cached candidates to the module, so the
        // module can choose on every request, while each candidate, once built, is reused.
        final Provider<Screenshoter> screenshoter = ScreenshoterModule_ScreenshoterFactory.create(screenshoterModule, isRooted,
                rootedDevicedScreenshoter, mediaProjectionScreenshoter);

        // Built from the ISharedPreferences wrapper, not from the raw SharedPreferences that the
        // other settings read.
        final Provider<ScreenshotSettings> screenshotSettings = DoubleCheck.provider(
                ScreenshotSettingsModule_ScreenshotSettingsFactory.create(settingsModule, preferences));
        // Cached, yet it holds the uncached isPremiumUser provider, so it can read premium status
        // fresh whenever it asks.
        final Provider<IntentFactory> intentFactory = DoubleCheck.provider(
                NavigationModule_IntentFactoryFactory.create(builder.navigationModule, context, isPremiumUser, screenshotSettings));
        // Vibrate, play sound, display message: the order createSettingsApplier takes them in.
        final Provider<SettingsApplier> settingsApplier = HelperModule_SettingsApplierFactory.create(builder.helperModule,
                context, sharedPreferences,
                DoubleCheck.provider(ScreenshotSettingsModule_VibrateFactory.create(settingsModule, sharedPreferences)),
                DoubleCheck.provider(ScreenshotSettingsModule_PlaySoundFactory.create(settingsModule, sharedPreferences)),
                DoubleCheck.provider(ScreenshotSettingsModule_DisplayMessageFactory.create(settingsModule, sharedPreferences)),
                domainModel,
                DoubleCheck.provider(ScreenshotSettingsModule_PathPreferenceFactory.create(settingsModule, sharedPreferences)),
                imageGenerator, screenshotNotificationManager, intentFactory);

        // Every trigger below is unscoped, so each injection of the service builds new observers,
        // a new overlay manager and a new shake detector from this module.
        final ScreenshotTriggersModule triggersModule = builder.screenshotTriggersModule;
        // The buttons-combo preference comes from a factory that needs no module instance, and it
        // is not cached.
        final Provider<LatestScreenshotObserver> latestScreenshotObserver = ScreenshotTriggersModule_LatestScreenshotObserverFactory.create(
                triggersModule, TriggersModule_ButtonsComboPreferenceFactory.create(sharedPreferences), domainModel);
        // Cached, but the premium flag it holds is the uncached provider, as with the intent
        // factory.
        final Provider<AdFactory> adFactory = DoubleCheck.provider(AdsModule_AdFactoryFactory.create(builder.adsModule, context, isPremiumUser));
        // Besides the raw SharedPreferences, the overlay manager gets five preferences built from
        // it: overlay button, size, opacity, theme and on-click.
        final Provider<TriggerOverlayManager> overlayManager = ScreenshotTriggersModule_TriggerOverlayManagerFactory.create(triggersModule,
                notificationProvider, isRooted,
                TriggersModule_OverlayButtonPreferenceFactory.create(sharedPreferences),
                TriggersModule_OverlayButtonSizePreferenceFactory.create(sharedPreferences),
                TriggersModule_OverlayButtonOpacityPreferenceFactory.create(sharedPreferences),
                ScreenshotSettingsModule_IntPreferenceThemeFactory.create(settingsModule, sharedPreferences),
                sharedPreferences,
                TriggersModule_OnOverlayClickPreferenceFactory.create(sharedPreferences),
                adFactory, canRecord);
        // Shares the cached notification manager with the capture and settings code above.
        final Provider<ScreenshotNotificationObserver> notificationObserver = ScreenshotTriggersModule_ScreenshotNotificationObserverFactory.create(
                triggersModule, screenshotNotificationManager);
        // The stop-on-lock preference is cached, while the observer wrapping it is new on each
        // request.
        final Provider<StopOnLockObserver> stopOnLockObserver = ScreenshotTriggersModule_StopOnLockObserverFactory.create(triggersModule,
                DoubleCheck.provider(ScreenshotSettingsModule_StopOnLockFactory.create(settingsModule, sharedPreferences)));
        // The shake detector takes isRooted and three shake preferences (on-shake, shake force and
        // shake), none of them cached.
        final Provider<ShakeDetector> shakeDetector = ScreenshotTriggersModule_ShakeDetectorFactory.create(triggersModule, isRooted,
                TriggersModule_OnShakePreferenceFactory.create(sharedPreferences),
                TriggersModule_ShakeForcePreferenceFactory.create(sharedPreferences),
                TriggersModule_ShakePreferenceFactory.create(sharedPreferences));

        // Argument order must match the injector's create: screenshoter, settings applier, delay,
        // overlay manager, the three observers, shake detector, notification manager, screenshot
        // manager, preferences, analytics. The delay provider is uncached, so each injection reads
        // the current delay.
        this.serviceMembersInjector = ScreenshotTriggersService_MembersInjector.create(screenshoter, settingsApplier,
                ScreenshotSettingsModule_DelayInMillisFactory.create(settingsModule, sharedPreferences),
                overlayManager, latestScreenshotObserver, notificationObserver, stopOnLockObserver, shakeDetector,
                screenshotNotificationManager, screenshotManager, sharedPreferences, analytics);
    }

    /**
     * The only way to get a Builder, since its constructor is private.
     */
    static Builder builder() {
        return new Builder();
    }

    /**
     * Every call asks each provider again: cached ones return this component's instances, the rest
     * build new objects, and a second call on the same service overwrites its fields.
     */
    @Override
    public void inject(ScreenshotTriggersService service) {
        serviceMembersInjector.injectMembers(service);
    }

    /**
     * Each setter returns the builder for chaining; nothing but null is checked until build.
     */
    static final class Builder {
        private ApplicationModule applicationModule;
        private ScreenshotTriggersModule screenshotTriggersModule;
        private ScreenshoterModule screenshoterModule;
        private ScreenshotManagerModule screenshotManagerModule;
        private ScreenshotSettingsModule screenshotSettingsModule;
        private SetupModule setupModule;
        private NotificationModule notificationModule;
        private DomainModelModule domainModelModule;
        private HelperModule helperModule;
        private NavigationModule navigationModule;
        private BillingModule billingModule;
        private AnalyticsModule analyticsModule;
        private AdsModule adsModule;

        private Builder() {
        }

        /**
         * A null module throws NullPointerException here, not at build.
         */
        Builder applicationModule(ApplicationModule applicationModule) {
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        Builder screenshotTriggersModule(ScreenshotTriggersModule screenshotTriggersModule) {
            this.screenshotTriggersModule = Preconditions.checkNotNull(screenshotTriggersModule);
            return this;
        }

        /**
         * The application and service modules have no default; every other module is created
         * with its no-argument constructor (AdsModule without an activity).
         */
        ScreenshotTriggersComponent build() {
            // The checks run in this order, so when both modules are missing the message names
            // ApplicationModule.
            if (applicationModule == null) {
                throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
            }
            if (screenshotTriggersModule == null) {
                throw new IllegalStateException(ScreenshotTriggersModule.class.getCanonicalName() + " must be set");
            }
            // These assignments run on every build, so calling build twice gives two components
            // with new modules and separate caches.
            screenshoterModule = new ScreenshoterModule();
            screenshotManagerModule = new ScreenshotManagerModule();
            screenshotSettingsModule = new ScreenshotSettingsModule();
            setupModule = new SetupModule();
            notificationModule = new NotificationModule();
            domainModelModule = new DomainModelModule();
            helperModule = new HelperModule();
            navigationModule = new NavigationModule();
            billingModule = new BillingModule();
            analyticsModule = new AnalyticsModule();
            adsModule = new AdsModule();
            return new DaggerScreenshotTriggersComponent(this);
        }

        /**
         * TriggersModule's providers are static; the module itself is never used.
         */
        @Deprecated
        Builder triggersModule(TriggersModule triggersModule) {
            // Still rejects null with a NullPointerException, then returns the builder without
            // storing the module.
            Preconditions.checkNotNull(triggersModule);
            return this;
        }
    }
}
