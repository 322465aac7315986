package com.tools.screenshot.ads;

import android.support.annotation.Nullable;

import com.facebook.ads.NativeAd;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The native ad the settings ads manager is given: a new one on each get(), or null for premium
 * users. It calls createNativeAdThree on the module instance, which needs the module's activity.
 */
public final class AdsModule_NativeAdSettingsFactory implements Factory<NativeAd> {
  private final AdsModule module;

  private final Provider<Boolean> premiumUserProvider;

  public AdsModule_NativeAdSettingsFactory(
      AdsModule module, Provider<Boolean> premiumUserProvider) {
    assert module != null;
    this.module = module;
    assert premiumUserProvider != null;
    this.premiumUserProvider = premiumUserProvider;
  }

  @Override
  @Nullable
  public NativeAd get() {
    return module.createNativeAdThree(premiumUserProvider.get());
  }

  public static Factory<NativeAd> create(
      AdsModule module, Provider<Boolean> premiumUserProvider) {
    return new AdsModule_NativeAdSettingsFactory(module, premiumUserProvider);
  }

  /** Proxies {@link AdsModule#createNativeAdThree(boolean)}. */
  public static NativeAd proxyNativeAdSettings(AdsModule instance, boolean premiumUser) {
    return instance.createNativeAdThree(premiumUser);
  }
}
