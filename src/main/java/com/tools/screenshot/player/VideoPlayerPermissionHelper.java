/*
 * Gates video loading on the storage write permission. playWithPermission loads the video at once
 * when the permission is already held. Otherwise it stores a pending request in a static field and
 * asks the system for the permission with request code 0. onPermissionResult, fed the activity's
 * result callback, runs that request's grant() when verifyPermissions accepts the results, and
 * then clears it.
 */
package com.tools.screenshot.player;

import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class VideoPlayerPermissionHelper {
    private static GrantableRequest pendingRequest = null;
    private static final String[] storagePermissions = { "android.permission.WRITE_EXTERNAL_STORAGE" };

    static void onPermissionResult(VideoPlayerActivity activity, int requestCode, int[] grantResults) {
        switch(requestCode) {
            case 0:
                // With a target SDK below 23 and the permission still missing, it returns early
                // and keeps the pending request.
                if(PermissionUtils.getTargetSdkVersion(activity) < 23 && !PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
                    return;
                }

                if(PermissionUtils.verifyPermissions(grantResults) && pendingRequest != null) {
                    pendingRequest.grant();
                }

                pendingRequest = null;
            default:
        }
    }

    static void playWithPermission(VideoPlayerActivity activity, Bundle savedState) {
        if(PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
            activity.loadVideo(savedState);
        } else {
            // Only one request is kept; a second call before the result arrives replaces the
            // first.
            pendingRequest = new VideoPlayerPermissionHelper.PendingPlayRequest(activity, savedState);
            ActivityCompat.requestPermissions(activity, storagePermissions, 0);
        }

    }

    private static final class PendingPlayRequest implements GrantableRequest {
        /**
         * Held weakly, so grant() and proceed() do nothing once the activity has been collected.
         */
        private final WeakReference<VideoPlayerActivity> activityRef;
        private final Bundle savedState;

        private PendingPlayRequest(VideoPlayerActivity activity, Bundle savedState) {
            this.activityRef = new WeakReference<>(activity);
            this.savedState = savedState;
        }

        @Override
        public final void cancel() {
        }

        @Override
        public final void grant() {
            VideoPlayerActivity activity = this.activityRef.get();
            if(activity != null) {
                activity.loadVideo(this.savedState);
            }

        }

        @Override
        public final void proceed() {
            VideoPlayerActivity activity = this.activityRef.get();
            if(activity != null) {
                ActivityCompat.requestPermissions(activity, VideoPlayerPermissionHelper.storagePermissions, 0);
            }

        }
    }
}
