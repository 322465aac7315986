/*
 * Supplies the unqualified Bitmap.CompressFormat binding by calling
 * ScreenshotSettingsModule.compressFormat with the SharedPreferences taken from its provider. The
 * value is computed on every get, so each consumer sees the format stored at that moment.
 */
package com.tools.screenshot.settings.screenshot;

import android.content.SharedPreferences;
import android.graphics.Bitmap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenshotSettingsModule_CompressFormatFactory
    implements Factory<Bitmap.CompressFormat> {
  private final ScreenshotSettingsModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ScreenshotSettingsModule_CompressFormatFactory(
      ScreenshotSettingsModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    // With assertions enabled, null arguments fail at construction instead of inside get.
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public Bitmap.CompressFormat get() {
    // If compressFormat returns null, Preconditions.checkNotNull throws a NullPointerException
    // carrying this message, so the failure shows at injection rather than later in the caller.
    return Preconditions.checkNotNull(
        ScreenshotSettingsModule.compressFormat(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor; it returns the factory typed as
   * Factory<Bitmap.CompressFormat>.
   */
  public static Factory<Bitmap.CompressFormat> create(
      ScreenshotSettingsModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ScreenshotSettingsModule_CompressFormatFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link ScreenshotSettingsModule#compressFormat(SharedPreferences)}. */
  public static Bitmap.CompressFormat proxyCompressFormat(
      ScreenshotSettingsModule instance, SharedPreferences settings) {
    return ScreenshotSettingsModule.compressFormat(settings);
  }
}
