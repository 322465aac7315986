/*
 * Makes image loading in ImageSliderActivity wait for the read and write external-storage
 * permissions. If both are already held, the matching load method runs at once. Otherwise a
 * runtime request goes out, with code 6 for a directory load or code 5 for a single Uri, and the
 * activity must forward the result to onRequestPermissionsResult to finish the load. The Uri case
 * keeps its pending work in the static pendingRequest until the result arrives.
 */
package com.tools.screenshot.viewer.activities;

import android.net.Uri;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class ImageSliderPermissions {
    private static final String[] storagePermissions = new String[]{
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    private static final String[] storagePermissionsRequest = new String[]{
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    static void runWithStoragePermission(ImageSliderActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, storagePermissionsRequest)) {
            target.loadDirectoryImages();
        } else {
            // Nothing is stored for code 6: the result handler calls loadDirectoryImages on
            // whatever target it receives.
            ActivityCompat.requestPermissions(target, storagePermissionsRequest, 6);
        }
    }

    static void onRequestPermissionsResult(ImageSliderActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
        case 5:
            // When the target SDK is below 23 and the permissions are still missing, this returns
            // early and leaves pendingRequest untouched.
            if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, storagePermissions)) {
                return;
            }
            // grant runs only when every result is granted and a request is waiting. The pending
            // request is then cleared in every case, so it cannot run twice.
            if (PermissionUtils.verifyPermissions(grantResults) && pendingRequest != null) {
                pendingRequest.grant();
            }
            pendingRequest = null;
            break;
        case 6:
            if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, storagePermissionsRequest)) {
                return;
            }
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.loadDirectoryImages();
            }
        default:
            break;
        }
    }

    /**
     * Shared by all activity instances. It holds at most one waiting Uri load, and each new
     * runUriWithStoragePermission call that has to ask for permission replaces the earlier one.
     */
    private static GrantableRequest pendingRequest;

    static void runUriWithStoragePermission(ImageSliderActivity target, Uri uri) {
        if (PermissionUtils.hasSelfPermissions(target, storagePermissions)) {
            target.loadSingleImage(uri);
        } else {
            pendingRequest = new PendingUriRequest(target, uri);
            ActivityCompat.requestPermissions(target, storagePermissions, 5);
        }
    }

    private static final class PendingUriRequest implements GrantableRequest {
        /**
         * Held weakly so a waiting request does not keep a destroyed activity in memory. Once the
         * activity has been collected, grant and proceed do nothing.
         */
        private final WeakReference<ImageSliderActivity> weakTarget;
        private final Uri uri;

        private PendingUriRequest(ImageSliderActivity target, Uri uri) {
            this.weakTarget = new WeakReference<>(target);
            this.uri = uri;
        }

        @Override
        public void grant() {
            ImageSliderActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }
            target.loadSingleImage(this.uri);
        }

        @Override
        public void proceed() {
            ImageSliderActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, ImageSliderPermissions.storagePermissions, 5);
        }

        @Override
        public void cancel() {
        }
    }
}
