/*
 * Builds the AdsManager used by the player, taking Analytics and an InterstitialAd from providers
 * and passing them to the static AdsModule.createPlayerAdsManager. The constructor, reached
 * directly or through create(), only stores references. The work happens in get(), which reads
 * both providers again on every call. The proxy runs the same creator on values the caller already
 * has.
 */
package com.tools.screenshot.ads;

import android.support.annotation.Nullable;

import com.google.android.gms.ads.InterstitialAd;
import com.tools.screenshot.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsModule_AdsManagerPlayerFactory implements Factory<AdsManager> {
  private final AdsModule module;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<InterstitialAd> interstitialAdProvider;

  public AdsModule_AdsManagerPlayerFactory(
      AdsModule module,
      Provider<Analytics> analyticsProvider,
      Provider<InterstitialAd> interstitialAdProvider) {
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
    // Each get() call asks the InterstitialAd provider again, so whether repeated calls share one
    // ad object depends on that provider, not on this factory.
    AdsManager provided =
        AdsModule.createPlayerAdsManager(analyticsProvider.get(), interstitialAdProvider.get());
    return provided;
  }

  public static Factory<AdsManager> create(
      AdsModule module,
      Provider<Analytics> analyticsProvider,
      Provider<InterstitialAd> interstitialAdProvider) {
    return new AdsModule_AdsManagerPlayerFactory(module, analyticsProvider, interstitialAdProvider);
  }

  /** Proxies {@link AdsModule#createPlayerAdsManager(Analytics, InterstitialAd)}. */
  public static AdsManager proxyAdsManagerPlayer(
      AdsModule instance, Analytics analytics, InterstitialAd interstitialAd) {
    return AdsModule.createPlayerAdsManager(analytics, interstitialAd);
  }
}
