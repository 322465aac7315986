/*
 * Runs a camera action for SettingsActivity, asking for the CAMERA runtime permission first when
 * it is missing. In that case the action is stored in the static pendingRequest and a request is
 * made with code 1. SettingsActivity forwards the result to handlePermissionResult, which runs the
 * stored action on a grant and then clears it. Only one request is held at a time, so a second
 * call before a result replaces the first.
 */
package com.tools.screenshot.settings.ui;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import com.tools.screenshot.ui.common.Function;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class CameraPermissionHelper {
  private static final String[] CAMERA_PERMISSIONS = {
      Manifest.permission.CAMERA,
  };

  private static GrantableRequest pendingRequest;

  static void handlePermissionResult(SettingsActivity activity,
      int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case 1:
        // When the target SDK is below 23, the grant results are not used. Without the permission,
        // the method stops here and pendingRequest stays set.
        if (PermissionUtils.getTargetSdkVersion(activity) < 23
            && !PermissionUtils.hasSelfPermissions(activity, CAMERA_PERMISSIONS)) {
          break;
        }
        if (PermissionUtils.verifyPermissions(grantResults) && pendingRequest != null) {
          pendingRequest.grant();
        }
        // This is cleared on both grant and denial, so a denial drops the pending action.
        pendingRequest = null;
        break;
      default:
        break;
    }
  }

  static void requestCameraAction(SettingsActivity activity, Function function) {
    if (PermissionUtils.hasSelfPermissions(activity, CAMERA_PERMISSIONS)) {
      SettingsActivity.runCameraAction(function);
    } else {
      pendingRequest = new CameraPermissionRequest(activity, function);
      ActivityCompat.requestPermissions(activity, CAMERA_PERMISSIONS, 1);
    }
  }

  private static final class CameraPermissionRequest implements GrantableRequest {

    /**
     * The reference is weak so the static pendingRequest does not keep a destroyed activity alive.
     * grant() and proceed() do nothing once the activity is gone.
     */
    private final WeakReference<SettingsActivity> activityRef;
    private final Function function;

    private CameraPermissionRequest(SettingsActivity activity, Function function) {
      this.activityRef = new WeakReference<>(activity);
      this.function = function;
    }

    @Override public final void proceed() {
      SettingsActivity activity = activityRef.get();
      if (activity == null) {
        return;
      }
      ActivityCompat.requestPermissions(activity, CAMERA_PERMISSIONS, 1);
    }

    @Override public final void cancel() {
    }

    @Override public final void grant() {
      SettingsActivity activity = activityRef.get();
      if (activity == null) {
        return;
      }
      SettingsActivity.runCameraAction(function);
    }
  }
}
