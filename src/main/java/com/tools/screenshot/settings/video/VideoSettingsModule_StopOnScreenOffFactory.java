/*
 * Supplies the stop-on-screen-off flag, derived from a VideoSettingsModule.StopOptions rather than
 * from preferences directly. Each get() obtains StopOptions from its provider and hands it to the
 * static provideStopOnScreenOff. So this flag depends on the StopOptions binding being resolvable
 * first, and a null result is rejected with an exception.
 */
package com.tools.screenshot.settings.video;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoSettingsModule_StopOnScreenOffFactory implements Factory<Boolean> {
  private final VideoSettingsModule module;

  private final Provider<VideoSettingsModule.StopOptions> stopOptionsProvider;

  public VideoSettingsModule_StopOnScreenOffFactory(
      VideoSettingsModule module,
      Provider<VideoSettingsModule.StopOptions> stopOptionsProvider) {
    assert module != null;
    this.module = module;
    assert stopOptionsProvider != null;
    this.stopOptionsProvider = stopOptionsProvider;
  }

  @Override
  public Boolean get() {
    // Whether StopOptions is rebuilt or shared between calls depends on how its provider is bound,
    // not on this factory.
    return Preconditions.checkNotNull(
        VideoSettingsModule.provideStopOnScreenOff(stopOptionsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(
      VideoSettingsModule module,
      Provider<VideoSettingsModule.StopOptions> stopOptionsProvider) {
    return new VideoSettingsModule_StopOnScreenOffFactory(module, stopOptionsProvider);
  }

  /** Proxies {@link VideoSettingsModule#provideStopOnScreenOff(VideoSettingsModule.StopOptions)}. */
  public static boolean proxyStopOnScreenOff(
      VideoSettingsModule instance, VideoSettingsModule.StopOptions stopOptions) {
    // The proxy takes a ready StopOptions, so callers outside injection must build one themselves,
    // e.g. via the StopOptions factory proxy.
    return VideoSettingsModule.provideStopOnScreenOff(stopOptions);
  }
}
