package com.tools.screenshot.editing;

import ab.preferences.ISharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.InterstitialAd;
import com.mikepenz.fastadapter.IItem;
import com.tools.screenshot.ads.AdsManager;
import com.tools.screenshot.ads.AdsModule;
import com.tools.screenshot.ads.AdsModule_AdsManagerMergerFactory;
import com.tools.screenshot.ads.AdsModule_AdsManagerTrimmerFactory;
import com.tools.screenshot.ads.AdsModule_InterstitialAdVideoMergedFactory;
import com.tools.screenshot.ads.AdsModule_InterstitialAdVideoTrimmedFactory;
import com.tools.screenshot.ads.AdsModule_NativeAdTrimmerFactory;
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
import com.tools.screenshot.editing.ui.activities.AddAudioActivityPresenter;
import com.tools.screenshot.editing.ui.activities.AddAudioActivityPresenter_MembersInjector;
import com.tools.screenshot.editing.ui.activities.MergeImagesActivityPresenter;
import com.tools.screenshot.editing.ui.activities.MergeImagesActivityPresenter_MembersInjector;
import com.tools.screenshot.editing.ui.activities.MergeVideosActivityPresenter;
import com.tools.screenshot.editing.ui.activities.MergeVideosActivityPresenter_MembersInjector;
import com.tools.screenshot.editing.ui.activities.MergedImagesPreviewActivityPresenter;
import com.tools.screenshot.editing.ui.activities.MergedImagesPreviewActivityPresenter_MembersInjector;
import com.tools.screenshot.editing.ui.activities.TrimVideoActivityPresenter;
import com.tools.screenshot.editing.ui.activities.TrimVideoActivityPresenter_MembersInjector;
import com.tools.screenshot.editing.video.VideoEditingModule;
import com.tools.screenshot.editing.video.VideoEditingModule_VideoEditorMediaMuxerFactory;
import com.tools.screenshot.editing.video.VideoEditingModule_VideoEditorMp4ParserFactory;
import com.tools.screenshot.editing.video.VideoEditor;
import com.tools.screenshot.helpers.HelperModule;
import com.tools.screenshot.helpers.HelperModule_EnterTextDialogFactory;
import com.tools.screenshot.helpers.HelperModule_FileGeneratorFactory;
import com.tools.screenshot.helpers.HelperModule_ImageActionHandlerFactory;
import com.tools.screenshot.helpers.HelperModule_SortMenuPresenterFactory;
import com.tools.screenshot.helpers.HelperModule_VideoActionHandlerFactory;
import com.tools.screenshot.helpers.SortMenuPresenter;
import com.tools.screenshot.helpers.image.ImageActionHandler;
import com.tools.screenshot.helpers.ui.dialogs.EnterTextDialog;
import com.tools.screenshot.helpers.video.VideoActionHandler;
import com.tools.screenshot.home.ui.fragments.ImagesFragment;
import com.tools.screenshot.home.ui.fragments.ImagesFragment_MembersInjector;
import com.tools.screenshot.home.ui.fragments.VideosFragment;
import com.tools.screenshot.home.ui.fragments.VideosFragment_MembersInjector;
import com.tools.screenshot.helpers.video.VideoFileGenerator;
import com.tools.screenshot.navigation.ExtrasGetter;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.navigation.NavigationModule;
import com.tools.screenshot.navigation.NavigationModule_ExtrasGetterFactory;
import com.tools.screenshot.navigation.NavigationModule_IntentFactoryFactory;
import com.tools.screenshot.navigation.NavigationModule_NavigatorFactory;
import com.tools.screenshot.navigation.Navigator;
import com.tools.screenshot.picker.MediaPicker;
import com.tools.screenshot.picker.PickerModule;
import com.tools.screenshot.picker.PickerModule_AudioPickerFactory;
import com.tools.screenshot.picker.PickerModule_ImagePickerFactory;
import com.tools.screenshot.picker.PickerModule_VideoPickerFactory;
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
import com.tools.screenshot.triggers.TriggersModule;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.io.File;
import java.text.SimpleDateFormat;

import javax.inject.Provider;

/**
 * Wires the editing presenters' dependencies. Each provider is assigned in initialize() after
 * every provider it takes, because a factory keeps the reference it was given when created. Moving
 * a line above one of its inputs would hand the factory a null provider.
 */
public final class DaggerEditingComponent implements EditingComponent {
  private Provider<Analytics> analyticsProvider;

  private Provider<Context> contextProvider;

  private Provider<BillingProcessor> billingProcessorProvider;

  private Provider<Boolean> isPremiumUserProvider;

  private Provider<InterstitialAd> interstitialAdVideoMergedProvider;

  private Provider<AdsManager> adsManagerMergerProvider;

  /**
   * Raw Provider types. The unchecked suppression on initialize covers passing these into the
   * typed factories.
   */
  private Provider fileDaoProvider;

  private Provider dbDaoProvider;

  private Provider imagesMediaStoreDaoProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<BoolPreference> rootStatusPreferenceProvider;

  private Provider<Boolean> isRootedProvider;

  private Provider<ScreenshotManager> screenshotManagerProvider;

  private Provider<MediaScanner> mediaScannerProvider;

  private Provider<Bitmap.CompressFormat> compressFormatProvider;

  private Provider bitmapDaoProvider;

  private Provider<File> outputDirProvider;

  private Provider<String> imageFormatProvider;

  private Provider<ImageGenerator> imageGeneratorProvider;

  private Provider imageDaoProvider;

  private Provider videoMediaStoreDaoProvider;

  private Provider<MediaMetadataRetrieverWrapper> mediaMetadataRetrieverWrapperProvider;

  private Provider videoDaoProvider;

  private Provider<DomainModel> domainModelProvider;

  private Provider<VideoEditor> videoEditorMp4ParserProvider;

  private Provider<VideoEditor> videoEditorMediaMuxerProvider;

  private Provider<VideoSettingsModule.VideoInfo> videoInfoProvider;

  private Provider<SimpleDateFormat> fileNameFormatProvider;

  private Provider<VideoFileGenerator> fileGeneratorProvider;

  private Provider<VideoActionHandler> videoActionHandlerProvider;

  private Provider<NativeAd> nativeAdTrimmerProvider;

  private Provider<InterstitialAd> interstitialAdVideoTrimmedProvider;

  private Provider<AdsManager> adsManagerTrimmerProvider;

  private MembersInjector<TrimVideoActivityPresenter> trimVideoActivityPresenterMembersInjector;

  private Provider<MediaPicker> videoPickerProvider;

  private MembersInjector<MergeVideosActivityPresenter> mergeVideosActivityPresenterMembersInjector;

  private Provider<MediaPicker> imagePickerProvider;

  private Provider<ExtrasGetter> extrasGetterProvider;

  private MembersInjector<MergeImagesActivityPresenter> mergeImagesActivityPresenterMembersInjector;

  private MembersInjector<MergedImagesPreviewActivityPresenter>
      mergedImagesPreviewActivityPresenterMembersInjector;

  private Provider<MediaPicker> audioPickerProvider;

  private Provider<ISharedPreferences> preferencesProvider;

  private Provider<ScreenshotSettings> screenshotSettingsProvider;

  private Provider<IntentFactory> intentFactoryProvider;

  private Provider<Navigator> navigatorProvider;

  private MembersInjector<AddAudioActivityPresenter> addAudioActivityPresenterMembersInjector;

  private Provider<SortMenuPresenter<IItem>> sortMenuPresenterProvider;

  private Provider<ImageActionHandler> imageActionHandlerProvider;

  private MembersInjector<ImagesFragment> imagesFragmentMembersInjector;

  private Provider<EnterTextDialog> enterTextDialogProvider;

  private MembersInjector<VideosFragment> videosFragmentMembersInjector;

  private DaggerEditingComponent(Builder builder) {
    // Only checked when assertions are enabled. build() is the only caller and always passes
    // itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers wrapped in DoubleCheck.provider create their value once per component and return
   * that same instance afterwards, with thread-safe lazy creation. Unwrapped providers call the
   * module method again on every get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.analyticsProvider = DoubleCheck.provider(AnalyticsModule_AnalyticsFactory.create(
        builder.analyticsModule));

    this.contextProvider = DoubleCheck.provider(ApplicationModule_ContextFactory.create(
        builder.applicationModule));

    // Not memoized, so every get() asks the module for a billing processor again.
    this.billingProcessorProvider = BillingModule_BillingProcessorFactory.create(
        builder.billingModule, contextProvider);

    // Not memoized, so premium status is worked out again each time an ad or intent factory asks
    // for it.
    this.isPremiumUserProvider = BillingModule_IsPremiumUserFactory.create(
        builder.billingModule, billingProcessorProvider);

    // The interstitial and native ad providers take isPremiumUserProvider, so each request sees
    // the current premium status.
    this.interstitialAdVideoMergedProvider =
        AdsModule_InterstitialAdVideoMergedFactory.create(
            builder.adsModule, isPremiumUserProvider);

    // Not memoized. Each get(), including adsManagerMergerVideos(), asks the module again.
    this.adsManagerMergerProvider = AdsModule_AdsManagerMergerFactory.create(
        builder.adsModule, analyticsProvider, interstitialAdVideoMergedProvider);

    // fileDaoProvider is memoized, so the bitmap, image and video DAOs below all receive the same
    // instance.
    this.fileDaoProvider = DoubleCheck.provider(DomainModelModule_FileDaoFactory.create(
        builder.domainModelModule));

    this.dbDaoProvider = DoubleCheck.provider(DomainModelModule_DbDaoFactory.create(
        builder.domainModelModule, contextProvider));

    this.imagesMediaStoreDaoProvider = DoubleCheck.provider(
        DomainModelModule_ImagesMediaStoreDaoFactory.create(
        builder.domainModelModule, contextProvider));

    this.sharedPreferencesProvider = DoubleCheck.provider(
        ApplicationModule_SharedPreferencesFactory.create(builder.applicationModule));

    this.rootStatusPreferenceProvider = DoubleCheck.provider(
        SetupModule_RootStatusPreferenceFactory.create(
        builder.setupModule, sharedPreferencesProvider));

    // Not memoized. The rooted flag is read through the memoized preference on each get().
    this.isRootedProvider = SetupModule_IsRootedFactory.create(
        builder.setupModule, rootStatusPreferenceProvider);

    // The screenshot manager depends on the rooted flag and shared preferences. It is assigned
    // before mediaScannerProvider, which takes it.
    this.screenshotManagerProvider = DoubleCheck.provider(
        ScreenshotManagerModule_ScreenshotManagerFactory.create(builder.screenshotManagerModule,
            contextProvider, sharedPreferencesProvider, isRootedProvider));

    this.mediaScannerProvider = DoubleCheck.provider(DomainModelModule_MediaScannerFactory.create(
        builder.domainModelModule, contextProvider, screenshotManagerProvider));

    // compressFormat, outputDir and imageFormat are not memoized, so they reflect the current
    // shared preferences on each get(). The memoized image generator and bitmap DAO receive these
    // providers, not fixed values.
    this.compressFormatProvider = ScreenshotSettingsModule_CompressFormatFactory.create(
        builder.screenshotSettingsModule, sharedPreferencesProvider);

    this.bitmapDaoProvider = DoubleCheck.provider(DomainModelModule_BitmapDaoFactory.create(
        builder.domainModelModule, fileDaoProvider, compressFormatProvider));

    this.outputDirProvider = ScreenshotSettingsModule_OutputDirFactory.create(
        builder.screenshotSettingsModule, sharedPreferencesProvider);

    this.imageFormatProvider = ScreenshotSettingsModule_ImageFormatFactory.create(
        builder.screenshotSettingsModule, contextProvider, sharedPreferencesProvider);

    this.imageGeneratorProvider = DoubleCheck.provider(
        ScreenshotSettingsModule_ImageGeneratorFactory.create(
        builder.screenshotSettingsModule, outputDirProvider, imageFormatProvider));

    this.imageDaoProvider = DoubleCheck.provider(DomainModelModule_ImageDaoFactory.create(
        builder.domainModelModule, fileDaoProvider, dbDaoProvider,
            imagesMediaStoreDaoProvider, mediaScannerProvider, bitmapDaoProvider,
            imageGeneratorProvider));

    // The video DAO below takes the same memoized file DAO and media scanner as the image DAO.
    this.videoMediaStoreDaoProvider =
        DoubleCheck.provider(DomainModelModule_VideoMediaStoreDaoFactory.create(
        builder.domainModelModule, contextProvider));

    this.mediaMetadataRetrieverWrapperProvider =
        DoubleCheck.provider(DomainModelModule_MediaMetadataRetrieverWrapperFactory.create(
        builder.domainModelModule));

    // This must follow the file DAO, video media store DAO, scanner and metadata retriever
    // providers it receives.
    this.videoDaoProvider = DoubleCheck.provider(
        DomainModelModule_VideoDaoFactory.create(
        builder.domainModelModule, fileDaoProvider,
            videoMediaStoreDaoProvider, mediaScannerProvider,
            mediaMetadataRetrieverWrapperProvider));

    // This must follow both the image DAO and the video DAO.
    this.domainModelProvider = DoubleCheck.provider(DomainModelModule_DomainModelFactory.create(
        builder.domainModelModule, imageDaoProvider, videoDaoProvider));

    // Two separate VideoEditor bindings from one module. Both go to the video action handler
    // below.
    this.videoEditorMp4ParserProvider = DoubleCheck.provider(
        VideoEditingModule_VideoEditorMp4ParserFactory.create(builder.videoEditingModule));

    this.videoEditorMediaMuxerProvider = DoubleCheck.provider(
        VideoEditingModule_VideoEditorMediaMuxerFactory.create(builder.videoEditingModule));

    // Not memoized, so video settings are read from preferences on each get().
    this.videoInfoProvider = VideoSettingsModule_VideoInfoFactory.create(
        builder.videoSettingsModule, contextProvider, sharedPreferencesProvider);

    this.fileNameFormatProvider = DoubleCheck.provider(
        VideoSettingsModule_FileNameFormatFactory.create(builder.videoSettingsModule));

    this.fileGeneratorProvider = DoubleCheck.provider(HelperModule_FileGeneratorFactory.create(
        builder.helperModule, videoInfoProvider, fileNameFormatProvider));

    this.videoActionHandlerProvider = DoubleCheck.provider(
        HelperModule_VideoActionHandlerFactory.create(builder.helperModule, domainModelProvider,
            videoEditorMp4ParserProvider, videoEditorMediaMuxerProvider, fileGeneratorProvider));

    // Native and interstitial ads for trimming are not memoized, so each trimmer ads manager gets
    // fresh ad objects.
    this.nativeAdTrimmerProvider = AdsModule_NativeAdTrimmerFactory.create(
        builder.adsModule, isPremiumUserProvider);

    this.interstitialAdVideoTrimmedProvider =
        AdsModule_InterstitialAdVideoTrimmedFactory.create(builder.adsModule, isPremiumUserProvider);

    this.adsManagerTrimmerProvider = AdsModule_AdsManagerTrimmerFactory.create(
        builder.adsModule, analyticsProvider, nativeAdTrimmerProvider, interstitialAdVideoTrimmedProvider);

    // A MembersInjector is a reusable object that sets the presenter's injected fields each time
    // inject() is called.
    this.trimVideoActivityPresenterMembersInjector =
        TrimVideoActivityPresenter_MembersInjector.create(videoActionHandlerProvider,
            analyticsProvider, adsManagerTrimmerProvider, domainModelProvider);

    // One video picker instance is shared by the merge-videos and add-audio presenters.
    this.videoPickerProvider = DoubleCheck.provider(PickerModule_VideoPickerFactory.create(builder.pickerModule));

    this.mergeVideosActivityPresenterMembersInjector = MergeVideosActivityPresenter_MembersInjector.create(
        domainModelProvider, videoPickerProvider, videoActionHandlerProvider);

    this.imagePickerProvider = DoubleCheck.provider(PickerModule_ImagePickerFactory.create(builder.pickerModule));

    // extrasGetterProvider is used by both the merge-images and add-audio presenters.
    this.extrasGetterProvider = DoubleCheck.provider(NavigationModule_ExtrasGetterFactory.create(
        builder.navigationModule, domainModelProvider));

    this.mergeImagesActivityPresenterMembersInjector = MergeImagesActivityPresenter_MembersInjector.create(
        domainModelProvider, imagePickerProvider, extrasGetterProvider);

    this.mergedImagesPreviewActivityPresenterMembersInjector =
        MergedImagesPreviewActivityPresenter_MembersInjector.create(domainModelProvider, adsManagerMergerProvider);


    this.audioPickerProvider = DoubleCheck.provider(PickerModule_AudioPickerFactory.create(builder.pickerModule));

    this.preferencesProvider = DoubleCheck.provider(
        ApplicationModule_PreferencesFactory.create(builder.applicationModule));

    // ScreenshotSettings is built from the ISharedPreferences binding, not the SharedPreferences
    // one used elsewhere.
    this.screenshotSettingsProvider = DoubleCheck.provider(
        ScreenshotSettingsModule_ScreenshotSettingsFactory.create(
        builder.screenshotSettingsModule, preferencesProvider));

    // Intent creation depends on premium status, which is checked again on each get().
    this.intentFactoryProvider = DoubleCheck.provider(NavigationModule_IntentFactoryFactory.create(
        builder.navigationModule, contextProvider, isPremiumUserProvider, screenshotSettingsProvider));

    this.navigatorProvider = DoubleCheck.provider(NavigationModule_NavigatorFactory.create(
        builder.navigationModule, intentFactoryProvider));

    // It relies on the extras getter, the pickers, the video action
    // handler and the navigator all being set above.
    this.addAudioActivityPresenterMembersInjector = AddAudioActivityPresenter_MembersInjector.create(
        extrasGetterProvider, videoPickerProvider, audioPickerProvider,
            videoActionHandlerProvider, navigatorProvider);

    // The images and videos pages: one sort order per component, so each page keeps its own.
    this.sortMenuPresenterProvider = DoubleCheck.provider(HelperModule_SortMenuPresenterFactory.create(
        builder.helperModule, analyticsProvider));

    this.imageActionHandlerProvider = DoubleCheck.provider(HelperModule_ImageActionHandlerFactory.create(
        builder.helperModule, domainModelProvider));

    // The output folder goes in as its provider, so the page reads the setting on each load.
    this.imagesFragmentMembersInjector = ImagesFragment_MembersInjector.create(domainModelProvider,
        sortMenuPresenterProvider, imageActionHandlerProvider, navigatorProvider, analyticsProvider,
        isPremiumUserProvider, outputDirProvider);

    this.enterTextDialogProvider = HelperModule_EnterTextDialogFactory.create(builder.helperModule);

    this.videosFragmentMembersInjector = VideosFragment_MembersInjector.create(domainModelProvider,
        sortMenuPresenterProvider, videoActionHandlerProvider, navigatorProvider,
        enterTextDialogProvider, analyticsProvider, videoInfoProvider);

  }

  @Override
  public Analytics analytics() {
    // Always returns the same Analytics instance for this component.
    return analyticsProvider.get();
  }

  @Override
  public void inject(AddAudioActivityPresenter presenter) {
    // Calling inject() again on the same presenter sets its fields again.
    addAudioActivityPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(ImagesFragment fragment) {
    imagesFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(VideosFragment fragment) {
    videosFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MergeImagesActivityPresenter presenter) {
    mergeImagesActivityPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(MergeVideosActivityPresenter presenter) {
    mergeVideosActivityPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(MergedImagesPreviewActivityPresenter presenter) {
    mergedImagesPreviewActivityPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(TrimVideoActivityPresenter presenter) {
    trimVideoActivityPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public AdsManager adsManagerMergerVideos() {
    return adsManagerMergerProvider.get();
  }

  /**
   * Every module except ApplicationModule is optional and is created with its no-argument
   * constructor when unset. Setters reject null with an exception.
   */
  public static final class Builder {
    private AnalyticsModule analyticsModule;
    private ApplicationModule applicationModule;
    private BillingModule billingModule;
    private AdsModule adsModule;
    private DomainModelModule domainModelModule;
    private SetupModule setupModule;
    private ScreenshotManagerModule screenshotManagerModule;
    private ScreenshotSettingsModule screenshotSettingsModule;
    private VideoEditingModule videoEditingModule;
    private VideoSettingsModule videoSettingsModule;
    private HelperModule helperModule;
    private PickerModule pickerModule;
    private NavigationModule navigationModule;

    private Builder() {
    }

    /**
     * Fails with IllegalStateException when applicationModule was never set. The context and
     * preferences come only from that module.
     */
    public final EditingComponent build() {
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (billingModule == null) {
        this.billingModule = new BillingModule();
      }
      if (adsModule == null) {
        this.adsModule = new AdsModule();
      }
      if (domainModelModule == null) {
        this.domainModelModule = new DomainModelModule();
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
      if (pickerModule == null) {
        this.pickerModule = new PickerModule();
      }
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      return new DaggerEditingComponent(this);
    }

    public final Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    public final Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public final Builder billingModule(BillingModule billingModule) {
      this.billingModule = Preconditions.checkNotNull(billingModule);
      return this;
    }

    public final Builder adsModule(AdsModule adsModule) {
      this.adsModule = Preconditions.checkNotNull(adsModule);
      return this;
    }

    /**
     * Accepts and null-checks the module but keeps nothing. No binding from it is used by this
     * component.
     */
    @Deprecated
    public final Builder triggersModule(TriggersModule triggersModule) {
      Preconditions.checkNotNull(triggersModule);
      return this;
    }

    /**
     * Same as triggersModule: the argument is only null-checked and then discarded.
     */
    @Deprecated
    public final Builder editingModule(EditingModule editingModule) {
      Preconditions.checkNotNull(editingModule);
      return this;
    }

    public final Builder domainModelModule(DomainModelModule domainModelModule) {
      this.domainModelModule = Preconditions.checkNotNull(domainModelModule);
      return this;
    }

    public final Builder setupModule(SetupModule setupModule) {
      this.setupModule = Preconditions.checkNotNull(setupModule);
      return this;
    }

    public final Builder screenshotManagerModule(ScreenshotManagerModule screenshotManagerModule) {
      this.screenshotManagerModule = Preconditions.checkNotNull(screenshotManagerModule);
      return this;
    }

    public final Builder screenshotSettingsModule(ScreenshotSettingsModule screenshotSettingsModule) {
      this.screenshotSettingsModule = Preconditions.checkNotNull(screenshotSettingsModule);
      return this;
    }

    public final Builder videoEditingModule(VideoEditingModule videoEditingModule) {
      this.videoEditingModule = Preconditions.checkNotNull(videoEditingModule);
      return this;
    }

    public final Builder videoSettingsModule(VideoSettingsModule videoSettingsModule) {
      this.videoSettingsModule = Preconditions.checkNotNull(videoSettingsModule);
      return this;
    }

    public final Builder helperModule(HelperModule helperModule) {
      this.helperModule = Preconditions.checkNotNull(helperModule);
      return this;
    }

    public final Builder pickerModule(PickerModule pickerModule) {
      this.pickerModule = Preconditions.checkNotNull(pickerModule);
      return this;
    }

    public final Builder navigationModule(NavigationModule navigationModule) {
      this.navigationModule = Preconditions.checkNotNull(navigationModule);
      return this;
    }
  }
}
