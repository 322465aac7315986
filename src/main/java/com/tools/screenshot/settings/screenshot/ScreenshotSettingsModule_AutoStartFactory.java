/*
 * Wraps ScreenshotSettingsModule.autoStart in Dagger's Factory interface. The constructor, or
 * create, stores a SharedPreferences provider. Each get then pulls SharedPreferences from that
 * provider and calls the static method again, so no value is cached here. The static proxy calls
 * the same method directly, without a Factory.
 */
package com.tools.screenshot.settings.screenshot;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenshotSettingsModule_AutoStartFactory implements Factory<Boolean> {
  private final ScreenshotSettingsModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ScreenshotSettingsModule_AutoStartFactory(
      ScreenshotSettingsModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    // With assertions enabled, a null module or provider fails here rather than at the first get.
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public Boolean get() {
    // The primitive boolean from autoStart is boxed to Boolean before the null check.
    return Preconditions.checkNotNull(
        ScreenshotSettingsModule.autoStart(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(
      ScreenshotSettingsModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ScreenshotSettingsModule_AutoStartFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link ScreenshotSettingsModule#autoStart(SharedPreferences)}. */
  public static boolean proxyAutoStart(
      ScreenshotSettingsModule instance, SharedPreferences settings) {
    return ScreenshotSettingsModule.autoStart(settings);
  }
}
