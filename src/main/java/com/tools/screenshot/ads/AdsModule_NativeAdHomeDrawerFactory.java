package com.tools.screenshot.ads;

import android.support.annotation.Nullable;

import com.facebook.ads.NativeAd;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a new native ad on each get(), or null for premium users. It calls createNativeAdOne
 * on the module instance, which needs the module's activity.
 */
public final class AdsModule_NativeAdHomeDrawerFactory implements Factory<NativeAd> {
  private final AdsModule module;

  private final Provider<Boolean> premiumUserProvider;

  public AdsModule_NativeAdHomeDrawerFactory(
      AdsModule module, Provider<Boolean> premiumUserProvider) {
    assert module != null;
    this.module = module;
    assert premiumUserProvider != null;
    this.premiumUserProvider = premiumUserProvider;
  }

  @Override
  @Nullable
  public NativeAd get() {
    return module.createNativeAdOne(premiumUserProvider.get());
  }

  public static Factory<NativeAd> create(
      AdsModule module, Provider<Boolean> premiumUserProvider) {
    return new AdsModule_NativeAdHomeDrawerFactory(module, premiumUserProvider);
  }

  /** Proxies {@link AdsModule#createNativeAdOne(boolean)}. */
  public static NativeAd proxyNativeAdHomeDrawer(AdsModule instance, boolean premiumUser) {
    return instance.createNativeAdOne(premiumUser);
  }
}
