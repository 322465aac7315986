/*
 * Supplies an AppNativeAd through the static AdsModule.createRecordNativeAd from a Context and two
 * Boolean flags, a premium-user flag and a can-record flag, which get() reads from providers. The
 * constructor or create() stores the module and the three providers. Every get() call reads all
 * three again and calls the creator again, and the proxy does the same with values the caller
 * supplies.
 */
package com.tools.screenshot.ads;

import android.content.Context;
import android.support.annotation.Nullable;

import com.tools.screenshot.ads.nativeads.AppNativeAd;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsModule_AppNativeAdOverlayTriggerFactory implements Factory<AppNativeAd> {
  private final AdsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Boolean> premiumUserProvider;

  /**
   * Both Boolean providers are unboxed into the creator's boolean parameters, so a null from
   * either one throws NullPointerException inside get().
   */
  private final Provider<Boolean> canRecordProvider;

  public AdsModule_AppNativeAdOverlayTriggerFactory(
      AdsModule module,
      Provider<Context> contextProvider,
      Provider<Boolean> premiumUserProvider,
      Provider<Boolean> canRecordProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert premiumUserProvider != null;
    this.premiumUserProvider = premiumUserProvider;
    assert canRecordProvider != null;
    this.canRecordProvider = canRecordProvider;
  }

  @Override
  @Nullable
  public AppNativeAd get() {
    // Arguments are evaluated left to right, so the context is obtained first, then the premium
    // flag, then the can-record flag.
    AppNativeAd provided =
        AdsModule.createRecordNativeAd(contextProvider.get(), premiumUserProvider.get(), canRecordProvider.get());
    return provided;
  }

  public static Factory<AppNativeAd> create(
      AdsModule module,
      Provider<Context> contextProvider,
      Provider<Boolean> premiumUserProvider,
      Provider<Boolean> canRecordProvider) {
    return new AdsModule_AppNativeAdOverlayTriggerFactory(module, contextProvider, premiumUserProvider, canRecordProvider);
  }

  /** Proxies {@link AdsModule#createRecordNativeAd(Context, boolean, boolean)}. */
  public static AppNativeAd proxyAppNativeAdOverlayTrigger(
      AdsModule instance, Context context, boolean premiumUser, boolean canRecord) {
    return AdsModule.createRecordNativeAd(context, premiumUser, canRecord);
  }
}
