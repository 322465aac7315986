/*
 * Creates the notifications shown around screen recording: plain status texts for the record
 * service, two error notifications, and a "recording saved" notification.
 * showRecordingSavedNotification posts the saved notification at once. When a URI is given, it
 * adds share and delete actions to the same builder and starts AddToGalleryTask. That task uses
 * the shared MediaMetadataRetrieverWrapper on a worker thread, then re-posts under the same id
 * with expanded text. The optional Listener is told when posting has ended: right away when the
 * URI is null, otherwise in onPostExecute. destroy releases the same wrapper that the task uses.
 */
package com.tools.screenshot.notifications;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;

import com.tools.screenshot.R;
import com.tools.screenshot.domainmodel.MediaMetadataRetrieverWrapper;
import com.tools.screenshot.home.ui.activities.HomeActivityIntentBuilder;
import com.tools.screenshot.recorder.ui.activities.PauseableRecoderErrorHandlerActivity;
import com.tools.screenshot.utils.IntentUtils;

import timber.log.Timber;

public class RecordNotificationManager {

    /**
     * Package-visible so the inner AddToGalleryTask can reach it. The task reads it off the main
     * thread.
     */
    final MediaMetadataRetrieverWrapper retrieverWrapper;
    /**
     * Read both on the synchronous path and in onPostExecute. When it is null, no one is told that
     * posting finished.
     */
    @Nullable
    Listener listener;
    private final IPendingIntentProvider pendingIntentProvider;

    RecordNotificationManager(MediaMetadataRetrieverWrapper retrieverWrapper, IPendingIntentProvider pendingIntentProvider) {
        this.retrieverWrapper = retrieverWrapper;
        this.pendingIntentProvider = pendingIntentProvider;
    }

    @NonNull
    private static Notification createNotification(Context context, String text) {
        return new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_video_cam_black_24dp)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(text)
                .build();
    }

    @NonNull
    public Notification createRecordServiceAddingToGalleryNotification(@NonNull Context context) {
        return createNotification(context, context.getString(R.string.adding_to_gallery));
    }

    @NonNull
    public Notification createRecordServiceRunningNotification(@NonNull Context context) {
        return createNotification(context, context.getString(R.string.running));
    }

    @NonNull
    public Notification createRecordServiceStoppingNotification(@NonNull Context context) {
        return createNotification(context, context.getString(R.string.stopping_rec));
    }

    @NonNull
    public Notification createRecorderErrorNotification(@NonNull Context context) {
        return new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_warning_white_24dp)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setContentTitle(context.getString(R.string.recorder_failed))
                .setContentText(context.getString(R.string.unexpected_error_occurred))
                .setContentIntent(pendingIntentProvider.openAppIntent())
                .build();
    }

    @NonNull
    public Notification createUnstablePauseRecorderNotification(@NonNull Context context) {
        return new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_warning_white_24dp)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setContentTitle(context.getString(R.string.recorder_failed))
                .setContentText(context.getString(R.string.unexpected_error_occurred))
                .setContentIntent(DefaultPendingIntentProvider.activityIntent(context, new Intent(context, PauseableRecoderErrorHandlerActivity.class)))
                .build();
    }

    public void destroy() {
        // After this call, an AddToGalleryTask that is still running would use a released wrapper.
        retrieverWrapper.release();
    }

    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void showRecordingSavedNotification(@NonNull Context context, @Nullable Uri uri) {

        final String notificationTitle = context.getString(R.string.notification_captured_title);
        final String notificationMessage = context.getString(R.string.notification_captured_subtitle);
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setContentTitle(notificationTitle)
                .setContentText(notificationMessage)
                .setContentIntent(DefaultPendingIntentProvider.activityIntent(context, new HomeActivityIntentBuilder().openWith(R.id.drawer_item_type_videos).build(context)))
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setSmallIcon(R.drawable.ic_video_cam_black_24dp)
                .setColor(ContextCompat.getColor(context, R.color.primary))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVibrate(new long[0])
                .setAutoCancel(true);

        // Posted first without actions. The id is reused in onPostExecute, so the later update
        // replaces this notification instead of adding a second one.
        NotificationManagerCompat.from(context).notify(DeleteVideoActionReceiver.NOTIFICATION_ID_RECORDING_SAVED, builder.build());
        // With no URI there are no actions and no gallery update. The first post is the final one,
        // so the listener is told here.
        if (uri != null) {
            String shareMessage = context.getString(R.string.share);
            // The share intent goes through the static activity helper, which adds NEW_TASK.
            PendingIntent sharePendingIntent = DefaultPendingIntentProvider.activityIntent(context, IntentUtils.getShareVideoIntent(context, uri, null));
            NotificationCompat.Action action = new NotificationCompat.Action(R.drawable.ic_share_white_24dp, shareMessage, sharePendingIntent);
            builder.addAction(action);
            String deleteMessage = context.getString(R.string.delete);
            // Request code 0 with FLAG_UPDATE_CURRENT lets a newer saved recording's delete intent
            // replace the extras of an earlier one whose intent compares equal.
            PendingIntent deletePendingIntent = DefaultPendingIntentProvider.deleteVideoIntent(context, uri);
            action = new NotificationCompat.Action(R.drawable.ic_delete_white_24dp, deleteMessage, deletePendingIntent);
            builder.addAction(action);
            // The actions are added only after the first post, so they appear when the task
            // re-posts. If the media store insert returns null, the posted notification keeps no
            // actions.
            new AddToGalleryTask(context, builder, notificationTitle, notificationMessage).execute(uri);
        } else if (listener != null) {
            listener.onNotificationPosted();
        }
    }

    public interface Listener {
        void onNotificationPosted();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private class AddToGalleryTask extends AsyncTask<Uri, Void, Uri> {
        private final Context context;
        private final NotificationCompat.Builder builder;
        private final String notificationTitle;
        private final String notificationSubtitle;

        public AddToGalleryTask(@NonNull Context context, @NonNull NotificationCompat.Builder builder, @NonNull String notificationTitle, @NonNull String notificationSubtitle) {
            this.context = context;
            this.builder = builder;
            this.notificationTitle = notificationTitle;
            this.notificationSubtitle = notificationSubtitle;
        }

        @WorkerThread
        @Nullable
        @Override
        protected Uri doInBackground(Uri... params) {
            // Only the first URI is used. The data source is set before the media store insert,
            // which relies on the same wrapper.
            retrieverWrapper.setDataSource(context, params[0]);
            return retrieverWrapper.addVideoFileToMediaStore(params[0]);
        }

        @MainThread
        @Override
        protected void onPostExecute(@Nullable Uri videoUri) {
            // The listener runs before the null check. It is told when posting ends whether or not
            // the gallery insert succeeded.
            if (listener != null) listener.onNotificationPosted();
            if (videoUri == null) return;

            // Any failure while building or posting the update is logged and swallowed. The first
            // notification stays as posted.
            try {
                final Resources res = context.getResources();
                final String text = res.getString(R.string.notification_captured_added_to_gallery);
                final NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle()
                        .bigText(text)
                        .setBigContentTitle(notificationTitle)
                        .setSummaryText(notificationSubtitle);

                builder.setStyle(style)
                        .setContentText(text);

                // Reusing the id replaces the first notification with this expanded version that
                // carries the actions.
                NotificationManagerCompat.from(context).notify(DeleteVideoActionReceiver.NOTIFICATION_ID_RECORDING_SAVED, builder.build());
            } catch (Exception e) {
                Timber.e(e, "could not update notification");
            }
        }
    }
}
