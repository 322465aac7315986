/*
 * Dispatches notification-button broadcasts by their action string. Stopping the service returns
 * at once. Delete and share both act on the path extra, and both end by cancelling the
 * notification whose id the intent carries. Any other action is ignored.
 */
package com.tools.screenshot.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.FileProvider;

import com.tools.screenshot.R;
import com.tools.screenshot.screenshot.ScreenshotTriggersService;

import java.io.File;

import timber.log.Timber;

/**
 * Runs the actions of the app's notifications: share or delete a saved screenshot (and close its
 * notification), or stop the capture service. The intents name no component: the manifest's
 * intent filter routes them here.
 */
public class NotificationActionReceiver extends BroadcastReceiver {
    static final String ACTION_DELETE = "com.tools.screenshot.action.DELETE_SCREENSHOT";
    static final String ACTION_SHARE = "com.tools.screenshot.action.SHARE_SCREENSHOT";
    static final String ACTION_STOP_SERVICE = "com.tools.screenshot.action.STOP_SERVICE";
    /**
     * These extra keys are shared by the intent builders above and onReceive below, so a change to
     * them must be made in both places.
     */
    private static final String EXTRA_PATH = "path";
    private static final String EXTRA_NOTIFICATION_ID = "notification_id";

    static Intent intentDelete(String path, int notificationId) {
        return new Intent(ACTION_DELETE).putExtra(EXTRA_PATH, path).putExtra(EXTRA_NOTIFICATION_ID, notificationId);
    }

    static Intent intentShare(String path, int notificationId) {
        return new Intent(ACTION_SHARE).putExtra(EXTRA_PATH, path).putExtra(EXTRA_NOTIFICATION_ID, notificationId);
    }

    static Intent intentStopService() {
        return new Intent(ACTION_STOP_SERVICE);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        // Null for stop-service intents, which carry no path; it is logged either way.
        final String path = intent.getStringExtra(EXTRA_PATH);
        Timber.d("action=%s path=%s", action, path);
        // Returns early, so the notification-cancel step at the end is skipped for this action.
        if (ACTION_STOP_SERVICE.equals(action)) {
            context.stopService(new Intent(context, ScreenshotTriggersService.class));
            return;
        }
        if (ACTION_DELETE.equals(action)) {
            // The media store row is removed only when the file delete succeeds; a failed delete
            // leaves both the file and the row, but still cancels the notification.
            if (new File(path).delete()) {
                try {
                    context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            MediaStore.Images.ImageColumns.DATA + "=?", new String[]{path});
                } catch (Exception e) {
                    // The file is gone either way; a media store that has no row for it may throw.
                    Timber.e(e);
                }
            }
        } else if (ACTION_SHARE.equals(action)) {
            // Same authority as the manifest's FileProvider.
            final Uri uri = FileProvider.getUriForFile(context, "com.tools.screenshot.fileprovider", new File(path));
            // FLAG_GRANT_READ_URI_PERMISSION lets the app chosen in the chooser read the
            // FileProvider content uri.
            final Intent share = new Intent(Intent.ACTION_SEND)
                    .setType("image/*")
                    .putExtra(Intent.EXTRA_STREAM, uri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // A receiver's context is not an activity, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            context.startActivity(Intent.createChooser(share, context.getString(R.string.share))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            // Unknown actions return here, before the cancel below.
            return;
        }
        // Falls back to 0 when the extra is missing; for example, an intent from
        // intentDelete(path, 5) cancels notification 5.
        NotificationManagerCompat.from(context).cancel(intent.getIntExtra(EXTRA_NOTIFICATION_ID, 0));
    }
}
