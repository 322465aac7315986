/*
 * Implements UIComponent by wiring Dagger providers for the edit screens, the barcode promo
 * fragment and the data layer beneath them. The private constructor builds each provider once, in
 * dependency order, from the modules the Builder holds. The five inject methods then hand each
 * target to a members injector, which pulls its values from those providers. Providers wrapped in
 * DoubleCheck.provider keep their first value for the life of this component, and unwrapped ones
 * call their module method on every get(). Builder.build is the only way in, and it refuses to run
 * without an ApplicationModule.
 */
package com.tools.screenshot.ui;

import ab.preferences.ISharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.anjlab.android.iab.v3.BillingProcessor;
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
import com.tools.screenshot.navigation.ExtrasGetter;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.navigation.NavigationModule;
import com.tools.screenshot.navigation.NavigationModule_ExtrasGetterFactory;
import com.tools.screenshot.navigation.NavigationModule_IntentFactoryFactory;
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
import com.tools.screenshot.setup.SetupModule;
import com.tools.screenshot.setup.SetupModule_IsRootedFactory;
import com.tools.screenshot.setup.SetupModule_RootStatusPreferenceFactory;
import com.tools.screenshot.ui.edit.AutoScaleBitmapFragment;
import com.tools.screenshot.ui.edit.AutoScaleBitmapFragment_MembersInjector;
import com.tools.screenshot.ui.edit.CropFragment;
import com.tools.screenshot.ui.edit.CropFragment_MembersInjector;
import com.tools.screenshot.ui.edit.EditActivity;
import com.tools.screenshot.ui.edit.EditActivityPresenter;
import com.tools.screenshot.ui.edit.EditActivityPresenter_MembersInjector;
import com.tools.screenshot.ui.edit.EditActivity_MembersInjector;
import com.tools.screenshot.ui.home.BarcodePromoFragment;
import com.tools.screenshot.ui.home.BarcodePromoFragment_MembersInjector;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class DaggerUIComponent implements UIComponent {
  /**
   * These fields are assigned only in the constructor and read by the inject methods and by other
   * providers. Each holds a provider, not a value, so nothing is created until something calls
   * get().
   */
  private Provider<Context> contextProvider;
  private Provider<BillingProcessor> billingProcessorProvider;
  private Provider<Boolean> isPremiumUserProvider;
  private Provider<ISharedPreferences> preferencesProvider;
  private Provider<ScreenshotSettings> screenshotSettingsProvider;
  private Provider<IntentFactory> intentFactoryProvider;
  private Provider<Analytics> analyticsProvider;
  private MembersInjector<BarcodePromoFragment> barcodePromoFragmentMembersInjector;
  private MembersInjector<AutoScaleBitmapFragment> autoScaleBitmapFragmentMembersInjector;
  /**
   * Declared without a type argument, so to this class a value from it is only an Object; it is
   * passed on to other factories rather than read here.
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
  private Provider<ExtrasGetter> extrasGetterProvider;
  private MembersInjector<EditActivityPresenter> editActivityPresenterMembersInjector;
  private MembersInjector<EditActivity> editActivityMembersInjector;
  private MembersInjector<CropFragment> cropFragmentMembersInjector;

  /**
   * Each statement may use only providers assigned above it, because a field not yet assigned
   * would be passed into its factory as null. The assert runs only when assertions are enabled.
   */
  private DaggerUIComponent(Builder builder) {  assert builder != null;
    // Scoped, so every provider that takes contextProvider sees the same Context object.
    contextProvider = DoubleCheck.provider(ApplicationModule_ContextFactory.create(builder.applicationModule));
    // Not wrapped, so each get() on it runs the billing module's method again, including the gets
    // made through isPremiumUserProvider.
    billingProcessorProvider = BillingModule_BillingProcessorFactory.create(builder.billingModule, contextProvider);
    isPremiumUserProvider =
        BillingModule_IsPremiumUserFactory.create(
            builder.billingModule, billingProcessorProvider);
    // preferencesProvider and sharedPreferencesProvider come from separate module methods.
    // Screenshot settings use the first; root status, the screenshot manager and the format and
    // directory settings use the second.
    preferencesProvider =
        DoubleCheck.provider(
            ApplicationModule_PreferencesFactory.create(
                builder.applicationModule));
    screenshotSettingsProvider =
        DoubleCheck.provider(
            ScreenshotSettingsModule_ScreenshotSettingsFactory.create(
                builder.screenshotSettingsModule, preferencesProvider));
    // Built once, from the context, the unscoped premium-user provider and the screenshot
    // settings. The barcode fragment, edit activity and presenter injectors all receive this same
    // provider.
    intentFactoryProvider =
        DoubleCheck.provider(
            NavigationModule_IntentFactoryFactory.create(
                builder.navigationModule, contextProvider, isPremiumUserProvider, screenshotSettingsProvider));
    analyticsProvider =
        DoubleCheck.provider(
            AnalyticsModule_AnalyticsFactory.create(builder.analyticsModule));
    // Injectors keep the providers, so the intent factory and analytics are fetched when
    // injectMembers runs, not here.
    barcodePromoFragmentMembersInjector = BarcodePromoFragment_MembersInjector.create(intentFactoryProvider, analyticsProvider);
    autoScaleBitmapFragmentMembersInjector = AutoScaleBitmapFragment_MembersInjector.create(analyticsProvider);
    // fileDao takes only the module, while dbDao and the images media-store DAO also take the
    // shared context.
    fileDaoProvider =
        DoubleCheck.provider(
            DomainModelModule_FileDaoFactory.create(builder.domainModelModule));
    dbDaoProvider =
        DoubleCheck.provider(
            DomainModelModule_DbDaoFactory.create(builder.domainModelModule, contextProvider));
    imagesMediaStoreDaoProvider =
        DoubleCheck.provider(
            DomainModelModule_ImagesMediaStoreDaoFactory.create(
                builder.domainModelModule, contextProvider));
    sharedPreferencesProvider =
        DoubleCheck.provider(
            ApplicationModule_SharedPreferencesFactory.create(
                builder.applicationModule));
    rootStatusPreferenceProvider =
        DoubleCheck.provider(
            SetupModule_RootStatusPreferenceFactory.create(
                builder.setupModule, sharedPreferencesProvider));
    // Unscoped over a scoped preference: each get() runs the module method again against the same
    // BoolPreference. The screenshot manager is handed this provider itself.
    isRootedProvider = SetupModule_IsRootedFactory.create(builder.setupModule, rootStatusPreferenceProvider);
    // Needs the context, shared preferences and the root flag, so it comes after all three;
    // mediaScannerProvider in turn depends on it.
    screenshotManagerProvider =
        DoubleCheck.provider(
            ScreenshotManagerModule_ScreenshotManagerFactory.create(
                builder.screenshotManagerModule, contextProvider, sharedPreferencesProvider, isRootedProvider));
    mediaScannerProvider =
        DoubleCheck.provider(
            DomainModelModule_MediaScannerFactory.create(
                builder.domainModelModule, contextProvider, screenshotManagerProvider));
    // These three settings are unscoped, so each get() asks the module again for the compress
    // format, output directory or image format.
    compressFormatProvider =
        ScreenshotSettingsModule_CompressFormatFactory.create(
            builder.screenshotSettingsModule, sharedPreferencesProvider);
    bitmapDaoProvider =
        DoubleCheck.provider(
            DomainModelModule_BitmapDaoFactory.create(
                builder.domainModelModule, fileDaoProvider, compressFormatProvider));
    outputDirProvider =
        ScreenshotSettingsModule_OutputDirFactory.create(
            builder.screenshotSettingsModule, sharedPreferencesProvider);
    imageFormatProvider =
        ScreenshotSettingsModule_ImageFormatFactory.create(
            builder.screenshotSettingsModule, contextProvider, sharedPreferencesProvider);
    imageGeneratorProvider =
        ScreenshotSettingsModule_ImageGeneratorFactory.create(
            builder.screenshotSettingsModule, outputDirProvider, imageFormatProvider);
    // All six inputs are assigned above, all but the generator scoped. fileDaoProvider is also passed to bitmapDao
    // and videoDao, so all three share one instance.
    imageDaoProvider =
        DoubleCheck.provider(
            DomainModelModule_ImageDaoFactory.create(
                builder.domainModelModule,
                fileDaoProvider,
                dbDaoProvider,
                imagesMediaStoreDaoProvider,
                mediaScannerProvider,
                bitmapDaoProvider,
                imageGeneratorProvider));
    // The video side mirrors the image side: its own media-store DAO, the shared file DAO and
    // media scanner, plus a scoped metadata retriever wrapper.
    videoMediaStoreDaoProvider =
        DoubleCheck.provider(
            DomainModelModule_VideoMediaStoreDaoFactory.create(
                builder.domainModelModule, contextProvider));
    mediaMetadataRetrieverWrapperProvider =
        DoubleCheck.provider(
            DomainModelModule_MediaMetadataRetrieverWrapperFactory.create(
                builder.domainModelModule));
    videoDaoProvider =
        DoubleCheck.provider(
            DomainModelModule_VideoDaoFactory.create(
                builder.domainModelModule, fileDaoProvider, videoMediaStoreDaoProvider, mediaScannerProvider, mediaMetadataRetrieverWrapperProvider));
    // Scoped and built from the scoped image and video DAOs, so the edit presenter and the extras
    // getter share one DomainModel.
    domainModelProvider =
        DoubleCheck.provider(
            DomainModelModule_DomainModelFactory.create(
                builder.domainModelModule, imageDaoProvider, videoDaoProvider));
    extrasGetterProvider =
        DoubleCheck.provider(
            NavigationModule_ExtrasGetterFactory.create(
                builder.navigationModule, domainModelProvider));
    // The presenter takes four providers, while the activity needs only the intent factory and the
    // crop fragment only analytics.
    editActivityPresenterMembersInjector =
        EditActivityPresenter_MembersInjector.create(
            extrasGetterProvider, domainModelProvider, intentFactoryProvider, analyticsProvider);
    editActivityMembersInjector = EditActivity_MembersInjector.create(intentFactoryProvider);
    cropFragmentMembersInjector = CropFragment_MembersInjector.create(analyticsProvider);
  }

  /**
   * The constructor is private, so components can be made only through Builder.build.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public final void inject(AutoScaleBitmapFragment fragment) {
    autoScaleBitmapFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public final void inject(CropFragment cropFragment) {
    cropFragmentMembersInjector.injectMembers(cropFragment);
  }

  @Override
  public final void inject(EditActivity activity) {
    editActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public final void inject(EditActivityPresenter presenter) {
    editActivityPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public final void inject(BarcodePromoFragment fragment) {
    barcodePromoFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Module fields stay null until a setter or build assigns them. Setters reject null through
   * Preconditions.checkNotNull, and a later call replaces an earlier one.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;
    private BillingModule billingModule;
    private ScreenshotSettingsModule screenshotSettingsModule;
    private NavigationModule navigationModule;
    private AnalyticsModule analyticsModule;
    private DomainModelModule domainModelModule;
    private SetupModule setupModule;
    private ScreenshotManagerModule screenshotManagerModule;

    private Builder() {
    }

    /**
     * ApplicationModule is the one module never constructed here, so without it build throws
     * IllegalStateException; any other unset module is created with its no-argument constructor.
     * Calling build twice gives two components that share module objects but not scoped instances.
     */
    public final UIComponent build() {
      if (applicationModule == null) {
    throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
  }
      if (billingModule == null) {
    this.billingModule = new BillingModule();
  }
      if (screenshotSettingsModule == null) {
    this.screenshotSettingsModule = new ScreenshotSettingsModule();
  }
      if (navigationModule == null) {
    this.navigationModule = new NavigationModule();
  }
      if (analyticsModule == null) {
    this.analyticsModule = new AnalyticsModule();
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
      return new DaggerUIComponent(this);
    }

    public final Builder billingModule(BillingModule billingModule) {
      this.billingModule = Preconditions.checkNotNull(billingModule);
      return this;
    }

    public final Builder navigationModule(NavigationModule navigationModule) {
      this.navigationModule = Preconditions.checkNotNull(navigationModule);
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

    public final Builder screenshotSettingsModule(
        ScreenshotSettingsModule screenshotSettingsModule) {
      this.screenshotSettingsModule = Preconditions.checkNotNull(screenshotSettingsModule);
      return this;
    }

    @Deprecated
    public final Builder helperModule(HelperModule helperModule) {
      Preconditions.checkNotNull(helperModule);
      return this;
    }

    public final Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    public final Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public final Builder screenshotManagerModule(ScreenshotManagerModule screenshotManagerModule) {
      this.screenshotManagerModule = Preconditions.checkNotNull(screenshotManagerModule);
      return this;
    }
  }
}
