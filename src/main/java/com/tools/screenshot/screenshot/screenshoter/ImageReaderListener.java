/*
 * Turns a frame delivered by an ImageReader into a saved screenshot. The latest image is converted
 * to a Bitmap with its row padding cut off, then closed and saved through the domain model. The
 * outcome is logged and passed to the callback. The done flag lets only the first frame through,
 * so one instance serves one capture. A failed save shows the storage notification and hands the
 * callback null.
 */
package com.tools.screenshot.screenshot.screenshoter;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.notifications.ScreenshotNotificationManager;

import java.io.File;
import java.nio.ByteBuffer;

import timber.log.Timber;

/**
 * Saves the first frame the virtual display delivers as the screenshot; later frames of the same
 * capture are dropped.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class ImageReaderListener implements ImageReader.OnImageAvailableListener {
    private final Context context;
    private final DomainModel domainModel;
    private final Point screenSize;
    private final ImageSavedCcallback callback;
    private final ScreenshotNotificationManager notificationManager;
    private final Analytics analytics;
    /**
     * Set once and never cleared.
     */
    private boolean done;

    ImageReaderListener(@NonNull Context context, @NonNull DomainModel domainModel, @NonNull Point screenSize,
                        @NonNull ImageSavedCcallback callback, @NonNull ScreenshotNotificationManager notificationManager,
                        @NonNull Analytics analytics) {
        this.context = context;
        this.domainModel = domainModel;
        this.screenSize = screenSize;
        this.callback = callback;
        this.notificationManager = notificationManager;
        this.analytics = analytics;
    }

    @Override
    public void onImageAvailable(ImageReader reader) {
        final Bitmap bitmap;
        final Image image = reader.acquireLatestImage();
        if (image == null) {
            return;
        }
        try {
            // Checked after acquiring, so surplus frames are still closed in the finally block and
            // the reader's buffers are freed.
            if (done) {
                return;
            }
            done = true;
            bitmap = toBitmap(image);
        } finally {
            // Closed before the callback, which closes the reader.
            image.close();
        }

        File file = null;
        try {
            file = domainModel.save(bitmap);
        } catch (Exception e) {
            Timber.e(e, "could not save screenshot in context=%s", context);
        } finally {
            // Recycled whether or not the save succeeded; nothing after this reads the bitmap.
            bitmap.recycle();
        }
        if (file == null) {
            // A null file, whether from a thrown exception or from a null return, is reported as
            // unwritable storage.
            notificationManager.notifyExternalStorageIsNotWritable();
        }
        analytics.logSaveImageEvent("media_projection", file != null ? "saved" : "failed");
        callback.onImageSaved(file);
    }

    /**
     * Rows of the frame may be padded past the screen width (rowStride); the padding is cut off.
     */
    private Bitmap toBitmap(Image image) {
        final Image.Plane plane = image.getPlanes()[0];
        final ByteBuffer buffer = plane.getBuffer();
        final int pixelStride = plane.getPixelStride();
        // Bytes per row beyond the visible pixels: with width 1080, pixelStride 4 and rowStride
        // 4352, rowPadding = 4352 - 4320 = 32.
        final int rowPadding = plane.getRowStride() - pixelStride * screenSize.x;
        // The width is widened by the padding in pixels, 1080 + 32 / 4 = 1088 in that example, so
        // each bitmap row holds exactly rowStride bytes and the buffer copies across row for row.
        final Bitmap padded = Bitmap.createBitmap(screenSize.x + rowPadding / pixelStride, screenSize.y, Bitmap.Config.ARGB_8888);
        padded.copyPixelsFromBuffer(buffer);
        if (rowPadding == 0) {
            return padded;
        }
        // Crops off the padded columns on the right, keeping the screen-sized area.
        final Bitmap bitmap = Bitmap.createBitmap(padded, 0, 0, screenSize.x, screenSize.y);
        padded.recycle();
        return bitmap;
    }

    interface ImageSavedCcallback {
        /**
         * The saved image, or null when the frame could not be saved.
         */
        void onImageSaved(@Nullable File file);
    }
}
