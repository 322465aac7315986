/*
 * Wraps AdsModule.createImageSliderAdView as a Provider<AdView>. get() reads the premium flag from
 * its provider and asks the module for a banner, so a premium user gets null and anyone else gets
 * a new unloaded banner on each call. The static proxy takes the flag directly instead.
 */
package com.tools.screenshot.ads;

import android.support.annotation.Nullable;

import com.google.android.gms.ads.AdView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsModule_AdViewImageSliderFactory implements Factory<AdView>
{
  private final AdsModule module;
  private final Provider<Boolean> isPremiumUserProvider;

  public AdsModule_AdViewImageSliderFactory(
      AdsModule module, Provider<Boolean> isPremiumUserProvider)
  {
    // Asserts apply only when assertions are enabled, so a null argument may otherwise pass
    // unnoticed until get().
    assert module != null;
    this.module = module;
    assert isPremiumUserProvider != null;
    this.isPremiumUserProvider = isPremiumUserProvider;
  }

  @Override
  @Nullable
  public AdView get()
  {
    // Each call creates a separate AdView; no instance is reused between calls.
    return module.createImageSliderAdView(isPremiumUserProvider.get());
  }

  public static Factory<AdView> create(
      AdsModule module, Provider<Boolean> isPremiumUserProvider)
  {
    return new AdsModule_AdViewImageSliderFactory(module, isPremiumUserProvider);
  }

  /** Proxies {@link AdsModule#createImageSliderAdView(boolean)}. */
  public static AdView proxyAdViewImageSlider(
      AdsModule instance, boolean isPremiumUser)
  {
    return instance.createImageSliderAdView(isPremiumUser);
  }
}
