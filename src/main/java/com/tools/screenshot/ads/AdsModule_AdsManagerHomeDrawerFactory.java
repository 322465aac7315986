/*
 * Fills the home drawer AdsManager slot with a Provider that holds Analytics and NativeAd
 * providers yet hands back null from get(). The proxy likewise ignores its module, analytics and
 * native ad arguments. Anything injecting this manager therefore has to treat it as absent.
 */
package com.tools.screenshot.ads;

import android.support.annotation.Nullable;

import com.facebook.ads.NativeAd;
import com.tools.screenshot.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsModule_AdsManagerHomeDrawerFactory implements Factory<AdsManager>
{
  private final AdsModule module;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<NativeAd> nativeAdProvider;

  public AdsModule_AdsManagerHomeDrawerFactory(AdsModule module,
      Provider<Analytics> analyticsProvider,
      Provider<NativeAd> nativeAdProvider)
  {
    // Asserts run only with assertions enabled; otherwise null providers are stored and fail when
    // get() calls them.
    assert module != null;
    this.module = module;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert nativeAdProvider != null;
    this.nativeAdProvider = nativeAdProvider;
  }

  @Override
  @Nullable
  public AdsManager get()
  {
    // The providers are still queried, but no home drawer ads manager is built.
    analyticsProvider.get();
    nativeAdProvider.get();
    return null;
  }

  public static Factory<AdsManager> create(AdsModule module,
      Provider<Analytics> analyticsProvider,
      Provider<NativeAd> nativeAdProvider)
  {
    return new AdsModule_AdsManagerHomeDrawerFactory(module, analyticsProvider, nativeAdProvider);
  }

  /** Always returns null: no home drawer ads manager is provided. */
  public static AdsManager proxyAdsManagerHomeDrawer(AdsModule instance,
      Analytics analytics,
      NativeAd nativeAd)
  {
    return null;
  }
}
