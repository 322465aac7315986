/*
 * Builds two warning notifications: one says the camera could not be started, and one asks for the
 * overlay permission. Each call uses the application context and decodes the warning drawable as
 * the large icon. Both notifications auto-cancel when tapped. The overlay one routes both its body
 * tap and its action button to the system overlay-permission screen for this package.
 */
package com.tools.screenshot.notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;

import com.tools.screenshot.R;

public class NotificationProvider {

    private final Context context;
    private final IPendingIntentProvider pendingIntentProvider;

    NotificationProvider(Context context, IPendingIntentProvider pendingIntentProvider) {
        // Storing the application context keeps a passed-in Activity from being retained by this
        // provider.
        this.context = context.getApplicationContext();
        this.pendingIntentProvider = pendingIntentProvider;
    }

    @NonNull
    public Notification createCameraNotAccessibleNotification() {
        final Resources res = context.getResources();
        // The bitmap is decoded anew on every call. Nothing caches it between notifications.
        final Bitmap largeIconBitmap = BitmapFactory.decodeResource(res, R.drawable.ic_warning_white_24dp);
        final String errorMessage = context.getString(R.string.could_not_start_camera);

        // This notification has no content intent. Tapping it only dismisses it, through
        // auto-cancel.
        return new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_warning_white_24dp)
                .setLargeIcon(largeIconBitmap)
                .setContentTitle(context.getString(R.string.camera_seems_busy))
                .setContentText(errorMessage)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(errorMessage))
                .setAutoCancel(true)
                .build();
    }

    @NonNull
    public Notification createMissingOverlayPermissionNotification() {
        final Resources res = context.getResources();
        final Bitmap largeIconBitmap = BitmapFactory.decodeResource(res, R.drawable.ic_warning_white_24dp);
        final String message = context.getString(R.string.app_needs_overlay_permission);
        final Intent settingsIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        // The package URI narrows the settings screen to this app. Without it the system shows the
        // overlay list for all apps.
        settingsIntent.setData(Uri.parse("package:" + context.getPackageName()));
        // The static helper adds NEW_TASK and uses request code 0 with FLAG_UPDATE_CURRENT. The
        // same PendingIntent serves as the content intent and as the action button below.
        final PendingIntent pendingIntent = DefaultPendingIntentProvider.activityIntent(context, settingsIntent);
        return new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_warning_white_24dp)
                .setLargeIcon(largeIconBitmap)
                .setContentTitle(context.getString(R.string.missing_permission))
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentIntent(pendingIntent)
                .addAction(R.drawable.ic_touch_black_24dp, context.getString(R.string.grant_overlay_permission), pendingIntent)
                .setAutoCancel(true)
                .build();
    }
}
