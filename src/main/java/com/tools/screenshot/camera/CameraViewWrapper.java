package com.tools.screenshot.camera;

import android.app.Notification;
import android.hardware.camera2.CameraAccessException;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationManagerCompat;
import android.view.ViewGroup;

import com.google.android.cameraview.CameraView;
import com.tools.screenshot.notifications.NotificationProvider;
import com.tools.screenshot.settings.video.VideoSettingsModule;

import java.lang.ref.WeakReference;

import timber.log.Timber;

/**
 * Wrapper class for a {@link CameraView}
 */
public class CameraViewWrapper {
  /**
   * Held weakly so the wrapper never keeps the view alive. It is null until wrap() is called, and
   * every setter, start and stop does nothing while it is null or cleared.
   */
  @Nullable private WeakReference<CameraView> cameraView;
  private final NotificationProvider notificationProvider;

  CameraViewWrapper(@NonNull NotificationProvider notificationProvider) {
    this.notificationProvider = notificationProvider;
  }

  /**
   * Applies provided camera info to the {@link CameraView}
   *
   * @param info - Camera info
   */
  public void apply(@NonNull VideoSettingsModule.CameraInfo info) {
    applyFacing(info.facing);
    applyAlpha(info.opacity);
    applySize(info.sizePixels);
  }

  /**
   * Set the alpha of the {@link CameraView}
   *
   * @param alpha - new alpha of the {@link CameraView}, in percent
   */
  public void applyAlpha(int alpha) {
    if (cameraView != null && cameraView.get() != null) {
      // Converts percent to the 0–1 alpha range, e.g. 75 becomes 0.75f. No clamping is done here.
      cameraView.get().setAlpha(alpha / 100F);
    }
  }

  /**
   * Set the facing of the {@link CameraView}
   *
   * @param facing - new facing of the {@link CameraView}
   */
  public void applyFacing(int facing) {
    if (cameraView != null && cameraView.get() != null) {
      cameraView.get().setFacing(facing);
    }
  }

  /**
   * Set the size of the {@link CameraView}
   *
   * @param size - new size of the {@link CameraView}
   */
  public void applySize(int size) {
    // Unlike the other setters, this one logs why nothing happened: no wrap() yet, the view was
    // collected, or the view has no layout params yet.
    if (cameraView == null) {
      Timber.e("must set a camera view");
    } else {
      CameraView view = cameraView.get();

      if (view == null) {
        Timber.d("camera view got GC'ed");
      } else {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
          Timber.d("layout params are null for cameraview");
        } else {
          // Width and height get the same value, so the view is always square, sized in pixels.
          layoutParams.width = size;
          layoutParams.height = size;
          // The params must be set again; changing the fields alone does not cause a relayout.
          view.setLayoutParams(layoutParams);
        }
      }
    }
  }

  /**
   * Starts the {@link CameraView}
   */
  public void start() {
    if (cameraView != null && cameraView.get() != null) {
      CameraView view = cameraView.get();

      try {
        view.start();
      } catch (RuntimeException e) {
        // A CameraAccessException wrapped in the RuntimeException means the camera cannot be
        // opened, and the user is told through a notification. Any other failure is only logged.
        if (e.getCause() instanceof CameraAccessException) {
          Timber.d(e, "camera is not accessible");
          final Notification notification = notificationProvider.createCameraNotAccessibleNotification();
          // With a fixed id, a repeated failure replaces the earlier notification instead of
          // adding another.
          NotificationManagerCompat.from(view.getContext())
              .notify(29283, notification);
        } else {
          Timber.e(e, "camera start failed");
        }
      } catch (Exception e) {
        //camera start failed
        Timber.e(e, "camera start failed");
      }
    }
  }

  /**
   * Stops the {@link CameraView}
   */
  public void stop() {
    if (cameraView != null && cameraView.get() != null) {
      try {
        // Stop failures are logged and swallowed, so callers never see them.
        cameraView.get().stop();
      } catch (Exception e) {
        //camera stop failed
        Timber.e(e, "camera stop failed");
      }
    }
  }

  /**
   * Wraps a provided {@link CameraView}
   *
   * @param cameraView - provided {@link CameraView}
   * @return this
   */
  public CameraViewWrapper wrap(@NonNull CameraView cameraView) {
    // Replaces any earlier view and returns this for chaining.
    this.cameraView = new WeakReference<>(cameraView);
    return this;
  }
}
