/*
 * Supplies a BoolPreference by calling
 * ScreenshotSettingsModule.displayMessageAfterCapturePreference; the factory's short name differs
 * from that method's name. Each get fetches SharedPreferences and builds a fresh object. Because
 * this class keeps no instance between calls, the one-per-component sharing of the @Singleton
 * binding does not come from here.
 */
package com.tools.screenshot.settings.screenshot;

import android.content.SharedPreferences;

import com.tools.screenshot.preferences.BoolPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenshotSettingsModule_DisplayMessageFactory
    implements Factory<BoolPreference> {
  private final ScreenshotSettingsModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ScreenshotSettingsModule_DisplayMessageFactory(
      ScreenshotSettingsModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    // With assertions enabled, a null module or provider fails at construction.
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public BoolPreference get() {
    // A null BoolPreference from the module makes checkNotNull throw a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        ScreenshotSettingsModule.displayMessageAfterCapturePreference(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BoolPreference> create(
      ScreenshotSettingsModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    // Static alternative to the constructor, returning the factory typed as
    // Factory<BoolPreference>.
    return new ScreenshotSettingsModule_DisplayMessageFactory(module, sharedPreferencesProvider);
  }

  /**
   * Proxies {@link ScreenshotSettingsModule#displayMessageAfterCapturePreference(SharedPreferences)}.
   */
  public static BoolPreference proxyDisplayMessage(
      ScreenshotSettingsModule instance, SharedPreferences sharedPreferences) {
    return ScreenshotSettingsModule.displayMessageAfterCapturePreference(sharedPreferences);
  }
}
