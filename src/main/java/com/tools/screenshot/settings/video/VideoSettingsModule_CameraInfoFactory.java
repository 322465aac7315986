/*
 * Dagger factory for CameraInfo. Each get takes the current Context and SharedPreferences from its
 * providers and calls the static createCameraInfo, so every call returns a newly built snapshot of
 * the camera settings.
 */
package com.tools.screenshot.settings.video;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoSettingsModule_CameraInfoFactory
    implements Factory<VideoSettingsModule.CameraInfo> {
  private final VideoSettingsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public VideoSettingsModule_CameraInfoFactory(
      VideoSettingsModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public final VideoSettingsModule.CameraInfo get() {
    // checkNotNull throws a NullPointerException with this message if the provider method ever
    // returns null. Otherwise it passes the value through unchanged.
    return Preconditions.checkNotNull(
        VideoSettingsModule.createCameraInfo(contextProvider.get(), sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoSettingsModule.CameraInfo> create(
      VideoSettingsModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new VideoSettingsModule_CameraInfoFactory(
        module, contextProvider, sharedPreferencesProvider);
  }

  /** Proxies {@link VideoSettingsModule#createCameraInfo(Context, SharedPreferences)}. */
  public static VideoSettingsModule.CameraInfo proxyCameraInfo(
      VideoSettingsModule instance, Context context, SharedPreferences sharedPreferences) {
    return VideoSettingsModule.createCameraInfo(context, sharedPreferences);
  }
}
