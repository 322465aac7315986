/*
 * Supplies the AdsManager for the videos screen by passing an Analytics instance and a banner
 * AdView, both read from providers, to the static AdsModule.createVideosAdsManager. It has the
 * same shape as the images factory: two providers fixed at construction through the constructor or
 * create(), read again on each get(), with nothing cached between calls.
 */
package com.tools.screenshot.ads;

import android.support.annotation.Nullable;

import com.google.android.gms.ads.AdView;
import com.tools.screenshot.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsModule_AdsManagerVideosFactory implements Factory<AdsManager> {
  private final AdsModule module;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AdView> adViewProvider;

  public AdsModule_AdsManagerVideosFactory(
      AdsModule module, Provider<Analytics> analyticsProvider, Provider<AdView> adViewProvider) {
    assert module != null;
    this.module = module;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert adViewProvider != null;
    this.adViewProvider = adViewProvider;
  }

  @Override
  @Nullable
  public AdsManager get() {
    // The result may be null, as the @Nullable mark allows, so callers need a null check before
    // use.
    AdsManager provided =
        AdsModule.createVideosAdsManager(analyticsProvider.get(), adViewProvider.get());
    return provided;
  }

  public static Factory<AdsManager> create(
      AdsModule module,
      Provider<Analytics> analyticsProvider,
      Provider<AdView> adViewProvider) {
    return new AdsModule_AdsManagerVideosFactory(module, analyticsProvider, adViewProvider);
  }

  /** Proxies {@link AdsModule#createVideosAdsManager(Analytics, AdView)}. */
  public static AdsManager proxyAdsManagerVideos(
      AdsModule instance, Analytics analytics, AdView adView) {
    return AdsModule.createVideosAdsManager(analytics, adView);
  }
}
