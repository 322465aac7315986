/*
 * Supplies the @Named("screenshot_output_dir") StringPreference by calling
 * ScreenshotSettingsModule.outputDirPreference; the factory's name differs from that method's
 * name. Each get builds the preference again from the SharedPreferences provider. Because this
 * class stores no instance, sharing under the @Singleton binding has to come from outside it.
 */
package com.tools.screenshot.settings.screenshot;

import android.content.SharedPreferences;

import com.tools.screenshot.preferences.StringPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenshotSettingsModule_PathPreferenceFactory
    implements Factory<StringPreference> {
  private final ScreenshotSettingsModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ScreenshotSettingsModule_PathPreferenceFactory(
      ScreenshotSettingsModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    // With assertions enabled, a null module or provider is rejected here.
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public StringPreference get() {
    // A null StringPreference makes checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(
        ScreenshotSettingsModule.outputDirPreference(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StringPreference> create(
      ScreenshotSettingsModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    // Static alternative to the constructor, returning the factory typed as
    // Factory<StringPreference>.
    return new ScreenshotSettingsModule_PathPreferenceFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link ScreenshotSettingsModule#outputDirPreference(SharedPreferences)}. */
  public static StringPreference proxyPathPreference(
      ScreenshotSettingsModule instance, SharedPreferences settings) {
    return ScreenshotSettingsModule.outputDirPreference(settings);
  }
}
