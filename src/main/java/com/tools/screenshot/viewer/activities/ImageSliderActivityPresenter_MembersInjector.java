/*
 * Fills an ImageSliderActivityPresenter's fields from eleven javax.inject Providers, meeting
 * Dagger's MembersInjector contract. The providers are captured once, through create or the
 * constructor, and kept for the injector's lifetime. Each injectMembers call pulls one value from
 * every provider and writes it straight into a presenter field, so those fields must be visible
 * from this package. The static inject helpers do the same for one field at a time, using a
 * provider the caller passes in.
 */
package com.tools.screenshot.viewer.activities;

import android.graphics.Bitmap;

import com.tools.screenshot.ads.AdsManager;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.clipboard.ClipboardService;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.helpers.SettingsApplier;
import com.tools.screenshot.helpers.image.ImageActionHandler;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.navigation.Navigator;
import com.tools.screenshot.settings.screenshot.ImageGenerator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state besides its providers, so one injector can serve any number of presenters.
 */
public final class ImageSliderActivityPresenter_MembersInjector implements MembersInjector<ImageSliderActivityPresenter> {
  /**
   * Each provider field is final and set once in the constructor. Only injectMembers reads these
   * fields; the static helpers take their own provider argument instead.
   */
  private final Provider<DomainModel> domainModelProvider;

  /**
   * Supplies a Boolean that injectMembers stores in the presenter's premiumUser field. The
   * provider and the field have different names, so a search for one will not find the other.
   */
  private final Provider<Boolean> isPremiumUserProvider;

  private final Provider<ImageActionHandler> imageActionHandlerProvider;

  private final Provider<ImageGenerator> imageGeneratorProvider;

  /**
   * Supplies the Bitmap.CompressFormat that the presenter keeps in compressFormat.
   */
  private final Provider<Bitmap.CompressFormat> compressFormatProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<SettingsApplier> settingsApplierProvider;

  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ClipboardService> clipboardServiceProvider;

  /**
   * The parameters come in the same order that create passes them. All eleven provider types are
   * distinct, so passing them in the wrong order fails to compile instead of silently swapping
   * dependencies.
   */
  public ImageSliderActivityPresenter_MembersInjector(
      Provider<DomainModel> domainModelProvider,
      Provider<Boolean> isPremiumUserProvider,
      Provider<ImageActionHandler> imageActionHandlerProvider,
      Provider<ImageGenerator> imageGeneratorProvider,
      Provider<Bitmap.CompressFormat> compressFormatProvider,
      Provider<Analytics> analyticsProvider,
      Provider<SettingsApplier> settingsApplierProvider,
      Provider<IntentFactory> intentFactoryProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ClipboardService> clipboardServiceProvider) {  
    // These assert statements run only when Java assertions are enabled. Otherwise a null provider
    // is accepted here and fails later, with a NullPointerException on its get() call inside
    // injectMembers.
    assert domainModelProvider != null;
    this.domainModelProvider = domainModelProvider;
    assert isPremiumUserProvider != null;
    this.isPremiumUserProvider = isPremiumUserProvider;
    assert imageActionHandlerProvider != null;
    this.imageActionHandlerProvider = imageActionHandlerProvider;
    assert imageGeneratorProvider != null;
    this.imageGeneratorProvider = imageGeneratorProvider;
    assert compressFormatProvider != null;
    this.compressFormatProvider = compressFormatProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert settingsApplierProvider != null;
    this.settingsApplierProvider = settingsApplierProvider;
    assert intentFactoryProvider != null;
    this.intentFactoryProvider = intentFactoryProvider;
    assert adsManagerProvider != null;
    this.adsManagerProvider = adsManagerProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert clipboardServiceProvider != null;
    this.clipboardServiceProvider = clipboardServiceProvider;
  }

  /**
   * Static factory that only forwards its arguments, in the same order, to the constructor.
   */
  public static MembersInjector<ImageSliderActivityPresenter> create(
      Provider<DomainModel> domainModelProvider,
      Provider<Boolean> isPremiumUserProvider,
      Provider<ImageActionHandler> imageActionHandlerProvider,
      Provider<ImageGenerator> imageGeneratorProvider,
      Provider<Bitmap.CompressFormat> compressFormatProvider,
      Provider<Analytics> analyticsProvider,
      Provider<SettingsApplier> settingsApplierProvider,
      Provider<IntentFactory> intentFactoryProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ClipboardService> clipboardServiceProvider) {  
      return new ImageSliderActivityPresenter_MembersInjector(
      domainModelProvider, 
      isPremiumUserProvider, 
      imageActionHandlerProvider, 
      imageGeneratorProvider, 
      compressFormatProvider, 
      analyticsProvider, 
      settingsApplierProvider, 
      intentFactoryProvider, 
      adsManagerProvider, 
      navigatorProvider, 
      clipboardServiceProvider);
  }

  /**
   * Calls get() on every provider once per invocation, in field declaration order. Injecting the
   * same presenter twice overwrites each field with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(ImageSliderActivityPresenter instance) {
    // Rejects a null target at once with a clear message, instead of failing on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.domainModel = domainModelProvider.get();
    instance.premiumUser = isPremiumUserProvider.get();
    instance.imageActionHandler = imageActionHandlerProvider.get();
    instance.imageGenerator = imageGeneratorProvider.get();
    instance.compressFormat = compressFormatProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.settingsApplier = settingsApplierProvider.get();
    instance.intentFactory = intentFactoryProvider.get();
    instance.adsManager = adsManagerProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.clipboardService = clipboardServiceProvider.get();
  }

  /**
   * Each static helper sets one field from a provider the caller passes in. Unlike injectMembers,
   * it does no null check, so a null instance fails on the field write with a
   * NullPointerException.
   */
  public static void injectDomainModel(ImageSliderActivityPresenter instance, Provider<DomainModel> domainModelProvider) {
    instance.domainModel = domainModelProvider.get();
  }

  /**
   * The value goes into premiumUser, not into a field named isPremiumUser.
   */
  public static void injectIsPremiumUser(ImageSliderActivityPresenter instance, Provider<Boolean> isPremiumUserProvider) {
    instance.premiumUser = isPremiumUserProvider.get();
  }

  public static void injectImageActionHandler(ImageSliderActivityPresenter instance, Provider<ImageActionHandler> imageActionHandlerProvider) {
    instance.imageActionHandler = imageActionHandlerProvider.get();
  }

  public static void injectImageGenerator(ImageSliderActivityPresenter instance, Provider<ImageGenerator> imageGeneratorProvider) {
    instance.imageGenerator = imageGeneratorProvider.get();
  }

  public static void injectCompressFormat(ImageSliderActivityPresenter instance, Provider<Bitmap.CompressFormat> compressFormatProvider) {
    instance.compressFormat = compressFormatProvider.get();
  }

  public static void injectAnalytics(ImageSliderActivityPresenter instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  public static void injectSettingsApplier(ImageSliderActivityPresenter instance, Provider<SettingsApplier> settingsApplierProvider) {
    instance.settingsApplier = settingsApplierProvider.get();
  }

  public static void injectIntentFactory(ImageSliderActivityPresenter instance, Provider<IntentFactory> intentFactoryProvider) {
    instance.intentFactory = intentFactoryProvider.get();
  }

  public static void injectAdsManager(ImageSliderActivityPresenter instance, Provider<AdsManager> adsManagerProvider) {
    instance.adsManager = adsManagerProvider.get();
  }

  public static void injectNavigator(ImageSliderActivityPresenter instance, Provider<Navigator> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }

  public static void injectClipboardService(ImageSliderActivityPresenter instance, Provider<ClipboardService> clipboardServiceProvider) {
    instance.clipboardService = clipboardServiceProvider.get();
  }
}
