/*
 * Dagger factory for the BoolPreference returned by the module's static
 * vibrateAfterCapturePreference. Each get reads SharedPreferences from the provider and calls that
 * method again.
 */
package com.tools.screenshot.settings.screenshot;

import android.content.SharedPreferences;
import com.tools.screenshot.preferences.BoolPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenshotSettingsModule_VibrateFactory implements Factory<BoolPreference> {
  private final ScreenshotSettingsModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public ScreenshotSettingsModule_VibrateFactory(
      ScreenshotSettingsModule module, Provider<SharedPreferences> preferencesProvider) {
    // Assertions only; with them disabled, a null provider fails on the first get call.
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BoolPreference get() {
    // A null from the module method throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        ScreenshotSettingsModule.vibrateAfterCapturePreference(preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BoolPreference> create(
      ScreenshotSettingsModule module, Provider<SharedPreferences> preferencesProvider) {
    // Static entry the graph uses for wiring; same as the constructor.
    return new ScreenshotSettingsModule_VibrateFactory(module, preferencesProvider);
  }

  /** Proxies {@link ScreenshotSettingsModule#vibrateAfterCapturePreference(SharedPreferences)}. */
  public static BoolPreference proxyVibrate(
      ScreenshotSettingsModule instance, SharedPreferences preferences) {
    // Direct call with no null check, unlike get.
    return ScreenshotSettingsModule.vibrateAfterCapturePreference(preferences);
  }
}
