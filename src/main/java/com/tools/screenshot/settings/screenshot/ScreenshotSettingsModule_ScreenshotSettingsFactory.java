/*
 * Dagger factory for ScreenshotSettings. Each get reads an ISharedPreferences from its provider
 * and builds the result with the module's static screenshotSettings, so each request gets what
 * that method returns for the current store.
 */
package com.tools.screenshot.settings.screenshot;

import ab.preferences.ISharedPreferences;

import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenshotSettingsModule_ScreenshotSettingsFactory
    implements Factory<ScreenshotSettings> {
  private final ScreenshotSettingsModule module;

  private final Provider<ISharedPreferences> preferencesProvider;

  public ScreenshotSettingsModule_ScreenshotSettingsFactory(
      ScreenshotSettingsModule module, Provider<ISharedPreferences> preferencesProvider) {
    // Assertions only; with them disabled, a null provider fails on the first get call.
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ScreenshotSettings get() {
    // A null from screenshotSettings throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        ScreenshotSettingsModule.screenshotSettings(preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScreenshotSettings> create(
      ScreenshotSettingsModule module, Provider<ISharedPreferences> preferencesProvider) {
    // Static entry the graph uses for wiring; same as the constructor.
    return new ScreenshotSettingsModule_ScreenshotSettingsFactory(module, preferencesProvider);
  }

  /** Proxies {@link ScreenshotSettingsModule#screenshotSettings(ISharedPreferences)}. */
  public static ScreenshotSettings proxyScreenshotSettings(
      ScreenshotSettingsModule instance, ISharedPreferences preferences) {
    // Direct call that skips the null check get applies.
    return ScreenshotSettingsModule.screenshotSettings(preferences);
  }
}
