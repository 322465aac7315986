/*
 * Supplies the @OutputDir File by calling ScreenshotSettingsModule.outputDir with the
 * SharedPreferences from its provider. Each get re-reads the setting, so a directory changed in
 * settings is used by the next consumer, including the ImageGenerator factory.
 */
package com.tools.screenshot.settings.screenshot;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class ScreenshotSettingsModule_OutputDirFactory implements Factory<File> {
  private final ScreenshotSettingsModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ScreenshotSettingsModule_OutputDirFactory(
      ScreenshotSettingsModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    // With assertions enabled, a null module or provider fails at construction.
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public File get() {
    // If the setting yields no File, checkNotNull throws a NullPointerException with this message
    // instead of handing a null directory onward.
    return Preconditions.checkNotNull(
        ScreenshotSettingsModule.outputDir(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<File> create(
      ScreenshotSettingsModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ScreenshotSettingsModule_OutputDirFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link ScreenshotSettingsModule#outputDir(SharedPreferences)}. */
  public static File proxyOutputDir(
      ScreenshotSettingsModule instance, SharedPreferences settings) {
    return ScreenshotSettingsModule.outputDir(settings);
  }
}
