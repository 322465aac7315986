/*
 * Adapts the static AdsModule.createBrowserAdsManager to Dagger's Provider. get() fetches the
 * Analytics and the browser interstitial from their providers and returns a new AdsManager, or
 * null when the interstitial is null. Because the provider method is static, get() and the proxy
 * call it on the class rather than on the stored module.
 */
package com.tools.screenshot.ads;

import android.support.annotation.Nullable;

import com.google.android.gms.ads.InterstitialAd;
import com.tools.screenshot.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsModule_AdsManagerBrowserFactory implements Factory<AdsManager>
{
  private final AdsModule module;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<InterstitialAd> interstitialAdProvider;

  public AdsModule_AdsManagerBrowserFactory(AdsModule module,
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
    // Both providers are read on every call, so each call can wrap whatever interstitial the
    // provider returns at that moment in a new manager.
    return AdsModule.createBrowserAdsManager(analyticsProvider.get(), interstitialAdProvider.get());
  }

  public static Factory<AdsManager> create(AdsModule module,
      Provider<Analytics> analyticsProvider,
      Provider<InterstitialAd> interstitialAdProvider)
  {
    return new AdsModule_AdsManagerBrowserFactory(module, analyticsProvider, interstitialAdProvider);
  }

  /** Proxies {@link AdsModule#createBrowserAdsManager(Analytics,InterstitialAd)}. */
  public static AdsManager proxyAdsManagerBrowser(AdsModule instance,
      Analytics analytics,
      InterstitialAd interstitialAd)
  {
    return AdsModule.createBrowserAdsManager(analytics, interstitialAd);
  }
}
