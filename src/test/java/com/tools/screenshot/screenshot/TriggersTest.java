/*
 * Drives ScreenshotTriggersService through each of its triggers under Robolectric and checks the
 * result by counting files in a temporary output folder. The triggers are an overlay button tap, a
 * setting changed from the triggers screen, an accelerometer event, a media store change, and the
 * boot and screen-off broadcasts. Each test starts the service through
 * ScreenshotServiceTest.startFromApp, fires a trigger, and where a capture is expected hands over
 * a frame with ScreenshotServiceTest.deliverFrame. setUp sets the output folder, makes async tasks
 * run inline and clears the static FrameReader listener before every test, so no test sees an
 * earlier test's folder or pending capture.
 */
package com.tools.screenshot.screenshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;

import com.tools.screenshot.R;
import com.tools.screenshot.home.ui.activities.HomeActivity;
import com.tools.screenshot.navigation.Extras;
import com.tools.screenshot.recorder.RecorderTest;
import com.tools.screenshot.settings.screenshot.ui.preferences.OutputDirectorySetting;
import com.tools.screenshot.settings.ui.preferences.ThemeSetting;
import com.tools.screenshot.triggers.ui.activities.TriggersActivity;
import com.tools.screenshot.ui.common.ImageResult;
import com.tools.screenshot.ui.edit.CropFragment;
import com.tools.screenshot.ui.edit.EditActivity;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Installing ScreenshotServiceTest.FrameReader as a shadow lets the tests see and answer the
 * service's frame requests through its static listener; NATIVE graphics mode gives real bitmap
 * pixels to save.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ScreenshotServiceTest.FrameReader.class)
public class TriggersTest {

    /**
     * JUnit creates and deletes this folder around each test, so every test's output folder starts
     * empty and images() counts only what that test saved.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Tests commit settings into this store before firing the event that should read them.
     */
    final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    /**
     * Reassigned in newSystemScreenshotGoesThroughTheSettings, so images() always counts the
     * folder that is currently set.
     */
    File outputDir;

    @Before
    public void setUp() throws Exception {
        outputDir = folder.newFolder("shots");
        // The output setting points at the new folder before any service is started, so the first
        // capture already lands where images() looks.
        OutputDirectorySetting.set(prefs, outputDir);
        // Running AsyncTask work inline on the calling thread makes saving synchronous, so image
        // counts can be asserted right after a frame is delivered.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The listener is static and would otherwise survive from the previous test; clearing it
        // lets a later null check mean that no capture was requested in this test.
        ScreenshotServiceTest.FrameReader.listener = null;
    }

    /** The overlay button's window, if shown. */
    static View overlay(ShadowWindowManagerImpl windows) {
        // Each root view added through the window manager is searched for the icon_menu id; null
        // means the button is not shown, as while a capture is pending.
        for (View view : windows.getViews()) {
            if (view.findViewById(R.id.icon_menu) != null) {
                return view;
            }
        }
        return null;
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 3000 rounds of 10 ms, about 30 seconds, draining the main looper each round
        // so posted work runs, while the sleep gives background threads time.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Fails the test if the condition still does not hold after the last round.
        assertTrue(done.getAsBoolean());
    }

    int images() {
        // Counts every entry in the current output folder; since the folder starts empty, this
        // equals the files saved during the test.
        return outputDir.listFiles().length;
    }

    @Test
    public void tapOnTheOverlayButtonCaptures() throws Exception {
        // Overlay permission is granted so the service adds the floating button window when it
        // starts.
        ShadowSettings.setCanDrawOverlays(true);
        // The theme index is committed before the service starts so the button is coloured when it
        // is inflated.
        prefs.edit().putInt(ThemeSetting.KEY, 1).commit();
        ServiceController<ScreenshotTriggersService> controller = ScreenshotServiceTest.startFromApp();
        // The shadow of the service's window manager lists the views the service added as windows,
        // which overlay() searches.
        ShadowWindowManagerImpl windows = Shadow.extract(controller.get().getSystemService(Context.WINDOW_SERVICE));
        View overlay = overlay(windows);
        // the button wears the chosen theme's colour (red)
        assertEquals(0xFFC62828, ((GradientDrawable) overlay.findViewById(R.id.icon_menu).getBackground()).getColor().getDefaultColor());

        // a tap opens the overlay's menu, whose screenshot button captures
        overlay.performClick();
        assertEquals(View.VISIBLE, overlay.findViewById(R.id.menu).getVisibility());
        overlay.findViewById(R.id.screenshot).performClick();
        // The button's window is gone while the capture waits for its frame.
        assertNull(overlay(windows));
        ScreenshotServiceTest.deliverFrame(0x808080FF);
        assertEquals(1, images());
        // After the frame is saved, the same view is added back rather than a new one.
        assertEquals(overlay, overlay(windows));
    }

    @Test
    public void theTriggersScreenFromTheDrawerSetsWhatTheServiceFollows() {
        ShadowSettings.setCanDrawOverlays(true);
        ServiceController<ScreenshotTriggersService> controller = ScreenshotServiceTest.startFromApp();
        ShadowWindowManagerImpl windows = Shadow.extract(controller.get().getSystemService(Context.WINDOW_SERVICE));
        assertNotNull(overlay(windows));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Drops the activities HomeActivity started during setup, so the next started activity
        // read below is the one the drawer item opened.
        shadowOf(app).clearNextStartedActivities();
        home.selectDrawerItem(R.id.drawer_item_type_triggers);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The triggers screen is built from the intent the drawer actually produced, so the
        // intent's extras are tested too.
        TriggersActivity screen = Robolectric.buildActivity(TriggersActivity.class, intent).setup().get();

        screen.findViewById(R.id.overlay_button).performClick();
        // The overlay_button switch on the screen removes the running service's button window.
        assertNull(overlay(windows));
        screen.findViewById(R.id.rb_record).performClick();
        assertEquals("RECORD", prefs.getString("on_shake", null));
        List<ShadowLog.LogItem> logged = new ArrayList<>();
        // Keeps only the log items under the Answers tag that mention on_shake; exactly one item
        // asserts that the change is reported once, with key and new value.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Answers")) {
            if (item.msg.contains("on_shake")) {
                logged.add(item);
            }
        }
        assertEquals(1, logged.size());
        assertEquals("setting_changed{on_shake=RECORD}", logged.get(0).msg);
    }

    @Test
    public void shakeAboveTheThresholdCaptures() throws Exception {
        // The shake trigger is enabled before the service starts, so the service registers for the
        // accelerometer at start.
        prefs.edit().putBoolean("shake", true).commit();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The shadow sensor manager has no sensors by default, so the accelerometer must be added
        // for the service to find one.
        shadowOf(sensors).addSensor(accelerometer);
        ScreenshotServiceTest.startFromApp();

        // at rest (gravity only) and a light shake stay under the default medium threshold
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0, 0, 9.8f}).build());
        // Only the x component changes across the three readings, 0, 6 and then 12, with z held at
        // 9.8.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{6, 0, 9.8f}).build());
        // Draining the looper runs anything the first two readings posted, so the null check below
        // would catch a capture they started.
        shadowOf(Looper.getMainLooper()).idle();
        // A null frame listener means the service never asked for a frame, so no capture began.
        assertNull(ScreenshotServiceTest.FrameReader.listener);

        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{12, 0, 9.8f}).build());
        // The x = 12 reading starts a capture, and the delivered frame completes it into one saved
        // file.
        ScreenshotServiceTest.deliverFrame(0x808080FF);
        assertEquals(1, images());
    }

    @Test
    public void newSystemScreenshotGoesThroughTheSettings() throws Exception {
        ScreenshotServiceTest.startFromApp();
        // the folder set while the service runs is where the screenshot goes
        OutputDirectorySetting.set(prefs, outputDir = folder.newFolder("now"));
        // two taken in quick succession: both rows are published before either is handled
        for (int i = 1; i <= 2; i++) {
            // Each row mimics a system screenshot: a PNG named Screenshot_1 or Screenshot_2 under
            // Pictures/Screenshots/.
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "Screenshot_" + i + ".png");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/Screenshots/");
            Uri row = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // The DATA column is read back to learn the file path the media store assigned to the
            // row, which is where the screenshot bytes must be written.
            Cursor cursor = app.getContentResolver().query(row, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            cursor.moveToFirst();
            File screenshot = new File(cursor.getString(0));
            cursor.close();
            // the system writes the file, then publishes the row
            FileUtils.writeByteArrayToFile(screenshot, new byte[]{1, 2, (byte) i});
            // The change for each row is notified only after its file exists.
            app.getContentResolver().notifyChange(row, null);
        }
        // Idling once after both notifications checks that two pending changes are each handled
        // rather than merged.
        shadowOf(Looper.getMainLooper()).idle();

        // Both screenshots end up in the folder set after the service started.
        assertEquals(2, images());
        for (int i = 0; i < 2; i++) {
            // Each handled screenshot opens the editor on a file that exists; the final null check
            // shows neither was handled twice.
            Intent editor = shadowOf(app).getNextStartedActivity();
            assertEquals(EditActivity.class.getName(), editor.getComponent().getClassName());
            assertTrue(new File(editor.getStringExtra(Extras.IMAGE)).exists());
        }
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theEditorsSaveInTheDefaultFolderOpensNoEditor() throws Exception {
        // With the key removed, the service and the editor both fall back to the default output
        // folder.
        prefs.edit().remove(OutputDirectorySetting.KEY).commit();
        ScreenshotServiceTest.startFromApp();
        File shot = folder.newFile("shot.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            // A 20x10 PNG written with Bitmap.compress gives the editor a file it can decode.
            Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        EditActivity editor = Robolectric.buildActivity(EditActivity.class,
                new Intent(app, EditActivity.class).putExtra(Extras.IMAGE, shot.getPath())).setup().get();
        // The crop fragment loads the image asynchronously, so editing waits until its bitmap is
        // set.
        await(() -> ((CropFragment) editor.getSupportFragmentManager().findFragmentById(R.id.fragment)).bitmap() != null);
        editor.findViewById(R.id.rotate).performClick();
        shadowOf(editor).clickMenuItem(R.id.save_new);
        // The editor saves and then finishes, so finishing marks the moment the result intent is
        // complete.
        await(editor::isFinishing);
        // the media store publishes the saved image's row, keeping its path as before API 29
        File saved = new ImageResult(shadowOf(editor).getResultIntent()).getAdded().get(0);
        // This provider answers any query with one row holding the saved file's path, regardless
        // of the URI or selection asked for.
        ShadowContentResolver.registerProviderInternal("media", new RecorderTest.LegacyMediaStore() {
            @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(projection);
                cursor.addRow(new Object[]{saved.getPath()});
                return cursor;
            }
        });
        // Notifying a change on row id 1 makes the service query the row and find the editor's own
        // saved file.
        app.getContentResolver().notifyChange(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), null);
        shadowOf(Looper.getMainLooper()).idle();
        // The saved path lies in the app's ScreenshotCapture folder, and the null check that
        // follows shows no editor was opened for it.
        assertTrue(saved.getPath().contains("ScreenshotCapture"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void bootStartsTheServiceOnlyWithAutoStartAndScreenOffStopsIt() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        // Without auto_start the boot broadcast starts nothing.
        assertNull(shadowOf(app).getNextStartedService());

        prefs.edit().putBoolean("auto_start", true).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        Intent start = shadowOf(app).getNextStartedService();
        // With auto_start set, boot starts ScreenshotTriggersService by its component.
        assertEquals(ScreenshotTriggersService.class.getName(), start.getComponent().getClassName());

        // Only onCreate runs here; each start command below is sent by hand with its own start id.
        ScreenshotTriggersService service = Robolectric.buildService(ScreenshotTriggersService.class, start).create().get();
        // without the overlay permission the user is asked for it; without the screen capture
        // consent a capture asks to open the app
        service.onStartCommand(ScreenshotTriggersService.intentCapture(app), 0, 2);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification ids 105 and 103 carry the two requests described above, and their titles
        // are checked.
        assertEquals(app.getString(R.string.missing_permission), shadowOf(shadowOf(notifications).getNotification(105)).getContentTitle());
        assertEquals(app.getString(R.string.restart_service), shadowOf(shadowOf(notifications).getNotification(103)).getContentTitle());
        // granted, and the app opened again: the button shows
        ShadowSettings.setCanDrawOverlays(true);
        // With overlay permission granted, the open-app intent makes the service show its button.
        service.onStartCommand(ScreenshotServiceTest.openApp(), 0, 3);
        assertNotNull(overlay(Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE))));

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        // Screen off alone does not stop the service.
        assertFalse(shadowOf(service).isStoppedBySelf());
        prefs.edit().putBoolean("stop_service_on_phone_lock", true).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        // With stop_service_on_phone_lock set, the same broadcast makes the service stop itself.
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
