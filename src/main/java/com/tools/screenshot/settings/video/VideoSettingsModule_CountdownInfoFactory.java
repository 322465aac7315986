/*
 * Dagger factory for CountdownInfo. Each get takes the current Context and SharedPreferences from
 * its providers and delegates to the static createCountdownInfo. The countdown flag and duration
 * are therefore reread on every call, and the duration is 0 whenever the countdown is off.
 */
package com.tools.screenshot.settings.video;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoSettingsModule_CountdownInfoFactory
    implements Factory<VideoSettingsModule.CountdownInfo> {
  private final VideoSettingsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public VideoSettingsModule_CountdownInfoFactory(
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
  public final VideoSettingsModule.CountdownInfo get() {
    // A null from the provider method is turned into a NullPointerException with this message
    // instead of being handed to the injection site.
    return Preconditions.checkNotNull(
        VideoSettingsModule.createCountdownInfo(contextProvider.get(), sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoSettingsModule.CountdownInfo> create(
      VideoSettingsModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new VideoSettingsModule_CountdownInfoFactory(
        module, contextProvider, sharedPreferencesProvider);
  }

  /** Proxies {@link VideoSettingsModule#createCountdownInfo(Context, SharedPreferences)}. */
  public static VideoSettingsModule.CountdownInfo proxyCountdownInfo(
      VideoSettingsModule instance, Context context, SharedPreferences sharedPreferences) {
    return VideoSettingsModule.createCountdownInfo(context, sharedPreferences);
  }
}
