/*
 * Supplies the show-touches flag for injection by reading it from a SharedPreferences taken from
 * the provider on every get(). The static VideoSettingsModule.provideShowTouches does the reading,
 * and a null result raises an exception instead of reaching the caller. The proxy method skips the
 * provider and calls the same static method directly.
 */
package com.tools.screenshot.settings.video;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoSettingsModule_ShowTouchesFactory implements Factory<Boolean> {
  private final VideoSettingsModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public VideoSettingsModule_ShowTouchesFactory(
      VideoSettingsModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    // Asserts only fire when assertions are enabled at run time.
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public Boolean get() {
    // Each call asks the provider again, so the value reflects the preferences at call time rather
    // than at construction.
    return Preconditions.checkNotNull(
        VideoSettingsModule.provideShowTouches(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(
      VideoSettingsModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new VideoSettingsModule_ShowTouchesFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link VideoSettingsModule#provideShowTouches(SharedPreferences)}. */
  public static boolean proxyShowTouches(
      VideoSettingsModule instance, SharedPreferences sharedPreferences) {
    return VideoSettingsModule.provideShowTouches(sharedPreferences);
  }
}
