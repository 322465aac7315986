/*
 * Supplies an AdsManager for the image slider. It takes a premium-user flag, an Analytics
 * instance, a banner AdView, an InterstitialAd and a NativeAd from their providers and passes them
 * to the static AdsModule.createImageSliderAdsManager. The constructor, reached directly or
 * through create(), only stores the module and providers. Each later get() queries every provider
 * again and calls the creator again, so the factory caches nothing. The proxy method makes the
 * same call for callers that already hold the values.
 */
package com.tools.screenshot.ads;

import android.support.annotation.Nullable;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.tools.screenshot.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsModule_AdsManagerImageSliderFactory implements Factory<AdsManager> {
  private final AdsModule module;

  /**
   * Yields a Boolean that get() unboxes into the creator's boolean parameter, so a null from this
   * provider would throw NullPointerException.
   */
  private final Provider<Boolean> premiumUserProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AdView> adViewProvider;

  private final Provider<InterstitialAd> interstitialAdProvider;

  private final Provider<NativeAd> nativeAdProvider;

  public AdsModule_AdsManagerImageSliderFactory(
      AdsModule module,
      Provider<Boolean> premiumUserProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AdView> adViewProvider,
      Provider<InterstitialAd> interstitialAdProvider,
      Provider<NativeAd> nativeAdProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored silently and fails later, on first use.
    assert module != null;
    this.module = module;
    assert premiumUserProvider != null;
    this.premiumUserProvider = premiumUserProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert adViewProvider != null;
    this.adViewProvider = adViewProvider;
    assert interstitialAdProvider != null;
    this.interstitialAdProvider = interstitialAdProvider;
    assert nativeAdProvider != null;
    this.nativeAdProvider = nativeAdProvider;
  }

  @Override
  @Nullable
  public AdsManager get() {
    // Java evaluates arguments left to right, so the providers are queried in this order: premium
    // flag, analytics, banner, interstitial, native ad.
    AdsManager provided =
        AdsModule.createImageSliderAdsManager(
            premiumUserProvider.get(),
            analyticsProvider.get(),
            adViewProvider.get(),
            interstitialAdProvider.get(),
            nativeAdProvider.get());
    return provided;
  }

  public static Factory<AdsManager> create(
      AdsModule module,
      Provider<Boolean> premiumUserProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AdView> adViewProvider,
      Provider<InterstitialAd> interstitialAdProvider,
      Provider<NativeAd> nativeAdProvider) {
    return new AdsModule_AdsManagerImageSliderFactory(
        module,
        premiumUserProvider,
        analyticsProvider,
        adViewProvider,
        interstitialAdProvider,
        nativeAdProvider);
  }

  /** Proxies {@link AdsModule#createImageSliderAdsManager(boolean, Analytics, AdView, InterstitialAd, NativeAd)}. */
  public static AdsManager proxyAdsManagerImageSlider(
      AdsModule instance,
      boolean premiumUser,
      Analytics analytics,
      AdView adView,
      InterstitialAd interstitialAd,
      NativeAd nativeAd) {
    return AdsModule.createImageSliderAdsManager(
        premiumUser, analytics, adView, interstitialAd, nativeAd);
  }
}
