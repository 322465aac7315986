/*
 * Produces the AdsManager for triggers from four inputs taken from providers: a premium-user flag,
 * Analytics, a NativeAd and an InterstitialAd. It passes them to the static
 * AdsModule.createTriggersAdsManager. The constructor or create() stores the module and providers,
 * and get() queries all four providers on every call and returns whatever the creator gives, which
 * may be null. The proxy makes the same call with values supplied directly.
 */
package com.tools.screenshot.ads;

import android.support.annotation.Nullable;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.InterstitialAd;
import com.tools.screenshot.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsModule_AdsManagerTriggersFactory implements Factory<AdsManager> {
  private final AdsModule module;

  /**
   * Its Boolean value is unboxed when passed to the creator's boolean parameter, so a null value
   * here ends get() with a NullPointerException.
   */
  private final Provider<Boolean> premiumUserProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<NativeAd> nativeAdProvider;

  private final Provider<InterstitialAd> interstitialAdProvider;

  public AdsModule_AdsManagerTriggersFactory(
      AdsModule module,
      Provider<Boolean> premiumUserProvider,
      Provider<Analytics> analyticsProvider,
      Provider<NativeAd> nativeAdProvider,
      Provider<InterstitialAd> interstitialAdProvider) {
    assert module != null;
    this.module = module;
    assert premiumUserProvider != null;
    this.premiumUserProvider = premiumUserProvider;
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
    // The argument order differs from the image slider factory: here the native ad comes before
    // the interstitial, matching the creator's parameter list, so the two must not be swapped.
    AdsManager provided =
        AdsModule.createTriggersAdsManager(
            premiumUserProvider.get(), analyticsProvider.get(), nativeAdProvider.get(), interstitialAdProvider.get());
    return provided;
  }

  public static Factory<AdsManager> create(
      AdsModule module,
      Provider<Boolean> premiumUserProvider,
      Provider<Analytics> analyticsProvider,
      Provider<NativeAd> nativeAdProvider,
      Provider<InterstitialAd> interstitialAdProvider) {
    return new AdsModule_AdsManagerTriggersFactory(
        module, premiumUserProvider, analyticsProvider, nativeAdProvider, interstitialAdProvider);
  }

  /** Proxies {@link AdsModule#createTriggersAdsManager(boolean, Analytics, NativeAd, InterstitialAd)}. */
  public static AdsManager proxyAdsManagerTriggers(
      AdsModule instance,
      boolean premiumUser,
      Analytics analytics,
      NativeAd nativeAd,
      InterstitialAd interstitialAd) {
    return AdsModule.createTriggersAdsManager(premiumUser, analytics, nativeAd, interstitialAd);
  }
}
