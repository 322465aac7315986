/*
 * Injects the camera view wrapper and camera info into a CameraViewOverlay's fields, taking each
 * value from its provider at the moment of injection. injectMembers sets both fields, while the
 * two static methods each set one field from a given provider.
 */
package com.tools.screenshot.recorder;

import com.tools.screenshot.camera.CameraViewWrapper;
import com.tools.screenshot.settings.video.VideoSettingsModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraViewOverlay_MembersInjector
    implements MembersInjector<CameraViewOverlay> {
  private final Provider<CameraViewWrapper> cameraViewWrapperProvider;

  private final Provider<VideoSettingsModule.CameraInfo> cameraInfoProvider;

  public CameraViewOverlay_MembersInjector(
      Provider<CameraViewWrapper> cameraViewWrapperProvider,
      Provider<VideoSettingsModule.CameraInfo> cameraInfoProvider) {
    assert cameraViewWrapperProvider != null;
    this.cameraViewWrapperProvider = cameraViewWrapperProvider;
    assert cameraInfoProvider != null;
    this.cameraInfoProvider = cameraInfoProvider;
  }

  public static MembersInjector<CameraViewOverlay> create(
      Provider<CameraViewWrapper> cameraViewWrapperProvider,
      Provider<VideoSettingsModule.CameraInfo> cameraInfoProvider) {
    return new CameraViewOverlay_MembersInjector(cameraViewWrapperProvider, cameraInfoProvider);
  }

  @Override
  public void injectMembers(CameraViewOverlay instance) {
    // A null target is rejected with NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both values are fetched on each injection; whether repeated injections share instances
    // depends on the providers passed in, e.g. DaggerRecorderComponent passes a cached wrapper
    // provider but an uncached camera info provider.
    instance.cameraViewWrapper = cameraViewWrapperProvider.get();
    instance.cameraInfo = cameraInfoProvider.get();
  }

  public static void injectCameraViewWrapper(
      CameraViewOverlay instance, Provider<CameraViewWrapper> cameraViewWrapperProvider) {
    instance.cameraViewWrapper = cameraViewWrapperProvider.get();
  }

  public static void injectCameraInfo(
      CameraViewOverlay instance, Provider<VideoSettingsModule.CameraInfo> cameraInfoProvider) {
    instance.cameraInfo = cameraInfoProvider.get();
  }
}
