/*
 * Fills the AdsManager binding for the settings screen with a constant null: get() and the static
 * proxy both return null in every case, whatever the module and providers hold. The constructor
 * and create() only store the module and the Analytics and NativeAd providers.
 */
package com.tools.screenshot.ads;

import android.support.annotation.Nullable;

import com.facebook.ads.NativeAd;
import com.tools.screenshot.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsModule_AdsManagerSettingsFactory implements Factory<AdsManager> {
  private final AdsModule module;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<NativeAd> nativeAdProvider;

  public AdsModule_AdsManagerSettingsFactory(
      AdsModule module,
      Provider<Analytics> analyticsProvider,
      Provider<NativeAd> nativeAdProvider) {
    assert module != null;
    this.module = module;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert nativeAdProvider != null;
    this.nativeAdProvider = nativeAdProvider;
  }

  @Override
  @Nullable
  public AdsManager get() {
    // The dependencies are still resolved, but no ads manager is provided for settings.
    analyticsProvider.get();
    nativeAdProvider.get();
    // Anything injecting this binding therefore receives null and must not call methods on it; the
    // @Nullable mark on get() records that.
    return null;
  }

  public static Factory<AdsManager> create(
      AdsModule module,
      Provider<Analytics> analyticsProvider,
      Provider<NativeAd> nativeAdProvider) {
    return new AdsModule_AdsManagerSettingsFactory(module, analyticsProvider, nativeAdProvider);
  }

  /**
   * Returns null without touching any argument, matching get(), so neither path ever yields a
   * settings ads manager.
   */
  public static AdsManager proxyAdsManagerSettings(
      AdsModule instance, Analytics analytics, NativeAd nativeAd) {
    return null;
  }
}
