/*
 * Supplies the @ImageFormat String by calling ScreenshotSettingsModule.imageFormat with a Context
 * and a SharedPreferences, each pulled from its own provider. Nothing is cached, so each get
 * reflects the format stored at that moment. That matters to the ImageGenerator factory, which
 * asks for this value every time it builds a generator.
 */
package com.tools.screenshot.settings.screenshot;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenshotSettingsModule_ImageFormatFactory implements Factory<String> {
  private final ScreenshotSettingsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ScreenshotSettingsModule_ImageFormatFactory(
      ScreenshotSettingsModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // With assertions enabled, any null argument among the three fails here.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public String get() {
    // Both providers are queried on every call, Context first. A null format string makes
    // checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(
        ScreenshotSettingsModule.imageFormat(contextProvider.get(), sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(
      ScreenshotSettingsModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Static alternative to the constructor, taking the same three arguments in the same order.
    return new ScreenshotSettingsModule_ImageFormatFactory(
        module, contextProvider, sharedPreferencesProvider);
  }

  /** Proxies {@link ScreenshotSettingsModule#imageFormat(Context, SharedPreferences)}. */
  public static String proxyImageFormat(
      ScreenshotSettingsModule instance, Context context, SharedPreferences settings) {
    return ScreenshotSettingsModule.imageFormat(context, settings);
  }
}
