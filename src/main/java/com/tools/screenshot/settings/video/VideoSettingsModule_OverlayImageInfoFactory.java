/*
 * Dagger factory for OverlayImageInfo. Each get takes the current Context and SharedPreferences
 * from its providers and delegates to the static createOverlayImageInfo. Every call therefore
 * returns a new object holding the show flag, pixel size and opacity as stored at that moment.
 */
package com.tools.screenshot.settings.video;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoSettingsModule_OverlayImageInfoFactory
    implements Factory<VideoSettingsModule.OverlayImageInfo> {
  private final VideoSettingsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public VideoSettingsModule_OverlayImageInfoFactory(
      VideoSettingsModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public final VideoSettingsModule.OverlayImageInfo get() {
    // Guards the injection site against a null result by throwing a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        VideoSettingsModule.createOverlayImageInfo(contextProvider.get(), sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoSettingsModule.OverlayImageInfo> create(
      VideoSettingsModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new VideoSettingsModule_OverlayImageInfoFactory(
        module, contextProvider, sharedPreferencesProvider);
  }

  /** Proxies {@link VideoSettingsModule#createOverlayImageInfo(Context, SharedPreferences)}. */
  public static VideoSettingsModule.OverlayImageInfo proxyOverlayImageInfo(
      VideoSettingsModule instance, Context context, SharedPreferences sharedPreferences) {
    return VideoSettingsModule.createOverlayImageInfo(context, sharedPreferences);
  }
}
