/*
 * Dagger factory for the primary colour as an Integer. Each get pulls a Context and
 * SharedPreferences from their providers and passes both to the module's static primaryColor,
 * boxing its int result.
 */
package com.tools.screenshot.settings.screenshot;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenshotSettingsModule_PrimaryColorFactory implements Factory<Integer> {
  private final ScreenshotSettingsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public ScreenshotSettingsModule_PrimaryColorFactory(
      ScreenshotSettingsModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> preferencesProvider) {
    // Assertions only; with them disabled, a null provider fails on the first get call instead.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Integer get() {
    // Both providers are read on every call, so a value changed in the preferences is seen by the
    // next get. The int result is boxed, so the null check has nothing to reject.
    return Preconditions.checkNotNull(
        ScreenshotSettingsModule.primaryColor(contextProvider.get(), preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry the graph uses for wiring; same as the constructor.
   */
  public static Factory<Integer> create(
      ScreenshotSettingsModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new ScreenshotSettingsModule_PrimaryColorFactory(
        module, contextProvider, preferencesProvider);
  }

  /** Proxies {@link ScreenshotSettingsModule#primaryColor(Context, SharedPreferences)}. */
  public static int proxyPrimaryColor(
      ScreenshotSettingsModule instance, Context context, SharedPreferences preferences) {
    // Returns the plain int straight from the module method, with no boxing and no null check.
    return ScreenshotSettingsModule.primaryColor(context, preferences);
  }
}
