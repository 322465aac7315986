/*
 * Supplies the @ImageFormat String[] list by calling ScreenshotSettingsModule.imageFormats with a
 * Context from its provider. Each get calls the module again. This class holds no array of its own
 * between calls.
 */
package com.tools.screenshot.settings.screenshot;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenshotSettingsModule_ImageFormatsFactory implements Factory<String[]> {
  private final ScreenshotSettingsModule module;

  private final Provider<Context> contextProvider;

  public ScreenshotSettingsModule_ImageFormatsFactory(
      ScreenshotSettingsModule module, Provider<Context> contextProvider) {
    // With assertions enabled, a null module or context provider fails here.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public String[] get() {
    // A null array from imageFormats makes checkNotNull throw a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        ScreenshotSettingsModule.imageFormats(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String[]> create(
      ScreenshotSettingsModule module, Provider<Context> contextProvider) {
    return new ScreenshotSettingsModule_ImageFormatsFactory(module, contextProvider);
  }

  /** Proxies {@link ScreenshotSettingsModule#imageFormats(Context)}. */
  public static String[] proxyImageFormats(ScreenshotSettingsModule instance, Context context) {
    return ScreenshotSettingsModule.imageFormats(context);
  }
}
