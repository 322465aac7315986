/*
 * Builds the object graph that fills a VideoPlayerActivityPresenter with its dependencies. The
 * Builder collects module instances and gives each one a default except ApplicationModule. It then
 * passes itself to the private constructor, whose initialize method wires one Provider per
 * dependency. Providers wrapped in DoubleCheck create their value on the first get() and return
 * that same instance afterwards, so one component shares them across injections. The unwrapped
 * providers go back to their module on every get(). The graph is used only through inject, which
 * hands the presenter to a members injector built from six of these providers.
 */
package com.tools.screenshot.player;

import ab.preferences.ISharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.google.android.gms.ads.InterstitialAd;
import com.tools.screenshot.ads.AdsManager;
import com.tools.screenshot.ads.AdsModule;
import com.tools.screenshot.ads.AdsModule_AdsManagerPlayerFactory;
import com.tools.screenshot.ads.AdsModule_InterstitialAdVideoPlayerFactory;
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
import com.tools.screenshot.editing.EditingModule;
import com.tools.screenshot.editing.video.VideoEditingModule;
import com.tools.screenshot.editing.video.VideoEditingModule_VideoEditorMediaMuxerFactory;
import com.tools.screenshot.editing.video.VideoEditingModule_VideoEditorMp4ParserFactory;
import com.tools.screenshot.editing.video.VideoEditor;
import com.tools.screenshot.helpers.HelperModule;
import com.tools.screenshot.helpers.HelperModule_FileGeneratorFactory;
import com.tools.screenshot.helpers.HelperModule_VideoActionHandlerFactory;
import com.tools.screenshot.helpers.video.VideoActionHandler;
import com.tools.screenshot.helpers.video.VideoFileGenerator;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.navigation.NavigationModule;
import com.tools.screenshot.navigation.NavigationModule_IntentFactoryFactory;
import com.tools.screenshot.navigation.NavigationModule_NavigatorFactory;
import com.tools.screenshot.navigation.Navigator;
import com.tools.screenshot.notifications.NotificationModule;
import com.tools.screenshot.preferences.BoolPreference;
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
import com.tools.screenshot.settings.video.VideoSettingsModule;
import com.tools.screenshot.settings.video.VideoSettingsModule_FileNameFormatFactory;
import com.tools.screenshot.settings.video.VideoSettingsModule_VideoInfoFactory;
import com.tools.screenshot.setup.SetupModule;
import com.tools.screenshot.setup.SetupModule_IsRootedFactory;
import com.tools.screenshot.setup.SetupModule_RootStatusPreferenceFactory;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.io.File;
import java.text.SimpleDateFormat;

import javax.inject.Provider;

/**
 * Instances come only from builder().build(), because the constructor is private, so the Builder's
 * checks and defaults always run first.
 */
public final class DaggerPlayerComponent implements PlayerComponent {
  private Provider<Analytics> analytics;

  private Provider<Context> context;

  private Provider<SharedPreferences> sharedPreferences;

  private Provider<BoolPreference> rootStatusPreference;

  private Provider<Boolean> isRooted;

  private Provider<ScreenshotManager> screenshotManager;

  /**
   * Untyped Provider fields like this one are why initialize suppresses unchecked warnings. None
   * of them is read in this class: each is only passed on as an argument to later factories.
   */
  private Provider fileDao;

  private Provider dbDao;

  private Provider imagesMediaStoreDao;

  private Provider<MediaScanner> mediaScanner;

  private Provider<Bitmap.CompressFormat> compressFormat;

  private Provider bitmapDao;

  private Provider<File> outputDir;

  private Provider<String> imageFormat;

  private Provider<ImageGenerator> imageGenerator;

  private Provider imageDao;

  private Provider videoMediaStoreDao;

  private Provider<MediaMetadataRetrieverWrapper> mediaMetadataRetrieverWrapper;

  private Provider videoDao;

  private Provider<DomainModel> domainModel;

  private Provider<VideoEditor> mp4ParserVideoEditor;

  private Provider<VideoEditor> mediaMuxerVideoEditor;

  private Provider<VideoSettingsModule.VideoInfo> videoInfo;

  private Provider<SimpleDateFormat> fileNameFormat;

  private Provider<VideoFileGenerator> videoFileGenerator;

  private Provider<VideoActionHandler> videoActionHandler;

  private Provider<BillingProcessor> billingProcessor;

  private Provider<Boolean> isPremiumUser;

  private Provider<InterstitialAd> interstitialAd;

  private Provider<AdsManager> adsManager;

  private Provider<ISharedPreferences> preferences;

  private Provider<ScreenshotSettings> screenshotSettings;

  private Provider<IntentFactory> intentFactory;

  private Provider<Navigator> navigator;

  /**
   * Assigned once, at the end of initialize. inject relies on it being set and does nothing else.
   */
  private MembersInjector<VideoPlayerActivityPresenter> presenterMembersInjector;

  /**
   * Reached only from Builder.build, by which point every module field holds an instance. The
   * assert runs only when assertions are enabled, so it adds nothing to that guarantee in normal
   * builds.
   */
  private DaggerPlayerComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider field is assigned before any later factory receives it. A factory keeps the
   * Provider reference it is given when created, so moving a step above a field it uses would hand
   * that factory a field that is still null. For example, dbDao comes after context, and imageDao
   * after all six of its inputs. The order among fields that do not depend on each other, such as
   * fileDao before context, does not matter.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Cached, so the same Analytics instance reaches both the presenter injector and the
    // adsManager factory.
    this.analytics = DoubleCheck.provider(AnalyticsModule_AnalyticsFactory.create(builder.analyticsModule));

    this.fileDao = DoubleCheck.provider(DomainModelModule_FileDaoFactory.create(builder.domainModelModule));

    this.context = DoubleCheck.provider(ApplicationModule_ContextFactory.create(builder.applicationModule));

    this.dbDao = DoubleCheck.provider(DomainModelModule_DbDaoFactory.create(builder.domainModelModule, context));

    this.imagesMediaStoreDao =
        DoubleCheck.provider(
            DomainModelModule_ImagesMediaStoreDaoFactory.create(builder.domainModelModule, context));

    this.sharedPreferences =
        DoubleCheck.provider(ApplicationModule_SharedPreferencesFactory.create(builder.applicationModule));

    this.rootStatusPreference =
        DoubleCheck.provider(
            SetupModule_RootStatusPreferenceFactory.create(builder.setupModule, sharedPreferences));

    // isRooted is not cached. Each get() asks the setup module again, using the single
    // rootStatusPreference. screenshotManager receives this provider rather than a fixed Boolean.
    this.isRooted =
        SetupModule_IsRootedFactory.create(builder.setupModule, rootStatusPreference);

    // Cached, and needs context, sharedPreferences and isRooted, all of which are assigned above.
    // mediaScanner, the next step, depends on this provider in turn.
    this.screenshotManager =
        DoubleCheck.provider(
            ScreenshotManagerModule_ScreenshotManagerFactory.create(
                builder.screenshotManagerModule, context, sharedPreferences, isRooted));

    this.mediaScanner =
        DoubleCheck.provider(
            DomainModelModule_MediaScannerFactory.create(builder.domainModelModule, context, screenshotManager));

    // compressFormat, outputDir, imageFormat and imageGenerator are left unwrapped. A get() on any
    // of them calls the screenshot-settings module again with the cached sharedPreferences,
    // instead of returning a stored value.
    this.compressFormat =
        ScreenshotSettingsModule_CompressFormatFactory.create(
            builder.screenshotSettingsModule, sharedPreferences);

    // bitmapDao is cached, but it holds the compressFormat provider itself rather than one
    // resolved CompressFormat.
    this.bitmapDao =
        DoubleCheck.provider(
            DomainModelModule_BitmapDaoFactory.create(builder.domainModelModule, fileDao, compressFormat));

    this.outputDir =
        ScreenshotSettingsModule_OutputDirFactory.create(
            builder.screenshotSettingsModule, sharedPreferences);

    this.imageFormat =
        ScreenshotSettingsModule_ImageFormatFactory.create(
            builder.screenshotSettingsModule, context, sharedPreferences);

    this.imageGenerator =
        ScreenshotSettingsModule_ImageGeneratorFactory.create(
            builder.screenshotSettingsModule, outputDir, imageFormat);

    // imageDao is the widest consumer here. It takes six providers, and the cached ones among them
    // (fileDao, dbDao, imagesMediaStoreDao, mediaScanner, bitmapDao) are the same instances that
    // other parts of this graph receive.
    this.imageDao =
        DoubleCheck.provider(
            DomainModelModule_ImageDaoFactory.create(
                builder.domainModelModule,
                fileDao,
                dbDao,
                imagesMediaStoreDao,
                mediaScanner,
                bitmapDao,
                imageGenerator));

    this.videoMediaStoreDao =
        DoubleCheck.provider(
            DomainModelModule_VideoMediaStoreDaoFactory.create(builder.domainModelModule, context));

    this.mediaMetadataRetrieverWrapper =
        DoubleCheck.provider(
            DomainModelModule_MediaMetadataRetrieverWrapperFactory.create(builder.domainModelModule));

    // Shares the cached fileDao and mediaScanner with imageDao. Only videoMediaStoreDao and
    // mediaMetadataRetrieverWrapper are specific to video here, and the wrapper also goes straight
    // to the presenter injector.
    this.videoDao =
        DoubleCheck.provider(
            DomainModelModule_VideoDaoFactory.create(
                builder.domainModelModule,
                fileDao,
                videoMediaStoreDao,
                mediaScanner,
                mediaMetadataRetrieverWrapper));

    // One cached DomainModel built from imageDao and videoDao. It is passed both to the
    // videoActionHandler factory and to the presenter injector, so both see the same instance.
    this.domainModel =
        DoubleCheck.provider(
            DomainModelModule_DomainModelFactory.create(builder.domainModelModule, imageDao, videoDao));

    // Both editors have the type VideoEditor. Only argument position tells the videoActionHandler
    // factory which one is which, so swapping them in that call would still compile.
    this.mp4ParserVideoEditor =
        DoubleCheck.provider(VideoEditingModule_VideoEditorMp4ParserFactory.create(builder.videoEditingModule));

    this.mediaMuxerVideoEditor =
        DoubleCheck.provider(VideoEditingModule_VideoEditorMediaMuxerFactory.create(builder.videoEditingModule));

    this.videoInfo =
        VideoSettingsModule_VideoInfoFactory.create(
            builder.videoSettingsModule, context, sharedPreferences);

    // fileNameFormat is cached, so one SimpleDateFormat instance reaches videoFileGenerator.
    // videoInfo, just above it, is recomputed from context and sharedPreferences on each get().
    this.fileNameFormat =
        DoubleCheck.provider(VideoSettingsModule_FileNameFormatFactory.create(builder.videoSettingsModule));

    this.videoFileGenerator =
        DoubleCheck.provider(
            HelperModule_FileGeneratorFactory.create(
                builder.helperModule, videoInfo, fileNameFormat));

    this.videoActionHandler =
        DoubleCheck.provider(
            HelperModule_VideoActionHandlerFactory.create(
                builder.helperModule,
                domainModel,
                mp4ParserVideoEditor,
                mediaMuxerVideoEditor,
                videoFileGenerator));

    // builder.j holds whatever billingModule() stored, or the instance made in build. Neither
    // billingProcessor nor isPremiumUser is wrapped in DoubleCheck, so each get() on either one
    // calls the module's method again.
    this.billingProcessor =
        BillingModule_BillingProcessorFactory.create(builder.j, context);

    this.isPremiumUser =
        BillingModule_IsPremiumUserFactory.create(builder.j, billingProcessor);

    // interstitialAd and adsManager are also uncached. Each inject call on this component
    // therefore asks the ads module for a fresh AdsManager instead of reusing one.
    this.interstitialAd =
        AdsModule_InterstitialAdVideoPlayerFactory.create(builder.adsModule, isPremiumUser);

    this.adsManager =
        AdsModule_AdsManagerPlayerFactory.create(builder.adsModule, analytics, interstitialAd);

    this.preferences =
        DoubleCheck.provider(ApplicationModule_PreferencesFactory.create(builder.applicationModule));

    // screenshotSettings is built from the cached preferences provider and is used here only as an
    // input to intentFactory.
    this.screenshotSettings =
        DoubleCheck.provider(
            ScreenshotSettingsModule_ScreenshotSettingsFactory.create(
                builder.screenshotSettingsModule, preferences));

    // intentFactory holds the isPremiumUser provider itself, not one Boolean captured when the
    // component is built.
    this.intentFactory =
        DoubleCheck.provider(
            NavigationModule_IntentFactoryFactory.create(
                builder.navigationModule, context, isPremiumUser, screenshotSettings));

    this.navigator =
        DoubleCheck.provider(
            NavigationModule_NavigatorFactory.create(builder.navigationModule, intentFactory));

    // Created last because it needs six of the providers above. Building it reads nothing from
    // them: values are drawn only when injectMembers runs.
    this.presenterMembersInjector =
        VideoPlayerActivityPresenter_MembersInjector.create(
            analytics,
            videoActionHandler,
            mediaMetadataRetrieverWrapper,
            domainModel,
            adsManager,
            navigator);
  }

  /**
   * Each call fills the target's injected fields. Cached providers give every call on this
   * component the same instance, and uncached ones such as adsManager produce a new one each time.
   */
  @Override
  public final void inject(VideoPlayerActivityPresenter target) {
    presenterMembersInjector.injectMembers(target);
  }

  /**
   * Every setter rejects null through Preconditions.checkNotNull, which throws
   * NullPointerException, and it overwrites any value set earlier, so the last call wins.
   */
  public static final class Builder {
    private AnalyticsModule analyticsModule;

    private DomainModelModule domainModelModule;

    private ApplicationModule applicationModule;

    private SetupModule setupModule;

    private ScreenshotManagerModule screenshotManagerModule;

    private ScreenshotSettingsModule screenshotSettingsModule;

    private VideoEditingModule videoEditingModule;

    private VideoSettingsModule videoSettingsModule;

    private HelperModule helperModule;

    private BillingModule j;

    private AdsModule adsModule;

    private NavigationModule navigationModule;

    private Builder() {}

    /**
     * Only ApplicationModule has no default: if it was never set, build throws
     * IllegalStateException carrying its class name. Every other missing module is replaced by a
     * new no-argument instance stored on this Builder. A second build call therefore reuses those
     * same module objects, although it gets new DoubleCheck providers and so its own cached
     * instances.
     */
    public PlayerComponent build() {
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      if (domainModelModule == null) {
        this.domainModelModule = new DomainModelModule();
      }
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (setupModule == null) {
        this.setupModule = new SetupModule();
      }
      if (screenshotManagerModule == null) {
        this.screenshotManagerModule = new ScreenshotManagerModule();
      }
      if (screenshotSettingsModule == null) {
        this.screenshotSettingsModule = new ScreenshotSettingsModule();
      }
      if (videoEditingModule == null) {
        this.videoEditingModule = new VideoEditingModule();
      }
      if (videoSettingsModule == null) {
        this.videoSettingsModule = new VideoSettingsModule();
      }
      if (helperModule == null) {
        this.helperModule = new HelperModule();
      }
      // j is filled here when billingModule() was never called, like every other optional module.
      if (j == null) {
        this.j = new BillingModule();
      }
      if (adsModule == null) {
        this.adsModule = new AdsModule();
      }
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      return new DaggerPlayerComponent(this);
    }

    public Builder domainModelModule(DomainModelModule domainModelModule) {
      this.domainModelModule = Preconditions.checkNotNull(domainModelModule);
      return this;
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. This method is a no-op. */
    @Deprecated
    public Builder notificationModule(NotificationModule notificationModule) {
      Preconditions.checkNotNull(notificationModule);
      return this;
    }

    public Builder videoSettingsModule(VideoSettingsModule videoSettingsModule) {
      this.videoSettingsModule = Preconditions.checkNotNull(videoSettingsModule);
      return this;
    }

    public Builder videoEditingModule(VideoEditingModule videoEditingModule) {
      this.videoEditingModule = Preconditions.checkNotNull(videoEditingModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. This method is a no-op. */
    @Deprecated
    public Builder editingModule(EditingModule editingModule) {
      Preconditions.checkNotNull(editingModule);
      return this;
    }

    public Builder screenshotSettingsModule(ScreenshotSettingsModule screenshotSettingsModule) {
      this.screenshotSettingsModule = Preconditions.checkNotNull(screenshotSettingsModule);
      return this;
    }

    public Builder navigationModule(NavigationModule navigationModule) {
      this.navigationModule = Preconditions.checkNotNull(navigationModule);
      return this;
    }

    /**
     * The module passed in is stored in the field j, which initialize hands to both billing
     * factories.
     */
    public Builder billingModule(BillingModule billingModule) {
      this.j = Preconditions.checkNotNull(billingModule);
      return this;
    }

    public Builder screenshotManagerModule(ScreenshotManagerModule screenshotManagerModule) {
      this.screenshotManagerModule = Preconditions.checkNotNull(screenshotManagerModule);
      return this;
    }

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    public Builder setupModule(SetupModule setupModule) {
      this.setupModule = Preconditions.checkNotNull(setupModule);
      return this;
    }

    public Builder helperModule(HelperModule helperModule) {
      this.helperModule = Preconditions.checkNotNull(helperModule);
      return this;
    }

    public Builder adsModule(AdsModule adsModule) {
      this.adsModule = Preconditions.checkNotNull(adsModule);
      return this;
    }
  }
}
