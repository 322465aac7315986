/*
 * Provides the AdsManager for the stickers screen: get() obtains an Analytics instance and an
 * InterstitialAd from its providers and passes them to the static
 * AdsModule.createStickersAdsManager. References are fixed at construction, by the constructor or
 * by create(). get() consults the providers anew on each call, so the factory itself keeps no
 * AdsManager between calls.
 */
package com.tools.screenshot.ads;

import android.support.annotation.Nullable;

import com.google.android.gms.ads.InterstitialAd;
import com.tools.screenshot.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsModule_AdsManagerStickersFactory implements Factory<AdsManager> {
  private final AdsModule module;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<InterstitialAd> interstitialAdProvider;

  public AdsModule_AdsManagerStickersFactory(
      AdsModule module,
      Provider<Analytics> analyticsProvider,
      Provider<InterstitialAd> interstitialAdProvider) {
    // With assertions disabled, a null provider passes through here and fails only when get()
    // calls it.
    assert module != null;
    this.module = module;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert interstitialAdProvider != null;
    this.interstitialAdProvider = interstitialAdProvider;
  }

  @Override
  @Nullable
  public AdsManager get() {
    AdsManager provided =
        AdsModule.createStickersAdsManager(analyticsProvider.get(), interstitialAdProvider.get());
    return provided;
  }

  public static Factory<AdsManager> create(
      AdsModule module,
      Provider<Analytics> analyticsProvider,
      Provider<InterstitialAd> interstitialAdProvider) {
    return new AdsModule_AdsManagerStickersFactory(module, analyticsProvider, interstitialAdProvider);
  }

  /** Proxies {@link AdsModule#createStickersAdsManager(Analytics, InterstitialAd)}. */
  public static AdsManager proxyAdsManagerStickers(
      AdsModule instance, Analytics analytics, InterstitialAd interstitialAd) {
    return AdsModule.createStickersAdsManager(analytics, interstitialAd);
  }
}
