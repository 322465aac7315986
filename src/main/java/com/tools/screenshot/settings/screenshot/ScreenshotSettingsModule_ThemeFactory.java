/*
 * Dagger factory for the theme style resource as an Integer. Each get passes the provider's
 * SharedPreferences to the module's static themeResource and boxes the result.
 */
package com.tools.screenshot.settings.screenshot;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenshotSettingsModule_ThemeFactory implements Factory<Integer> {
  private final ScreenshotSettingsModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public ScreenshotSettingsModule_ThemeFactory(
      ScreenshotSettingsModule module, Provider<SharedPreferences> preferencesProvider) {
    // Assertions only; with them disabled, a null provider fails on the first get call.
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Integer get() {
    // The store is read on every call, so a theme picked since the last call is returned. The
    // boxed int can never be null.
    return Preconditions.checkNotNull(
        ScreenshotSettingsModule.themeResource(preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(
      ScreenshotSettingsModule module, Provider<SharedPreferences> preferencesProvider) {
    // Static entry the graph uses for wiring.
    return new ScreenshotSettingsModule_ThemeFactory(module, preferencesProvider);
  }

  /** Proxies {@link ScreenshotSettingsModule#themeResource(SharedPreferences)}. */
  public static int proxyTheme(
      ScreenshotSettingsModule instance, SharedPreferences preferences) {
    // Returns the unboxed int with no null check.
    return ScreenshotSettingsModule.themeResource(preferences);
  }
}
