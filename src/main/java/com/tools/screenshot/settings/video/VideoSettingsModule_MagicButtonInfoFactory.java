/*
 * Dagger factory for MagicButtonInfo. Each get takes the current SharedPreferences from its
 * provider and passes them to the static createMagicButtonInfo, so the enabled flag and border
 * flag reflect the preferences at the time of the call.
 */
package com.tools.screenshot.settings.video;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoSettingsModule_MagicButtonInfoFactory
    implements Factory<VideoSettingsModule.MagicButtonInfo> {
  private final VideoSettingsModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public VideoSettingsModule_MagicButtonInfoFactory(
      VideoSettingsModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public final VideoSettingsModule.MagicButtonInfo get() {
    // checkNotNull either returns the value unchanged or throws a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(
        VideoSettingsModule.createMagicButtonInfo(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoSettingsModule.MagicButtonInfo> create(
      VideoSettingsModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new VideoSettingsModule_MagicButtonInfoFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link VideoSettingsModule#createMagicButtonInfo(SharedPreferences)}. */
  public static VideoSettingsModule.MagicButtonInfo proxyMagicButtonInfo(
      VideoSettingsModule instance, SharedPreferences prefs) {
    return VideoSettingsModule.createMagicButtonInfo(prefs);
  }
}
