/*
 * Drives the screen recording service end to end under Robolectric. Each test sets preferences,
 * starts a recording, answers the consent screen with a fake projection token, then checks the
 * MediaRecorder shadow, the window overlays and the posted notifications. The record helpers keep
 * the current ServiceController in a shared field and bump a shared start id, so later send calls
 * reach the service built by the most recent record call. Time moves forward by idling or
 * advancing the main looper. Notification taps are played by replaying the intents saved in their
 * pending intents. An in-memory media provider keeps what the service inserts and deletes.
 */
package com.tools.screenshot.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaRecorder;
import android.media.projection.IMediaProjection;
import android.media.projection.IMediaProjectionCallback;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.TextView;

import com.google.android.cameraview.CameraView;
import com.tools.screenshot.R;
import com.tools.screenshot.home.ui.activities.HomeActivity;
import com.tools.screenshot.home.ui.fragments.VideosFragment;
import com.tools.screenshot.recorder.ui.activities.PauseableRecoderErrorHandlerActivity;
import com.tools.screenshot.recorder.ui.activities.ProjectionConsentActivity;
import com.tools.screenshot.recorder.ui.widgets.ImageOverlay;
import com.tools.screenshot.recorder.ui.widgets.TextOverlay;
import com.tools.screenshot.screenshot.ScreenshotTriggersService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class RecorderTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    private final NotificationManager notifications =
            (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    /**
     * Set by each record call to the service it built; send forwards intents through it, so it
     * always targets the latest recording.
     */
    private ServiceController<TelecineService> controller;
    /**
     * Incremented before every startCommand, in record and send alike, so each command the service
     * receives carries a new start id.
     */
    private int startId;

    /**
     * The consent the system hands back: a projection token in the result's extras.
     */
    private static Intent consent() {
        // A binder stub whose methods do nothing; isValid answers true and
        // applyVirtualDisplayFlags returns the flags unchanged.
        IMediaProjection.Stub token = new IMediaProjection.Stub() {
            @Override public void start(IMediaProjectionCallback callback) { }
            @Override public void stop() { }
            @Override public boolean canProjectAudio() { return true; }
            @Override public boolean canProjectVideo() { return true; }
            @Override public boolean canProjectSecureVideo() { return false; }
            @Override public int applyVirtualDisplayFlags(int flags) { return flags; }
            @Override public void registerCallback(IMediaProjectionCallback callback) { }
            @Override public void unregisterCallback(IMediaProjectionCallback callback) { }
            @Override public android.app.ActivityOptions.LaunchCookie getLaunchCookie() { return null; }
            @Override public int getTaskId() { return -1; }
            @Override public void setLaunchCookie(android.app.ActivityOptions.LaunchCookie cookie) { }
            @Override public void setTaskId(int taskId) { }
            @Override public boolean isValid() { return true; }
            @Override public void notifyVirtualDisplayCreated(int displayId) { }
        };
        // Only the binder goes into the result, under the projection extra key, as the data record
        // hands back to the consent screen.
        return new Intent().putExtra("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", token.asBinder());
    }

    /**
     * Starts the record intent and answers the consent screen it opens.
     */
    private TelecineService record(int resultCode, Intent resultData) {
        // Uses the record intent the capture service hands out, so tests that don't care how
        // recording is launched share one entry point.
        return record(ScreenshotTriggersService.intentRecord(app), resultCode, resultData);
    }

    private TelecineService record(Intent recordIntent, int resultCode, Intent resultData) {
        // Starting with the record intent is expected to open the consent activity rather than
        // record at once; create and startCommand must run first so that launch exists to be
        // picked up.
        controller = Robolectric.buildService(TelecineService.class, recordIntent)
                .create().startCommand(0, ++startId);
        // setup runs the activity through create, start and resume, where it asks for the
        // microphone and the capture screen.
        ProjectionConsentActivity activity = Robolectric.buildActivity(ProjectionConsentActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // Asked for, the microphone is refused.
        ShadowActivity.PermissionsRequest microphone = shadowOf(activity).getLastRequestedPermission();
        // Only tests with record_audio on get a request here; with it off, nothing is asked and
        // this block is skipped.
        if (microphone != null) {
            assertEquals(Manifest.permission.RECORD_AUDIO, microphone.requestedPermissions[0]);
            activity.onRequestPermissionsResult(microphone.requestCode, microphone.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_DENIED});
        }
        // The consent screen asks the system capture dialog for a result; feeding resultCode and
        // resultData back plays the user's choice, including a refusal with RESULT_CANCELED.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, resultCode, resultData);
        assertTrue(activity.isFinishing());
        // The activity passes the result on by starting the service again; replaying that intent
        // on the same controller delivers it to the running instance.
        send(shadowOf(app).getNextStartedService());
        return controller.get();
    }

    private void send(Intent intent) {
        // withIntent swaps the intent, then startCommand runs onStartCommand on the existing
        // service with a fresh start id.
        controller.withIntent(intent).startCommand(0, ++startId);
    }

    private void send(PendingIntent pendingIntent) {
        // Plays a tap by replaying the wrapped intent as a service command, whatever component it
        // names.
        send(shadowOf(pendingIntent).getSavedIntent());
    }

    /**
     * The media store as an app targeting API 23 has it: entries keep their file path (_data),
     * which Robolectric's own media provider refuses.
     */
    public static class LegacyMediaStore extends ContentProvider {
        /**
         * Inserted rows in order; the first test reads the first row's DATA path after saving and
         * expects the list empty after deleting.
         */
        final List<ContentValues> rows = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }

        @Override public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            // The id is the row count after adding, so the first insert yields the uri with 1
            // appended, the second with 2.
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override public int delete(Uri uri, String selection, String[] args) {
            int size = rows.size();
            // Rows match when their DATA column equals the first selection argument, so a caller
            // must pass the file path as args[0]; rows without DATA never match.
            rows.removeIf(row -> args[0].equals(row.getAsString(MediaStore.Video.Media.DATA)));
            // Returns how many rows went: with two rows for the same path, 2.
            return size - rows.size();
        }
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly; null if none does.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // The instanceof test in the loop condition ends the loop at once for leaves, so only
        // ViewGroups are descended into, children in index order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String text(Notification notification) {
        return notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    private static void idle() {
        // Runs only tasks already due on the main looper, without moving the clock; delayed work
        // such as the countdown needs idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<View> windowViews() {
        // Every view added through the window manager, in the order the shadow recorded them.
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    /**
     * Keeps only views whose class is in the recorder package or below it, in window order; the
     * third test relies on that order.
     */
    private List<View> overlays() {
        // Leaves out the consent screens and the capture service's overlay.
        return windowViews().stream().filter(v -> v.getClass().getName().startsWith("com.tools.screenshot.recorder"))
                .collect(Collectors.toList());
    }

    /** The magic button or the recording duration, if shown. */
    private <T extends View> T overlay(Class<T> type) {
        // First window view of the type, or null once the recorder has removed it, which is how
        // tests check an overlay is gone.
        return windowViews().stream().filter(type::isInstance).map(type::cast).findFirst().orElse(null);
    }

    @Test
    public void recordsFromTheDrawerUntilTheMagicButtonIsTappedThenTheSavedVideosDeleteActionRemovesIt() throws Exception {
        // Countdown stays at its default, which the toast below shows is on.
        prefs.edit().putBoolean("magic_button", true).putBoolean("magic_button_border", true)
                .putBoolean("show_recording_duration", true).commit();
        ShadowSettings.setCanDrawOverlays(true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Clears services HomeActivity started during setup, so the next started service is the
        // one the record button launches.
        shadowOf(app).clearStartedServices();
        View record = find(home.getWindow().getDecorView(), app.getString(R.string.record));
        // The matching view is the label; the click handler sits on a clickable ancestor, so the
        // walk climbs parents until it finds one.
        while (!record.isClickable()) {
            record = (View) record.getParent();
        }
        record.performClick();
        idle();
        Intent recordIntent = shadowOf(app).getNextStartedService();
        assertEquals(TelecineService.class.getName(), recordIntent.getComponent().getClassName());
        TelecineService service = record(recordIntent, Activity.RESULT_OK, consent());

        // Counts down from 3 before recording.
        assertEquals("3", ShadowToast.getTextOfLatestToast());
        // No MediaRecorder yet: it only appears once the countdown ends.
        assertNull(service.recorder.mediaRecorder);
        // Three seconds of main-looper time finish the countdown and start recording.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        ShadowMediaRecorder mediaRecorder = shadowOf(service.recorder.mediaRecorder);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, mediaRecorder.getState());
        assertEquals(MediaRecorder.VideoSource.SURFACE, mediaRecorder.getVideoSource());
        // Width, height, bit rate and frame rate must equal what the recorder is expected to set
        // under this test's default configuration.
        assertEquals(320, mediaRecorder.getVideoWidth());
        assertEquals(470, mediaRecorder.getVideoHeight());
        assertEquals(8000000, mediaRecorder.getVideoEncodingBitRate());
        assertEquals(30, mediaRecorder.getVideoFrameRate());
        File output = new File(mediaRecorder.getOutputPath());
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),
                "ScreenshotCapture"), output.getParentFile());
        // The name must be the prefix, a four-digit number, five dash-joined two-digit numbers and
        // .mp4; the message shows the actual name on failure.
        assertTrue(output.getName(), output.getName().matches("ABScreenRecorder_\\d{4}(-\\d\\d){5}\\.mp4"));
        Notification running = shadowOf(service).getLastForegroundNotification();
        assertEquals(app.getString(R.string.running), text(running));
        // The magic button, with its border, and the duration, counting up.
        Button magicButton = overlay(Button.class);
        assertEquals(app.getString(R.string.stop), magicButton.getText().toString());
        // A positive stroke width on the GradientDrawable background is how the border preference
        // shows.
        assertTrue(shadowOf((GradientDrawable) magicButton.getBackground()).getStrokeWidth() > 0);
        // Robolectric leaves windows added through the window manager invisible; Android shows them.
        overlay(Chronometer.class).dispatchWindowVisibilityChanged(View.VISIBLE);
        // The text must change over two seconds, so a chronometer that never started fails here.
        String duration = overlay(Chronometer.class).getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotEquals(duration, overlay(Chronometer.class).getText().toString());

        // MediaRecorder writes nothing on this host: a real MP4 stands in for its output.
        try (InputStream clip = getClass().getResourceAsStream("/video/clip.mp4")) {
            Files.copy(clip, output.toPath());
        }
        LegacyMediaStore mediaStore = new LegacyMediaStore();
        // Registered under the media authority before the stop, so the service's insert and the
        // later delete reach this provider.
        ShadowContentResolver.registerProviderInternal("media", mediaStore);
        // Tapping the magic button stops recording at once: the recorder is released and both
        // overlays leave the window manager.
        magicButton.performClick();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, mediaRecorder.getState());
        assertNull(overlay(Button.class));
        assertNull(overlay(Chronometer.class));
        // Saving is not done within one idle, so the loop alternates idling with 10 ms sleeps for
        // up to 3000 rounds, about 30 seconds, ending as soon as the service has stopped itself.
        for (int i = 0; i < 3000 && !shadowOf(service).isStoppedBySelf(); i++) {
            idle();
            Thread.sleep(10);
        }
        assertTrue(shadowOf(service).isStoppedBySelf());

        Notification saved = shadowOf(notifications).getNotification(23423);
        assertEquals(app.getString(R.string.notification_captured_added_to_gallery), text(saved));
        // The row carries the recording's own path in DATA, which is also what
        // LegacyMediaStore.delete matches on.
        assertEquals(output.getPath(), mediaStore.rows.get(0).getAsString(MediaStore.Video.Media.DATA));
        // Its tap opens the videos page.
        HomeActivity videos = Robolectric.buildActivity(HomeActivity.class,
                shadowOf(saved.contentIntent).getSavedIntent()).setup().get();
        // The content intent opens HomeActivity with the videos fragment in its content container.
        assertTrue(videos.getSupportFragmentManager().findFragmentById(R.id.content) instanceof VideosFragment);
        assertEquals(app.getString(R.string.share), saved.actions[0].title);
        assertEquals(app.getString(R.string.delete), saved.actions[1].title);
        // The second action deletes: afterwards the file, its media store row and the notification
        // are all gone.
        saved.actions[1].actionIntent.send();
        idle();
        assertFalse(output.exists());
        assertTrue(mediaStore.rows.isEmpty());
        assertNull(shadowOf(notifications).getNotification(23423));
    }

    @Test
    public void pausesFromTheNotificationAndStopsOnScreenOffShakeOrTimer() throws Exception {
        // Countdown off so recording starts at once; shaking or a five-second timer may stop it.
        prefs.edit().putBoolean("enable_countdown", false).putBoolean("stop_by_shake", true)
                .putBoolean("stop_by_time", true).putString("stop_timer_secs", "5")
                .putBoolean("show_recording_duration", true).commit();
        ShadowSettings.setCanDrawOverlays(true);
        SensorManager sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // The sensor manager shadow has no accelerometer unless one is added, and shake detection
        // needs one to listen to.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensorManager).addSensor(accelerometer);

        TelecineService service = record(Activity.RESULT_OK, consent());
        Chronometer duration = overlay(Chronometer.class);
        duration.dispatchWindowVisibilityChanged(View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Notification.Action pause = shadowOf(service).getLastForegroundNotification().actions[0];
        assertEquals(app.getString(R.string.pause), pause.title);
        send(pause.actionIntent);
        assertTrue(service.recorder.isPaused());
        // Paused, the duration holds; resumed, it counts on from there.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One second passed before pausing and one while paused, so the duration still reads
        // 00:01.
        assertEquals("00:01", duration.getText().toString());
        // While paused, the notification under this id carries resume as its first action.
        Notification.Action resume = shadowOf(notifications).getNotification(4354).actions[0];
        assertEquals(app.getString(R.string.resume), resume.title);
        send(resume.actionIntent);
        assertFalse(service.recorder.isPaused());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One more second after resuming gives 00:02, so the paused second was not counted.
        assertEquals("00:02", duration.getText().toString());

        // A device that fails on pausing gets a notification that turns pausing off.
        Intent unstable = shadowOf(service.recordNotificationManager
                .createUnstablePauseRecorderNotification(service).contentIntent).getSavedIntent();
        // The handler activity finishes straight away, having turned pause_recording off.
        assertTrue(Robolectric.buildActivity(PauseableRecoderErrorHandlerActivity.class, unstable)
                .setup().get().isFinishing());
        assertFalse(prefs.getBoolean("pause_recording", true));

        // Three stops tried in turn: a screen-off broadcast; a shake reading of (14, 9, 3), whose
        // magnitude is about 16.9 against gravity's 9.8; and five seconds passing, matching
        // stop_timer_secs.
        Runnable[] stops = {
                () -> app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF)),
                () -> shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                        .setSensor(accelerometer).setValues(new float[]{14, 9, 3}).build()),
                () -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))};
        // Each round checks a still device leaves recording alone, fires one stop, then starts a
        // fresh recording so the next stop has one to end.
        for (Runnable stop : stops) {
            // Kept locally so the check after the stop looks at this round's recorder, not the
            // next one's.
            MediaRecorder mediaRecorder = service.recorder.mediaRecorder;
            // Gravity alone does not stop it.
            shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(new float[]{0, 9.8f, 0}).build());
            assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(mediaRecorder).getState());
            stop.run();
            idle();
            assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(mediaRecorder).getState());
            // Starts the next round's recording on a newly built service; the last round leaves
            // one running.
            service = record(Activity.RESULT_OK, consent());
        }
    }

    @Test
    public void showsTheChosenOverlaysWhileRecordingOnceDrawingOverAppsIsAllowed() {
        // Every overlay is on and the magic button has no border, but drawing over other apps is
        // not yet granted.
        prefs.edit().putBoolean("enable_countdown", false).putBoolean("show_camera", true)
                .putBoolean("show_overlay_text", true).putString("overlay_text", "Hello")
                .putBoolean("show_overlay_image", true).putInt("overlay_image_opacity", 50)
                .putBoolean("magic_button", true).putBoolean("magic_button_border", false)
                .putBoolean("show_recording_duration", true).commit();

        // Recording from the capture service's notification.
        Notification.Action recordAction = shadowOf(Robolectric.buildService(ScreenshotTriggersService.class)
                .create().get()).getLastForegroundNotification().actions[0];
        assertEquals(app.getString(R.string.record), recordAction.title);
        // Clears what building the capture service started, so record picks up the consent
        // activity and service command from this action.
        shadowOf(app).clearStartedServices();
        shadowOf(app).clearNextStartedActivities();
        TelecineService service = record(shadowOf(recordAction.actionIntent).getSavedIntent(),
                Activity.RESULT_OK, consent());
        // Without overlay permission recording still starts, but no overlay is added and a
        // notification asks for the permission.
        assertNotNull(service.recorder.mediaRecorder);
        assertTrue(overlays().isEmpty());
        assertNull(overlay(Button.class));
        assertNull(overlay(Chronometer.class));
        assertEquals(app.getString(R.string.app_needs_overlay_permission),
                text(shadowOf(notifications).getNotification(4356)));
        // The foreground notification's content intent ends this recording before the next starts.
        send(shadowOf(service).getLastForegroundNotification().contentIntent);

        ShadowSettings.setCanDrawOverlays(true);
        record(Activity.RESULT_OK, consent());
        // Overlays are added as camera, image, then text, so their list positions identify them.
        CameraView camera = (CameraView) ((CameraViewOverlay) overlays().get(0)).getChildAt(0);
        assertTrue(camera.isCameraOpened());
        assertEquals(CameraView.FACING_FRONT, camera.getFacing());
        View image = ((ImageOverlay) overlays().get(1)).getChildAt(0);
        // An opacity preference of 50 gives alpha 0.5; the image view is expected to be 64 pixels
        // wide.
        assertEquals(0.5f, image.getAlpha(), 0);
        assertEquals(64, image.getLayoutParams().width);
        assertEquals("Hello", ((TextOverlay) overlays().get(2)).getText().toString());
        // The magic button without its border.
        assertTrue(shadowOf((GradientDrawable) overlay(Button.class).getBackground()).getStrokeWidth() <= 0);
        // controller now holds the second recording's service; its content intent ends it,
        // removing every overlay and closing the camera.
        send(shadowOf(controller.get()).getLastForegroundNotification().contentIntent);
        assertTrue(overlays().isEmpty());
        assertNull(overlay(Button.class));
        assertNull(overlay(Chronometer.class));
        assertFalse(camera.isCameraOpened());
    }

    @Test
    public void refusedOrUnusableConsentRecordsNothing() {
        // A cancelled consent stops the service without it ever going to the foreground.
        TelecineService service = record(Activity.RESULT_CANCELED, null);
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertNull(shadowOf(service).getLastForegroundNotification());

        prefs.edit().putBoolean("enable_countdown", false).commit();
        // RESULT_OK with an intent lacking the projection token: the service must stop itself,
        // create no recorder and post an error notification.
        service = record(Activity.RESULT_OK, new Intent());
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertNull(service.recorder.mediaRecorder);
        assertEquals(app.getString(R.string.unexpected_error_occurred),
                text(shadowOf(notifications).getNotification(4355)));
    }

    @Test
    public void refusedMicrophoneTurnsRecordAudioOffAndRecordsWithoutSound() {
        // record refuses the microphone when asked; the service should then turn record_audio off
        // and record without sound.
        prefs.edit().putBoolean("enable_countdown", false).putBoolean("record_audio", true).commit();
        TelecineService service = record(Activity.RESULT_OK, consent());
        assertFalse(prefs.getBoolean("record_audio", true));
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(service.recorder.mediaRecorder).getState());
        // Checks only that the audio source is not the microphone.
        assertNotEquals(MediaRecorder.AudioSource.MIC, shadowOf(service.recorder.mediaRecorder).getAudioSource());
    }
}
