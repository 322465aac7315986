/*
 * Adapts the static AdsModule.createCanvasAdsManager to Dagger's Provider. get() pulls Analytics
 * and the canvas interstitial and hands them over, returning null whenever the interstitial is
 * null. The proxy calls the same static method with the arguments directly.
 */
package com.tools.screenshot.ads;

import android.support.annotation.Nullable;

import com.google.android.gms.ads.InterstitialAd;
import com.tools.screenshot.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsModule_AdsManagerCanvasFactory implements Factory<AdsManager>
{
  private final AdsModule module;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<InterstitialAd> interstitialAdProvider;

  public AdsModule_AdsManagerCanvasFactory(AdsModule module,
      Provider<Analytics> analyticsProvider,
      Provider<InterstitialAd> interstitialAdProvider)
  {
    // Asserts run only with assertions enabled, so without them a null provider fails later, at
    // the first get().
    assert module != null;
    this.module = module;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert interstitialAdProvider != null;
    this.interstitialAdProvider = interstitialAdProvider;
  }

  @Override
  @Nullable
  public AdsManager get()
  {
    // No caching: each call asks both providers again and may return a different manager.
    return AdsModule.createCanvasAdsManager(analyticsProvider.get(), interstitialAdProvider.get());
  }

  public static Factory<AdsManager> create(AdsModule module,
      Provider<Analytics> analyticsProvider,
      Provider<InterstitialAd> interstitialAdProvider)
  {
    return new AdsModule_AdsManagerCanvasFactory(module, analyticsProvider, interstitialAdProvider);
  }

  /** Proxies {@link AdsModule#createCanvasAdsManager(Analytics,InterstitialAd)}. */
  public static AdsManager proxyAdsManagerCanvas(AdsModule instance,
      Analytics analytics,
      InterstitialAd interstitialAd)
  {
    return AdsModule.createCanvasAdsManager(analytics, interstitialAd);
  }
}
