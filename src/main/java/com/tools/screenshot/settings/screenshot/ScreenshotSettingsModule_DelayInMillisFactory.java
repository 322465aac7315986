/*
 * Supplies the @ScreenshotDelay long by calling ScreenshotSettingsModule.delayInMillis with the
 * SharedPreferences from its provider. Each get reads the setting anew, so a delay changed in
 * settings applies to the next consumer. The static proxy returns the same value as a primitive.
 */
package com.tools.screenshot.settings.screenshot;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenshotSettingsModule_DelayInMillisFactory implements Factory<Long> {
  private final ScreenshotSettingsModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ScreenshotSettingsModule_DelayInMillisFactory(
      ScreenshotSettingsModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    // With assertions enabled, a null module or provider is rejected here.
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public Long get() {
    // delayInMillis returns a primitive long, which autoboxing turns into the Long that
    // Factory<Long> requires.
    return Preconditions.checkNotNull(
        ScreenshotSettingsModule.delayInMillis(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Long> create(
      ScreenshotSettingsModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ScreenshotSettingsModule_DelayInMillisFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link ScreenshotSettingsModule#delayInMillis(SharedPreferences)}. */
  public static long proxyDelayInMillis(
      ScreenshotSettingsModule instance, SharedPreferences sharedPreferences) {
    // Returns the primitive long directly, with no boxing or null check.
    return ScreenshotSettingsModule.delayInMillis(sharedPreferences);
  }
}
