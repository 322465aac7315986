/*
 * Supplies the video file generator to the injector. Each get() pulls the video info and the date
 * format from their providers and hands them to the module's static builder, and a null result is
 * turned into an exception. The proxy gives the same build from plain values without providers.
 */
package com.tools.screenshot.helpers;

import com.tools.screenshot.helpers.video.VideoFileGenerator;
import com.tools.screenshot.settings.video.VideoSettingsModule;

import dagger.internal.Factory;

import java.text.SimpleDateFormat;

import javax.inject.Provider;

public final class HelperModule_FileGeneratorFactory implements Factory<VideoFileGenerator> {

  private final HelperModule module;
  private final Provider<VideoSettingsModule.VideoInfo> videoInfoProvider;
  private final Provider<SimpleDateFormat> fileFormatProvider;

  public HelperModule_FileGeneratorFactory(
      HelperModule module,
      Provider<VideoSettingsModule.VideoInfo> videoInfoProvider,
      Provider<SimpleDateFormat> fileFormatProvider) {
    // These checks run only when the runtime enables assertions; otherwise a null provider only
    // surfaces later, as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert videoInfoProvider != null;
    this.videoInfoProvider = videoInfoProvider;
    assert fileFormatProvider != null;
    this.fileFormatProvider = fileFormatProvider;
  }

  @Override
  public final VideoFileGenerator get() {
    VideoFileGenerator provided =
        HelperModule.createVideoFileGenerator(videoInfoProvider.get(), fileFormatProvider.get());
    // The binding is not declared nullable, so a null from the builder fails injection here
    // instead of being passed on to the consumer.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<VideoFileGenerator> create(
      HelperModule module,
      Provider<VideoSettingsModule.VideoInfo> videoInfoProvider,
      Provider<SimpleDateFormat> fileFormatProvider) {
    return new HelperModule_FileGeneratorFactory(module, videoInfoProvider, fileFormatProvider);
  }

  /**
   * Proxies {@link HelperModule#createVideoFileGenerator(VideoSettingsModule.VideoInfo, SimpleDateFormat)}.
   */
  public static VideoFileGenerator proxyFileGenerator(HelperModule instance, VideoSettingsModule.VideoInfo videoInfo, SimpleDateFormat fileFormat) {
    return HelperModule.createVideoFileGenerator(videoInfo, fileFormat);
  }
}
