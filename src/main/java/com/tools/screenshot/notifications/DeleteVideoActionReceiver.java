package com.tools.screenshot.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationManagerCompat;

import org.apache.commons.io.FileUtils;

import java.io.File;

import timber.log.Timber;

/**
 * The delete action of the saved recording's notification: deletes the video file and its media
 * store entry, then removes the notification.
 */
public class DeleteVideoActionReceiver extends BroadcastReceiver {

    /**
     * The id RecordNotificationManager posts the saved recording's notification with.
     */
    static final int NOTIFICATION_ID_RECORDING_SAVED = 23423;

    /**
     * @param uri the video's file uri
     */
    @NonNull
    public static Intent intentDelete(@NonNull Context context, @NonNull Uri uri) {
        return new Intent(context, DeleteVideoActionReceiver.class).setData(uri);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final File file = new File(intent.getData().getPath());
        if (FileUtils.deleteQuietly(file)) {
            context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Video.Media.DATA + "=?", new String[]{file.getAbsolutePath()});
        } else {
            Timber.e("could not delete %s", file);
        }
        NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID_RECORDING_SAVED);
    }
}
