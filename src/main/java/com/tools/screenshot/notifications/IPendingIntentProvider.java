/*
 * Builds the PendingIntents that notifications and their action buttons fire; the image actions
 * take the file path to act on and the id of the notification they belong to.
 */
package com.tools.screenshot.notifications;

import android.app.PendingIntent;

/**
 * The pending intents behind the app's notifications and their actions.
 */
public interface IPendingIntentProvider {

    PendingIntent deleteImageIntent(String path, int notificationId);

    PendingIntent openAppIntent();

    PendingIntent openImageIntent(String path);

    PendingIntent openSettingsIntent();

    PendingIntent record();

    PendingIntent screenCaptureIntent();

    PendingIntent shareImageIntent(String path, int notificationId);

    PendingIntent stopServiceIntent();

    PendingIntent toggleOverlayTrigger();
}
