/*
 * Dagger factory for the CAN_PAUSE flag. Each get pulls a VideoInfo from its provider and returns
 * its canPause field boxed as a Boolean, so every call goes through the full VideoInfo
 * construction.
 */
package com.tools.screenshot.settings.video;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoSettingsModule_CanPauseFactory implements Factory<Boolean> {
  private final VideoSettingsModule module;

  private final Provider<VideoSettingsModule.VideoInfo> videoInfoProvider;

  public VideoSettingsModule_CanPauseFactory(
      VideoSettingsModule module, Provider<VideoSettingsModule.VideoInfo> videoInfoProvider) {
    assert module != null;
    this.module = module;
    assert videoInfoProvider != null;
    this.videoInfoProvider = videoInfoProvider;
  }

  @Override
  public final Boolean get() {
    // provideCanPause returns a primitive that is boxed here, so the null check always passes.
    return Preconditions.checkNotNull(
        VideoSettingsModule.provideCanPause(videoInfoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(
      VideoSettingsModule module, Provider<VideoSettingsModule.VideoInfo> videoInfoProvider) {
    return new VideoSettingsModule_CanPauseFactory(module, videoInfoProvider);
  }

  /** Proxies {@link VideoSettingsModule#provideCanPause(VideoSettingsModule.VideoInfo)}. */
  public static boolean proxyCanPause(
      VideoSettingsModule instance, VideoSettingsModule.VideoInfo videoInfo) {
    return VideoSettingsModule.provideCanPause(videoInfo);
  }
}
