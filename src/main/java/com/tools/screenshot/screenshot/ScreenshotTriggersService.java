/*
 * Runs as a foreground service that turns trigger events into captures. The notification's capture
 * action and overlay taps enter capture. capture checks that a screenshoter exists and, on
 * Lollipop and later, that MediaProjection consent is held; it then detaches the overlay and posts
 * captureRunnable after the configured delay. The screenshoter reports back through
 * onScreenshotTaken, which hops to the main thread, reattaches the overlay and sends the image,
 * tagged with the stored trigger, through apply to analytics and the SettingsApplier. System
 * screenshots seen by LatestScreenshotObserver skip capture and go straight to apply. onCreate
 * injects the service and starts its observers; onDestroy cancels pending work and stops them in
 * the same order.
 */
package com.tools.screenshot.screenshot;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.helpers.SettingsApplier;
import com.tools.screenshot.notifications.ScreenshotNotificationManager;
import com.tools.screenshot.recorder.TelecineService;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.screenshot.screenshoter.Screenshoter;
import com.tools.screenshot.settings.screenshot.annotations.ScreenshotDelay;
import com.tools.screenshot.utils.VersionUtils;

import javax.inject.Inject;
import javax.inject.Provider;

import timber.log.Timber;

/**
 * Foreground service behind every capture trigger: its notification, the overlay button, shakes
 * and the system's own screenshots. Captures go through the Screenshoter after the screenshot
 * delay; each new screenshot goes to the SettingsApplier.
 */
public class ScreenshotTriggersService extends Service implements TriggerOverlayManager.Listener,
        Screenshoter.Listener, SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * ScreenshotNotificationObserver reposts under this id. Matching startForeground's id is what
     * makes those posts replace the foreground notification.
     */
    static final int NOTIFICATION_ID = 101;
    private static final String ACTION_CAPTURE = "com.tools.screenshot.action.CAPTURE";
    private static final String ACTION_TOGGLE_OVERLAY_TRIGGER = "com.tools.screenshot.action.TOGGLE_OVERLAY_TRIGGER";
    private static final String EXTRA_RESULT_CODE = "result_code";
    private static final String EXTRA_RESULT_DATA = "result_data";

    @Inject @Nullable Screenshoter screenshoter;
    @Inject SettingsApplier settingsApplier;
    /**
     * get is called once per capture, and the value is used as milliseconds by postDelayed.
     */
    @Inject @ScreenshotDelay Provider<Long> delayProvider;
    @Inject @Nullable TriggerOverlayManager overlayManager;
    @Inject LatestScreenshotObserver latestScreenshotObserver;
    @Inject ScreenshotNotificationObserver notificationObserver;
    @Inject StopOnLockObserver stopOnLockObserver;
    @Inject @Nullable ShakeDetector shakeDetector;
    @Inject ScreenshotNotificationManager notificationManager;
    @Inject ScreenshotManager screenshotManager;
    @Inject SharedPreferences preferences;
    @Inject Analytics analytics;

    /**
     * Main-looper handler. It both delays captures and moves screenshoter results onto the main
     * thread; onDestroy clears everything posted to it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    // The MediaProjection consent, kept for every capture while the service runs.
    private int resultCode;
    @Nullable private Intent resultData;
    // What asked for the latest capture.
    private String trigger;

    /**
     * Uses the takeScreenshot overload that takes consent when consent was received, otherwise the
     * one without it; the first argument is null in both. Before Lollipop, capture lets this run
     * with resultData still null.
     */
    private final Runnable captureRunnable = new Runnable() {
        @Override
        public void run() {
            if (resultData != null) {
                screenshoter.takeScreenshot(null, resultData, resultCode);
            } else {
                screenshoter.takeScreenshot(null);
            }
        }
    };

    /**
     * Plain start intent. In onStartCommand, with no action and no consent extra, it only
     * reattaches the overlay.
     */
    public static Intent intentStart(Context context) {
        return new Intent(context, ScreenshotTriggersService.class);
    }

    /**
     * Starts the service with the MediaProjection consent (the screen-capture activity result).
     */
    public static Intent intentStart(Context context, int resultCode, Intent resultData) {
        // onStartCommand checks for EXTRA_RESULT_DATA, then reads the code with RESULT_CANCELED as
        // the default.
        return intentStart(context).putExtra(EXTRA_RESULT_CODE, resultCode).putExtra(EXTRA_RESULT_DATA, resultData);
    }

    /**
     * onStartCommand turns ACTION_CAPTURE into capture("notification").
     */
    public static Intent intentCapture(Context context) {
        return intentStart(context).setAction(ACTION_CAPTURE);
    }

    /**
     * Recording is the recorder's service.
     */
    public static Intent intentRecord(Context context) {
        return TelecineService.intentStart(context);
    }

    /**
     * onStartCommand ignores this action when the graph provided no overlay manager.
     */
    public static Intent intentToggleOverlayTrigger(Context context) {
        return intentStart(context).setAction(ACTION_TOGGLE_OVERLAY_TRIGGER);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A new component per service instance, so a restarted service gets fresh @Singleton
        // objects and loses the old consent fields.
        DaggerScreenshotTriggersComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .screenshotTriggersModule(new ScreenshotTriggersModule(this))
                .build()
                .inject(this);

        // Placed right after injection, since the notification is built by the injected
        // notification manager.
        startForeground(NOTIFICATION_ID, notificationManager.notificationScreenshotService());

        if (screenshoter != null) {
            // Results are only listened for when a screenshoter exists; onDestroy sets the
            // listener back to null.
            screenshoter.setListener(this);
        }
        preferences.registerOnSharedPreferenceChangeListener(this);
        notificationObserver.start();
        latestScreenshotObserver.start();
        stopOnLockObserver.start();
        if (shakeDetector != null) {
            shakeDetector.start();
        }
        if (overlayManager != null) {
            // The listener is set before attach, so taps on the attached button already reach
            // onScreenshot and onRecord.
            overlayManager.listener = this;
            overlayManager.attach();
        }
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // A restart after the system killed the service brings no intent.
        if (intent != null) {
            // Consent is replaced only when an intent carries it. Later capture or toggle intents
            // without extras keep the stored consent.
            if (intent.hasExtra(EXTRA_RESULT_DATA)) {
                resultCode = intent.getIntExtra(EXTRA_RESULT_CODE, Activity.RESULT_CANCELED);
                resultData = intent.getParcelableExtra(EXTRA_RESULT_DATA);
            }
            // Actions are checked after the consent is read, so a single intent could deliver
            // consent and request a capture.
            if (ACTION_CAPTURE.equals(intent.getAction())) {
                capture("notification");
            } else if (ACTION_TOGGLE_OVERLAY_TRIGGER.equals(intent.getAction()) && overlayManager != null) {
                // The overlay follows its preference.
                overlayManager.buttonPreference.set(!overlayManager.buttonPreference.get());
            } else if (overlayManager != null) {
                // Any other start reattaches the overlay.
                overlayManager.attach();
            }
        }
        // START_STICKY lets the system recreate the service after killing it. The new instance
        // starts with resultData null, so on Lollipop and later the next capture falls into the
        // notifyToRestartOnScreenshotSaveError path until consent is supplied again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Drops a pending captureRunnable and any queued onScreenshotTaken posts, so neither runs
        // on a destroyed service.
        handler.removeCallbacksAndMessages(null);
        if (screenshoter != null) {
            screenshoter.setListener(null);
        }
        preferences.unregisterOnSharedPreferenceChangeListener(this);
        notificationObserver.stop();
        latestScreenshotObserver.stop();
        stopOnLockObserver.stop();
        if (shakeDetector != null) {
            shakeDetector.stop();
        }
        if (overlayManager != null) {
            overlayManager.destroy();
        }
        // true also removes the foreground notification.
        stopForeground(true);
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Only started, never bound; returning null refuses binding.
        return null;
    }

    void capture(@NonNull String trigger) {
        // When the graph provides no screenshoter, every capture request ends here.
        if (screenshoter == null) {
            Timber.d("no screenshoter on this device");
            return;
        }
        // Only Lollipop and later need consent. Older versions continue with resultData null, and
        // captureRunnable picks the overload without consent.
        if (VersionUtils.isLollipopOrAbove() && resultData == null) {
            // No consent yet (say, started at boot): the notification opens the app, which asks.
            notificationManager.notifyToRestartOnScreenshotSaveError();
            return;
        }
        // Read back in onScreenshotTaken when the result arrives, so the image is tagged with the
        // trigger of the most recent capture call.
        this.trigger = trigger;
        // The overlay button stays out of the picture.
        if (overlayManager != null) {
            overlayManager.detach();
        }
        // Example: with a delay of 3000, the overlay disappears now and the screenshot is taken
        // three seconds later.
        handler.postDelayed(captureRunnable, delayProvider.get());
    }

    void record() {
        // Starts the recorder's own service through intentRecord.
        startService(intentRecord(this));
    }

    void apply(@NonNull Image image, @NonNull String trigger) {
        // Both capture results and LatestScreenshotObserver's system screenshots end here. Each is
        // logged as a "screenshot" event with its trigger, then wrapped as a Screenshot for the
        // applier.
        analytics.logCaptureEvent("screenshot", trigger);
        settingsApplier.apply(new Screenshoter.Screenshot(image, trigger));
    }

    /**
     * Comes on the capture's own thread.
     */
    @Override
    public void onScreenshotTaken(@Nullable final Image image) {
        // Posted to the main handler so the overlay and applier calls run on the main thread, like
        // the rest of the service.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Reattached even when image is null, so a failed capture still brings the button
                // back.
                if (overlayManager != null) {
                    overlayManager.attach();
                }
                // A null image means nothing was captured; nothing is logged or applied.
                if (image != null) {
                    apply(image, trigger);
                }
            }
        });
    }

    @Override
    public void onRecord() {
        record();
    }

    @Override
    public void onScreenshot() {
        // Overlay taps are tagged "overlay", notification captures "notification", and system
        // screenshots "buttons_combo".
        capture("overlay");
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Every key is forwarded unfiltered; rebuilding the notification is left to
        // ScreenshotNotificationObserver.
        settingsApplier.onSharedPreferenceChanged(sharedPreferences, key);
    }
}
