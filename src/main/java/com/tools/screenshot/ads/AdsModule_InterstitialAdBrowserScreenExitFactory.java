/*
 * Supplies an InterstitialAd for the browser screen exit by asking the stored AdsModule instance
 * to build one from the premium-user flag and a fixed ad unit id. createInterstitialAd is an
 * instance method, so the module kept at construction is used on every get(). The proxy instead
 * uses whichever instance the caller passes.
 */
package com.tools.screenshot.ads;

import android.support.annotation.Nullable;

import com.google.android.gms.ads.InterstitialAd;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsModule_InterstitialAdBrowserScreenExitFactory
    implements Factory<InterstitialAd> {
  private final AdsModule module;

  private final Provider<Boolean> premiumUserProvider;

  public AdsModule_InterstitialAdBrowserScreenExitFactory(
      AdsModule module, Provider<Boolean> premiumUserProvider) {
    assert module != null;
    this.module = module;
    assert premiumUserProvider != null;
    this.premiumUserProvider = premiumUserProvider;
  }

  @Override
  @Nullable
  public InterstitialAd get() {
    // A null Boolean from the provider would throw NullPointerException when unboxed for the
    // boolean parameter.
    InterstitialAd provided =
        module.createInterstitialAd(premiumUserProvider.get(), "YOUR_BROWSER_SCREEN_EXIT_AD_UNIT_ID");
    return provided;
  }

  public static Factory<InterstitialAd> create(
      AdsModule module, Provider<Boolean> premiumUserProvider) {
    return new AdsModule_InterstitialAdBrowserScreenExitFactory(module, premiumUserProvider);
  }

  /** Proxies {@link AdsModule#createInterstitialAd(boolean, String)}. */
  public static InterstitialAd proxyInterstitialAdBrowserScreenExit(
      AdsModule instance, boolean premiumUser) {
    return instance.createInterstitialAd(premiumUser, "YOUR_BROWSER_SCREEN_EXIT_AD_UNIT_ID");
  }
}
