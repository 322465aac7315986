/*
 * Builds VideoSettingsModule.VideoInfo for injection from a Context and a SharedPreferences, each
 * fetched from its provider every time get() runs. The static VideoSettingsModule.createVideoInfo
 * does the work, and a null return is converted into a NullPointerException with a fixed message.
 * The proxy method offers the same construction without going through providers.
 */
package com.tools.screenshot.settings.video;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoSettingsModule_VideoInfoFactory
    implements Factory<VideoSettingsModule.VideoInfo> {
  private final VideoSettingsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public VideoSettingsModule_VideoInfoFactory(
      VideoSettingsModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // These asserts are skipped unless the JVM runs with assertions enabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public VideoSettingsModule.VideoInfo get() {
    // Context is obtained before preferences because arguments evaluate left to right; a fresh
    // VideoInfo is requested on each call unless the providers are scoped.
    return Preconditions.checkNotNull(
        VideoSettingsModule.createVideoInfo(contextProvider.get(), sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoSettingsModule.VideoInfo> create(
      VideoSettingsModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new VideoSettingsModule_VideoInfoFactory(
        module, contextProvider, sharedPreferencesProvider);
  }

  /** Proxies {@link VideoSettingsModule#createVideoInfo(Context, SharedPreferences)}. */
  public static VideoSettingsModule.VideoInfo proxyVideoInfo(
      VideoSettingsModule instance, Context context, SharedPreferences sharedPreferences) {
    return VideoSettingsModule.createVideoInfo(context, sharedPreferences);
  }
}
