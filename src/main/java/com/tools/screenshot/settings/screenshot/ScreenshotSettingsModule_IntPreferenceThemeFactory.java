/*
 * Supplies an IntPreference by calling ScreenshotSettingsModule.themePreference; the factory's
 * name differs from that method's name. Each get pulls SharedPreferences from the provider and
 * returns a new object. The module method is unscoped, so separate injections receive separate
 * IntPreference instances.
 */
package com.tools.screenshot.settings.screenshot;

import android.content.SharedPreferences;

import com.tools.screenshot.preferences.IntPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenshotSettingsModule_IntPreferenceThemeFactory
    implements Factory<IntPreference> {
  private final ScreenshotSettingsModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ScreenshotSettingsModule_IntPreferenceThemeFactory(
      ScreenshotSettingsModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    // With assertions enabled, a null module or provider fails at construction.
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public IntPreference get() {
    // A null IntPreference makes checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(
        ScreenshotSettingsModule.themePreference(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IntPreference> create(
      ScreenshotSettingsModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    // Static alternative to the constructor, returning the factory typed as
    // Factory<IntPreference>.
    return new ScreenshotSettingsModule_IntPreferenceThemeFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link ScreenshotSettingsModule#themePreference(SharedPreferences)}. */
  public static IntPreference proxyIntPreferenceTheme(
      ScreenshotSettingsModule instance, SharedPreferences settings) {
    return ScreenshotSettingsModule.themePreference(settings);
  }
}
