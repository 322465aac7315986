/*
 * Supplies an interstitial ad by calling the module's createInterstitialAd with the user's premium
 * flag and one fixed ad unit id, which separates this ad from those of its sibling factories.
 */
package com.tools.screenshot.ads;

import android.support.annotation.Nullable;

import com.google.android.gms.ads.InterstitialAd;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsModule_InterstitialAdVideoMergedFactory
    implements Factory<InterstitialAd> {
  private final AdsModule module;

  private final Provider<Boolean> premiumUserProvider;

  public AdsModule_InterstitialAdVideoMergedFactory(
      AdsModule module, Provider<Boolean> premiumUserProvider) {
    // Asserts run only when assertions are enabled, so a null module is otherwise caught at the
    // first get().
    assert module != null;
    this.module = module;
    assert premiumUserProvider != null;
    this.premiumUserProvider = premiumUserProvider;
  }

  @Override
  @Nullable
  public InterstitialAd get() {
    // The premium flag is read from its provider on each call, and this class caches nothing.
    InterstitialAd provided =
        module.createInterstitialAd(premiumUserProvider.get(), "YOUR_VIDEO_MERGED_AD_UNIT_ID");
    return provided;
  }

  public static Factory<InterstitialAd> create(
      AdsModule module, Provider<Boolean> premiumUserProvider) {
    return new AdsModule_InterstitialAdVideoMergedFactory(module, premiumUserProvider);
  }

  /** Proxies {@link AdsModule#createInterstitialAd(boolean, String)}. */
  public static InterstitialAd proxyInterstitialAdVideoMerged(
      AdsModule instance, boolean premiumUser) {
    // The caller passes the premium flag directly, so no provider is consulted.
    return instance.createInterstitialAd(premiumUser, "YOUR_VIDEO_MERGED_AD_UNIT_ID");
  }
}
