/*
 * Dagger factory for the recording file-name format. It takes no dependencies, and each get
 * returns whatever createFileNameFormat builds.
 */
package com.tools.screenshot.settings.video;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.SimpleDateFormat;

public final class VideoSettingsModule_FileNameFormatFactory
    implements Factory<SimpleDateFormat> {
  private final VideoSettingsModule module;

  public VideoSettingsModule_FileNameFormatFactory(VideoSettingsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final SimpleDateFormat get() {
    // A null result would throw a NullPointerException with this message.
    return Preconditions.checkNotNull(
        VideoSettingsModule.createFileNameFormat(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SimpleDateFormat> create(VideoSettingsModule module) {
    return new VideoSettingsModule_FileNameFormatFactory(module);
  }

  /** Proxies {@link VideoSettingsModule#createFileNameFormat()}. */
  public static SimpleDateFormat proxyFileNameFormat(VideoSettingsModule instance) {
    return VideoSettingsModule.createFileNameFormat();
  }
}
