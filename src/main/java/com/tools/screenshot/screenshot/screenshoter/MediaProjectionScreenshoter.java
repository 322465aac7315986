/*
 * Takes one screenshot at a time on Lollipop and above through the MediaProjection API. The caller
 * passes in the projection permission result, a virtual display mirrors the screen into an
 * ImageReader, and an ImageReaderListener saves a frame and calls back onImageSaved. Each capture
 * builds its projection, handler thread, reader and display in takeScreenshot(File), and
 * onScreenshotTaken tears them down. A running flag guarded by a lock turns away requests made
 * during a capture; the public takeScreenshot sets it and the finally block in onScreenshotTaken
 * clears it.
 */
package com.tools.screenshot.screenshot.screenshoter;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.WindowManager;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.notifications.ScreenshotNotificationManager;
import com.tools.screenshot.settings.screenshot.ImageGenerator;
import com.tools.screenshot.utils.ObjectUtils;

import java.io.File;

import timber.log.Timber;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class MediaProjectionScreenshoter extends AbstractScreenshoter implements ImageReaderListener.ImageSavedCcallback {
    private final Context context;
    private final DomainModel domainModel;
    private MediaProjection mediaProjection;
    private VirtualDisplay virtualDisplay;
    /**
     * The permission result is stored by the public takeScreenshot before the base class calls
     * takeScreenshot(File), which uses it to obtain the projection.
     */
    private int resultCode;
    private Intent resultData;
    private ImageReader imageReader;
    private Handler handler;
    private HandlerThread handlerThread;
    private ScreenshotNotificationManager notificationManager;
    /**
     * Buffer refilled with the real display size on each capture and also passed to the
     * ImageReaderListener.
     */
    private final Point screenSize = new Point();
    /**
     * Monitor for running, so a value written on one thread is seen when it is read on another.
     */
    private final Object lock = new Object();
    private boolean running = false;
    private Analytics analytics;

    MediaProjectionScreenshoter(@NonNull final Context context, @NonNull final DomainModel domainModel,
                                @NonNull final ImageGenerator imageGenerator,
                                @NonNull final ScreenshotNotificationManager notificationManager,
                                @NonNull final Analytics analytics) {
        super(imageGenerator);
        this.context = context;
        this.domainModel = domainModel;
        this.notificationManager = notificationManager;
        this.analytics = analytics;
    }

    private void setRunning(boolean running) {
        synchronized (lock) {
            this.running = running;
        }
    }

    private boolean isRunning() {
        synchronized (lock) {
            return running;
        }
    }

    @Override
    public void onImageSaved(@Nullable File file) {
        onScreenshotTaken((Image) file);
    }

    @Override
    protected void onScreenshotTaken(Image screenshot) {
        // Base handling runs first and cleanup follows. running is cleared in finally, so an
        // exception while releasing cannot leave later requests turned away.
        super.onScreenshotTaken(screenshot);
        try {
            // Resources are released in order: first the display, so it stops drawing into the
            // reader's surface, then the reader, the thread, and finally the projection.
            if (virtualDisplay != null) {
                virtualDisplay.release();
                virtualDisplay = null;
            }
            if (imageReader != null) {
                imageReader.close();
                imageReader = null;
            }
            if (handlerThread != null) {
                handlerThread.quit();
                handlerThread = null;
            }
            handler = null;
            if (mediaProjection != null) {
                mediaProjection.stop();
                mediaProjection = null;
            }
        } catch (Exception e) {
            Timber.e(e);
        } finally {
            setRunning(false);
        }
    }

    @Override
    protected void takeScreenshot(final File file) {
        final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // getRealSize includes the system bars, so the reader matches the full physical screen.
        windowManager.getDefaultDisplay().getRealSize(screenSize);
        final MediaProjectionManager projectionManager = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        mediaProjection = projectionManager.getMediaProjection(resultCode, resultData);
        // A null projection means the stored result cannot be used; the exception message reports
        // the result code and the intent.
        if (mediaProjection == null) {
            throw new IllegalStateException(String.format("media projection is null for result=%d data=%s",
                    resultCode, ObjectUtils.getString(resultData)));
        }
        handlerThread = new HandlerThread(MediaProjectionScreenshoter.class.getSimpleName());
        // The thread has to be started before getLooper can return its looper, which the Handler
        // needs; reader callbacks then run on this thread.
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        // Android 14 makes no virtual display for a projection without a callback.
        mediaProjection.registerCallback(new MediaProjection.Callback() { }, handler);
        // The reader has the real screen size in RGBA_8888 and holds up to four images at once; a
        // 1080 by 2340 screen, for example, gives a 1080 by 2340 reader.
        imageReader = ImageReader.newInstance(screenSize.x, screenSize.y, PixelFormat.RGBA_8888, 4);
        final ImageReaderListener listener = new ImageReaderListener(context, domainModel, screenSize, this, notificationManager, analytics);
        imageReader.setOnImageAvailableListener(listener, handler);
        try {
            // AUTO_MIRROR makes the virtual display copy the default display into the reader's
            // surface, at the device's density.
            virtualDisplay = mediaProjection.createVirtualDisplay(MediaProjectionScreenshoter.class.getSimpleName(),
                    screenSize.x, screenSize.y,
                    context.getResources().getDisplayMetrics().densityDpi,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                    imageReader.getSurface(), null, null);
        } catch (SecurityException e) {
            // On a SecurityException the user is asked to restart, and the exception is then
            // rethrown to the caller.
            notificationManager.notifyToRestartOnScreenshotSaveError();
            throw e;
        }
    }

    @Override
    public void takeScreenshot(@Nullable String shareApp, @NonNull Intent resultData, int resultCode) {
        // Only one capture runs at a time. A call made while running is logged and dropped without
        // any callback.
        if (isRunning()) {
            Timber.d("skipping taking screenshot, already running...");
        } else {
            setRunning(true);
            this.resultData = resultData;
            this.resultCode = resultCode;
            super.takeScreenshot(shareApp);
        }
    }

}
