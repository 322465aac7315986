/*
 * Dagger factory for the BoolPreference that the module's static toggleOverlayTriggerPreference
 * returns. Each get reads SharedPreferences from the provider and calls that method again, with no
 * caching.
 */
package com.tools.screenshot.settings.screenshot;

import android.content.SharedPreferences;
import com.tools.screenshot.preferences.BoolPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenshotSettingsModule_ToggleOverlayTriggerFactory
    implements Factory<BoolPreference> {
  private final ScreenshotSettingsModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public ScreenshotSettingsModule_ToggleOverlayTriggerFactory(
      ScreenshotSettingsModule module, Provider<SharedPreferences> preferencesProvider) {
    // Assertions only; with them disabled, a null provider fails on the first get call.
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BoolPreference get() {
    // A null result from the module method throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        ScreenshotSettingsModule.toggleOverlayTriggerPreference(preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BoolPreference> create(
      ScreenshotSettingsModule module, Provider<SharedPreferences> preferencesProvider) {
    // Static entry the graph uses for wiring; same as the constructor.
    return new ScreenshotSettingsModule_ToggleOverlayTriggerFactory(module, preferencesProvider);
  }

  /** Proxies {@link ScreenshotSettingsModule#toggleOverlayTriggerPreference(SharedPreferences)}. */
  public static BoolPreference proxyToggleOverlayTrigger(
      ScreenshotSettingsModule instance, SharedPreferences preferences) {
    // Direct call that skips the null check that get applies.
    return ScreenshotSettingsModule.toggleOverlayTriggerPreference(preferences);
  }
}
