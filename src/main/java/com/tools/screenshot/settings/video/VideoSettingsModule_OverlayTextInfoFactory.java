/*
 * Dagger factory for OverlayTextInfo. Each get takes the current Context and SharedPreferences
 * from its providers and delegates to the static createOverlayTextInfo. Every call therefore
 * captures the overlay text, colors, size and style as they are stored at that moment.
 */
package com.tools.screenshot.settings.video;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoSettingsModule_OverlayTextInfoFactory
    implements Factory<VideoSettingsModule.OverlayTextInfo> {
  private final VideoSettingsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public VideoSettingsModule_OverlayTextInfoFactory(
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
  public final VideoSettingsModule.OverlayTextInfo get() {
    // A null from createOverlayTextInfo becomes a NullPointerException with this message instead
    // of reaching the caller.
    return Preconditions.checkNotNull(
        VideoSettingsModule.createOverlayTextInfo(contextProvider.get(), sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoSettingsModule.OverlayTextInfo> create(
      VideoSettingsModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new VideoSettingsModule_OverlayTextInfoFactory(
        module, contextProvider, sharedPreferencesProvider);
  }

  /** Proxies {@link VideoSettingsModule#createOverlayTextInfo(Context, SharedPreferences)}. */
  public static VideoSettingsModule.OverlayTextInfo proxyOverlayTextInfo(
      VideoSettingsModule instance, Context context, SharedPreferences sharedPreferences) {
    return VideoSettingsModule.createOverlayTextInfo(context, sharedPreferences);
  }
}
