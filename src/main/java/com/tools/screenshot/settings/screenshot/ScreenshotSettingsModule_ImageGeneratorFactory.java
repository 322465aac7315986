/*
 * Builds an ImageGenerator on each get by pulling an output directory and an image format from two
 * providers and passing them to ScreenshotSettingsModule.imageGenerator. Since both providers are
 * queried on every call, each new generator captures the directory and format current at that
 * moment. Generators built earlier keep their old values.
 */
package com.tools.screenshot.settings.screenshot;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class ScreenshotSettingsModule_ImageGeneratorFactory
    implements Factory<ImageGenerator> {
  private final ScreenshotSettingsModule module;

  private final Provider<File> outputDirProvider;

  private final Provider<String> imageFormatProvider;

  public ScreenshotSettingsModule_ImageGeneratorFactory(
      ScreenshotSettingsModule module,
      Provider<File> outputDirProvider,
      Provider<String> imageFormatProvider) {
    // With assertions enabled, a null module or either provider fails here.
    assert module != null;
    this.module = module;
    assert outputDirProvider != null;
    this.outputDirProvider = outputDirProvider;
    assert imageFormatProvider != null;
    this.imageFormatProvider = imageFormatProvider;
  }

  @Override
  public ImageGenerator get() {
    // The directory is fetched before the format. A null ImageGenerator makes checkNotNull throw a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        ScreenshotSettingsModule.imageGenerator(outputDirProvider.get(), imageFormatProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImageGenerator> create(
      ScreenshotSettingsModule module,
      Provider<File> outputDirProvider,
      Provider<String> imageFormatProvider) {
    // Static alternative to the constructor; the directory provider comes before the format
    // provider, matching the constructor.
    return new ScreenshotSettingsModule_ImageGeneratorFactory(
        module, outputDirProvider, imageFormatProvider);
  }

  /** Proxies {@link ScreenshotSettingsModule#imageGenerator(File, String)}. */
  public static ImageGenerator proxyImageGenerator(
      ScreenshotSettingsModule instance, File outputDir, String imageFormat) {
    return ScreenshotSettingsModule.imageGenerator(outputDir, imageFormat);
  }
}
