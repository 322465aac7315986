/*
 * Supplies CameraViewWrapper to the Dagger graph by calling the static
 * CameraModule.cameraViewWrapper with the NotificationProvider that its provider yields. The
 * provider is resolved on every get(), not at construction. proxyCameraViewWrapper calls the same
 * static method with an already resolved NotificationProvider.
 */
package com.tools.screenshot.camera;

import com.tools.screenshot.notifications.NotificationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CameraModule_CameraViewWrapperFactory implements Factory<CameraViewWrapper> {
  private final CameraModule module;

  /**
   * Kept as a Provider so that building this factory does not yet require a NotificationProvider.
   */
  private final Provider<NotificationProvider> notificationProvider;

  public CameraModule_CameraViewWrapperFactory(
      CameraModule module, Provider<NotificationProvider> notificationProvider) {
    // These null checks run only when the JVM has assertions enabled.
    assert module != null;
    this.module = module;
    assert notificationProvider != null;
    this.notificationProvider = notificationProvider;
  }

  @Override
  public CameraViewWrapper get() {
    // Throws NullPointerException with this message if the module method returns null, which keeps
    // the binding non-null.
    return Preconditions.checkNotNull(
        CameraModule.cameraViewWrapper(notificationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CameraViewWrapper> create(
      CameraModule module, Provider<NotificationProvider> notificationProvider) {
    return new CameraModule_CameraViewWrapperFactory(module, notificationProvider);
  }

  /** Proxies {@link CameraModule#cameraViewWrapper(NotificationProvider)}. */
  public static CameraViewWrapper proxyCameraViewWrapper(
      CameraModule instance, NotificationProvider notificationProvider) {
    return CameraModule.cameraViewWrapper(notificationProvider);
  }
}
