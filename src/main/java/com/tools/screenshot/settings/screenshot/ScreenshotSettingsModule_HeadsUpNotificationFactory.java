/*
 * Dagger factory for the BoolPreference that the module's static headsUpNotificationPreference
 * returns. Each get call reads SharedPreferences from the provider and calls that method again, so
 * nothing is cached here.
 */
package com.tools.screenshot.settings.screenshot;

import android.content.SharedPreferences;
import com.tools.screenshot.preferences.BoolPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenshotSettingsModule_HeadsUpNotificationFactory
    implements Factory<BoolPreference> {
  private final ScreenshotSettingsModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public ScreenshotSettingsModule_HeadsUpNotificationFactory(
      ScreenshotSettingsModule module, Provider<SharedPreferences> preferencesProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider shows up on
    // the first get call.
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BoolPreference get() {
    // A null result from the module method throws NullPointerException with this message instead
    // of reaching the caller.
    return Preconditions.checkNotNull(
        ScreenshotSettingsModule.headsUpNotificationPreference(preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry the graph uses for wiring; same as calling the constructor.
   */
  public static Factory<BoolPreference> create(
      ScreenshotSettingsModule module, Provider<SharedPreferences> preferencesProvider) {
    return new ScreenshotSettingsModule_HeadsUpNotificationFactory(module, preferencesProvider);
  }

  /** Proxies {@link ScreenshotSettingsModule#headsUpNotificationPreference(SharedPreferences)}. */
  public static BoolPreference proxyHeadsUpNotification(
      ScreenshotSettingsModule instance, SharedPreferences preferences) {
    // Calls the module method directly and skips the null check that get applies.
    return ScreenshotSettingsModule.headsUpNotificationPreference(preferences);
  }
}
