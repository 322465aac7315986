/*
 * Builds and posts the screenshot service's notifications: the persistent service notification,
 * the "screenshot saved" notification with share and delete actions, and two error notifications.
 * createBuilder reads the hide-icon preference on each call and applies the current priority,
 * which onSharedPreferenceChanged can change. Each notification is therefore built fresh and
 * reflects preferences at call time. The saved, restart and storage notifications use the fixed
 * ids 102, 103 and 104, so posting one again replaces the earlier one of that kind.
 */
package com.tools.screenshot.notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.tools.screenshot.R;
import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.settings.ui.preferences.NotificationPrioritySetting;
import com.tools.screenshot.triggers.preferences.HideNotificationIconPreference;
import com.tools.screenshot.triggers.preferences.NotificationPreference;

import org.apache.commons.io.FilenameUtils;

import timber.log.Timber;

public class ScreenshotNotificationManager {
    private final Context context;
    private final IPendingIntentProvider pendingIntentProvider;
    private final BoolPreference showHeadsUpPreference;
    private final BoolPreference toggleOverlayPreference;
    private final BoolPreference hideIconPreference;
    private final BoolPreference notificationPreference;
    private final boolean canRecord;
    /**
     * Not final, because onSharedPreferenceChanged overwrites it. The new value only affects
     * builders created afterward.
     */
    private int priority;
    private final boolean rooted;

    ScreenshotNotificationManager(Context context, HideNotificationIconPreference prefHideIcon, NotificationPreference prefNotification, IPendingIntentProvider pendingIntentProvider, BoolPreference prefShowHeadsUp, BoolPreference prefToggleOverlayOption, int notificationPriority, boolean isRooted, boolean canRecord) {
        this.context = context.getApplicationContext();
        this.pendingIntentProvider = pendingIntentProvider;
        showHeadsUpPreference = prefShowHeadsUp;
        toggleOverlayPreference = prefToggleOverlayOption;
        priority = notificationPriority;
        rooted = isRooted;
        hideIconPreference = prefHideIcon;
        notificationPreference = prefNotification;
        this.canRecord = canRecord;
    }

    @Nullable
    private static Notification buildNotification(NotificationCompat.Builder builder) {
        Notification notification = null;
        try {
            notification = builder.build();
        } catch (Exception e) {
            Timber.e(e, "could not build notification");
        }
        return notification;
    }

    private NotificationCompat.Builder createBuilder() {
        final int icon;
        // Read on every call, so toggling the preference changes the icon of the next notification
        // built.
        if (hideIconPreference.get()) {
            icon = R.mipmap.ic_stat_image_camera_transparent;
        } else {
            icon = R.mipmap.ic_stat_image_camera;
        }

        return new NotificationCompat.Builder(context)
                .setSmallIcon(icon)
                .setPriority(priority);
    }

    private void showNotification(int id, Notification notification) {
        NotificationManagerCompat.from(context).notify(id, notification);
    }

    @NonNull
    public Notification notificationScreenshotService() {
        final NotificationCompat.Builder builder = createBuilder();
        builder.setContentTitle(context.getString(R.string.app_name));
        final boolean notificationEnabled = notificationPreference.get();

        //Set the correct text
        final String text;
        final PendingIntent contentIntent;
        NotificationCompat.Action action = null;
        // Root and the notification preference together turn a body tap into a capture and add an
        // "open" action. Otherwise the body tap opens the app.
        if (rooted && notificationEnabled) {
            text = context.getString(R.string.click_to_capture);
            contentIntent = pendingIntentProvider.screenCaptureIntent();
            action = new NotificationCompat.Action(R.mipmap.ic_stat_action_open_in_new, context.getString(R.string.open), pendingIntentProvider.openAppIntent());
        } else {
            text = context.getString(R.string.is_running);
            contentIntent = pendingIntentProvider.openAppIntent();
        }
        builder.setContentText(text).setContentIntent(contentIntent);

        //Set middle action
        if (notificationEnabled && canRecord) {
            builder.addAction(R.drawable.ic_video_cam_black_24dp, context.getString(R.string.record), pendingIntentProvider.record());
        } else {
            builder.addAction(R.mipmap.ic_stat_action_settings, context.getString(R.string.settings), pendingIntentProvider.openSettingsIntent());
        }

        //Add optional sub-action
        if (action != null) {
            builder.addAction(action);
        }

        //Set last action
        if (toggleOverlayPreference.get()) {
            // Every call to the provider here takes new request codes. Rebuilding the notification
            // therefore replaces its action PendingIntents.
            builder.addAction(R.mipmap.ic_stat_visibility, context.getString(R.string.overlay_button), pendingIntentProvider.toggleOverlayTrigger());
        } else {
            builder.addAction(R.mipmap.ic_stat_navigation_close, context.getString(R.string.stop), pendingIntentProvider.stopServiceIntent());
        }

        //Finally return the notification
        return builder
                .setAutoCancel(false)
                .build();
    }

    public void notifyExternalStorageIsNotWritable() {

        final String expandedText = context.getString(R.string.external_storage_not_available);
        // The broadcast Intent carries no action or target, and is immutable so no holder can fill
        // one in. Tapping effectively just dismisses the notification through auto-cancel.
        final PendingIntent contentIntent = PendingIntent.getBroadcast(context, 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Fixed id 104, so repeated storage failures show as one notification.
        showNotification(104, createBuilder()
                .setContentTitle(context.getString(R.string.failed_to_save_image))
                .setContentText(expandedText)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(expandedText))
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build());
    }

    public void notifyToRestartOnScreenshotSaveError() {
        final String expandedText = context.getString(R.string.restart_on_screenshot_save_error);
        // Fixed id 103. Tapping opens the app so the user can restart the service.
        showNotification(103, createBuilder()
                .setContentTitle(context.getString(R.string.restart_service))
                .setContentText(expandedText)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(expandedText))
                .setContentIntent(pendingIntentProvider.openAppIntent())
                .setAutoCancel(true)
                .build());
    }

    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Any other key is ignored. A notification that is already showing keeps its old priority
        // until it is rebuilt.
        if ("app_notification_priority".equals(key)) {
            this.priority = NotificationPrioritySetting.get(sharedPreferences);
        }
    }

    public void showImageSavedNotification(String imagePath) {
        // The id 102 passed to the share and delete intents is the same id this notification is
        // posted under below.
        final NotificationCompat.Builder builder = createBuilder()
                .setContentTitle(context.getString(R.string.screenshot_saved))
                .setContentText(FilenameUtils.getBaseName(imagePath))
                .setContentIntent(pendingIntentProvider.openImageIntent(imagePath))
                .addAction(R.mipmap.ic_stat_social_share, context.getString(R.string.share), pendingIntentProvider.shareImageIntent(imagePath, 102))
                .addAction(R.mipmap.ic_stat_action_delete, context.getString(R.string.delete), pendingIntentProvider.deleteImageIntent(imagePath, 102))
                .setAutoCancel(true);

        // The heads-up setting overrides the priority chosen in the preferences for this
        // notification only.
        if (showHeadsUpPreference.get()) {
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            builder.setVibrate(new long[0]);
        }

        final Notification notification = buildNotification(builder);
        // If building failed, nothing is posted and the failure has already been logged.
        if (notification != null)
            showNotification(102, notification);
    }
}
