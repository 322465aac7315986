/*
 * Supplies a Recorder by calling the static RecorderModule.getRecorder with the context,
 * configuration and video info taken from their providers on each get. The module instance is
 * stored but not needed for that call; proxyRecorder makes the same call with plain arguments
 * instead of providers.
 */
package com.tools.screenshot.recorder;

import android.content.Context;

import com.tools.screenshot.settings.video.VideoSettingsModule;
import com.tools.screenshot.setup.Configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecorderModule_RecorderFactory implements Factory<Recorder> {
  private final RecorderModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<VideoSettingsModule.VideoInfo> videoInfoProvider;

  public RecorderModule_RecorderFactory(
      RecorderModule module,
      Provider<Context> contextProvider,
      Provider<Configuration> configurationProvider,
      Provider<VideoSettingsModule.VideoInfo> videoInfoProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider surfaces
    // later as a NullPointerException in get.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert configurationProvider != null;
    this.configurationProvider = configurationProvider;
    assert videoInfoProvider != null;
    this.videoInfoProvider = videoInfoProvider;
  }

  @Override
  public Recorder get() {
    // If getRecorder returns null, checkNotNull throws a NullPointerException with this message,
    // so callers never receive a null Recorder.
    return Preconditions.checkNotNull(
        RecorderModule.getRecorder(
            contextProvider.get(), configurationProvider.get(), videoInfoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Recorder> create(
      RecorderModule module,
      Provider<Context> contextProvider,
      Provider<Configuration> configurationProvider,
      Provider<VideoSettingsModule.VideoInfo> videoInfoProvider) {
    return new RecorderModule_RecorderFactory(
        module, contextProvider, configurationProvider, videoInfoProvider);
  }

  public static Recorder proxyRecorder(
      RecorderModule instance,
      Context context,
      Configuration configuration,
      VideoSettingsModule.VideoInfo videoInfo) {
    return RecorderModule.getRecorder(context, configuration, videoInfo);
  }
}
