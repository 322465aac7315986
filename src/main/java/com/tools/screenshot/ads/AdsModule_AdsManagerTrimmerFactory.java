/*
 * Creates the trimmer's AdsManager from Analytics and an InterstitialAd through the static
 * AdsModule.createTrimmerAdsManager, although it also holds and queries a NativeAd provider. The
 * constructor or create() captures three providers. get() reads them in a fixed order, and the
 * creator receives only two of the values. The proxy accepts the same three values and forwards
 * the same two.
 */
package com.tools.screenshot.ads;

import android.support.annotation.Nullable;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.InterstitialAd;
import com.tools.screenshot.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsModule_AdsManagerTrimmerFactory implements Factory<AdsManager> {
  private final AdsModule module;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<NativeAd> nativeAdProvider;

  private final Provider<InterstitialAd> interstitialAdProvider;

  public AdsModule_AdsManagerTrimmerFactory(
      AdsModule module,
      Provider<Analytics> analyticsProvider,
      Provider<NativeAd> nativeAdProvider,
      Provider<InterstitialAd> interstitialAdProvider) {
    assert module != null;
    this.module = module;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert nativeAdProvider != null;
    this.nativeAdProvider = nativeAdProvider;
    assert interstitialAdProvider != null;
    this.interstitialAdProvider = interstitialAdProvider;
  }

  @Override
  @Nullable
  public AdsManager get() {
    // Analytics is read into a local first so it is fetched before the native ad, keeping the
    // provider order analytics, native ad, interstitial.
    Analytics analytics = analyticsProvider.get();
    // The native ad is resolved but not used by the trimmer ads manager.
    nativeAdProvider.get();
    AdsManager provided =
        AdsModule.createTrimmerAdsManager(
            analytics,
            interstitialAdProvider.get());
    return provided;
  }

  public static Factory<AdsManager> create(
      AdsModule module,
      Provider<Analytics> analyticsProvider,
      Provider<NativeAd> nativeAdProvider,
      Provider<InterstitialAd> interstitialAdProvider) {
    return new AdsModule_AdsManagerTrimmerFactory(
        module, analyticsProvider, nativeAdProvider, interstitialAdProvider);
  }

  /** Proxies {@link AdsModule#createTrimmerAdsManager(Analytics, InterstitialAd)}. */
  public static AdsManager proxyAdsManagerTrimmer(
      AdsModule instance, Analytics analytics, NativeAd nativeAd, InterstitialAd interstitialAd) {
    // nativeAd is accepted here but, as in get(), is not passed to the creator.
    return AdsModule.createTrimmerAdsManager(analytics, interstitialAd);
  }
}
