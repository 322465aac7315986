/*
 * Tests the trigger service's screenshot path under Robolectric with native graphics. The app is
 * opened and granted a fake projection token, the service is started with the intent the app
 * sends, and its notification is tapped to trigger a capture. No virtual display draws frames
 * here, so a shadow ImageReader remembers the listener, handler and reader the capture registers
 * and returns a prepared frame, which deliverFrame feeds in on the capture's handler. The tests
 * check the JPEG written to a temporary folder, the sound, toast and editor that follow, the
 * delete action, and the failure notification when the folder can't be created.
 */
package com.tools.screenshot.screenshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.WindowManager;

import com.tools.screenshot.R;
import com.tools.screenshot.home.ui.activities.HomeActivity;
import com.tools.screenshot.navigation.Extras;
import com.tools.screenshot.settings.screenshot.ui.preferences.OutputDirectorySetting;
import com.tools.screenshot.ui.edit.EditActivity;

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
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ScreenshotServiceTest.FrameReader.class)
public class ScreenshotServiceTest {

    /**
     * The platform's ImageReader, whose frames a virtual display draws: on this host none come,
     * so the test hands in the frame the reader gives out.
     */
    @Implements(ImageReader.class)
    public static class FrameReader {
        /**
         * Static so the test reaches what the latest capture registered; each listener
         * registration overwrites all three.
         */
        static ImageReader reader;
        static ImageReader.OnImageAvailableListener listener;
        static Handler handler;
        static Image frame;
        @RealObject ImageReader real;

        @Implementation protected void setOnImageAvailableListener(ImageReader.OnImageAvailableListener l, Handler h) {
            reader = real;
            listener = l;
            handler = h;
        }

        /**
         * Returns whatever frame the test set, ignoring the reader's own contents.
         */
        @Implementation protected Image acquireLatestImage() {
            return frame;
        }
    }

    /** One RGBA frame of a single colour, its rows padded (in black) as a display's buffers may be. */
    static final class Frame extends Image {
        final int width;
        final int height;
        final ByteBuffer buffer;

        Frame(int width, int height, int rgba) {
            this.width = width;
            this.height = height;
            // Each row holds width pixels plus 8 padding pixels at 4 bytes each; a 2-pixel-wide
            // frame has 40-byte rows.
            buffer = ByteBuffer.allocate((width + 8) * 4 * height);
            while (buffer.hasRemaining()) {
                // position / 4 is the pixel index and its remainder by width + 8 the column, so
                // columns 0 to width - 1 get the colour and the rest the padding value.
                buffer.putInt(buffer.position() / 4 % (width + 8) < width ? rgba : 0x000000FF);
            }
            // Rewound so whoever reads the plane starts at the first byte.
            buffer.rewind();
        }

        @Override public int getFormat() { return android.graphics.PixelFormat.RGBA_8888; }
        @Override public int getWidth() { return width; }
        @Override public int getHeight() { return height; }
        @Override public long getTimestamp() { return 0; }
        @Override public int getTransform() { return 0; }
        @Override public int getScalingMode() { return 0; }
        @Override public void close() { }

        @Override public Plane[] getPlanes() {
            return new Plane[]{new Plane() {
                // The stride includes the padding, so code assuming rows of width * 4 bytes would
                // read padding into the picture.
                @Override public int getRowStride() { return (width + 8) * 4; }
                @Override public int getPixelStride() { return 4; }
                @Override public ByteBuffer getBuffer() { return buffer; }
            }};
        }
    }

    @Rule public TemporaryFolder folder = new TemporaryFolder();

    final Application app = RuntimeEnvironment.getApplication();
    final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    File outputDir;

    @Before
    public void setUp() throws Exception {
        // A fresh folder per test as output directory, so onlyImage sees only this test's file.
        outputDir = folder.newFolder("shots");
        OutputDirectorySetting.set(prefs, outputDir);
        // AsyncTasks run inline on the thread that executes them.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** The system's consent token, as the screen capture dialog hands it back. */
    static Intent consent() {
        final Binder binder = new Binder();
        // A dynamic proxy answers every projection call: asBinder gives the binder, boolean
        // methods true, int methods 0, all others null.
        IMediaProjection projection = (IMediaProjection) Proxy.newProxyInstance(IMediaProjection.class.getClassLoader(),
                new Class[]{IMediaProjection.class}, (proxy, method, args) -> {
                    Class<?> type = method.getReturnType();
                    return method.getName().equals("asBinder") ? binder : type == boolean.class ? Boolean.TRUE : type == int.class ? 0 : null;
                });
        // attachInterface makes the binder's local lookup return the proxy, so code turning the
        // binder back into an IMediaProjection gets it in process.
        binder.attachInterface(projection, IMediaProjection.class.getName());
        return new Intent().putExtra(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, binder);
    }

    /** Opens the app, grants the screen capture and runs the service the app starts with it. */
    static ServiceController<ScreenshotTriggersService> startFromApp() {
        return Robolectric.buildService(ScreenshotTriggersService.class, openApp()).create().startCommand(0, 1);
    }

    /** Opens the app and grants the screen capture: the intent the app starts the service with. */
    static Intent openApp() {
        Application app = RuntimeEnvironment.getApplication();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // HomeActivity asks for screen capture as it starts; the request is answered with OK and
        // the token, as the dialog would.
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, consent());
        shadowOf(app).clearNextStartedActivities();
        Intent start;
        // Loops past started services with no component until the explicit one appears.
        do {
            // the billing library's binding comes first
            start = shadowOf(app).getNextStartedService();
        } while (start.getComponent() == null);
        assertEquals(ScreenshotTriggersService.class.getName(), start.getComponent().getClassName());
        return start;
    }

    /** Taps the service notification, then lets the display deliver a frame of the colour. */
    static void captureFromNotification(ServiceController<ScreenshotTriggersService> controller, int rgba) throws InterruptedException {
        Notification notification = shadowOf(controller.get()).getLastForegroundNotification();
        // Replaying the content intent as start id 2 is what triggers the capture.
        controller.withIntent(shadowOf(notification.contentIntent).getSavedIntent()).startCommand(0, 2);
        deliverFrame(rgba);
    }

    /** After a trigger: the capture starts, and the display delivers a frame of the colour. */
    static void deliverFrame(int rgba) throws InterruptedException {
        // Idling first lets the capture register its listener on the reader.
        shadowOf(Looper.getMainLooper()).idle();
        Point size = new Point();
        ((WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(size);
        // The frame matches the display's real size, so the saved image has the display's width.
        FrameReader.frame = new Frame(size.x, size.y, rgba);
        // kept here: releasing the capture clears the reader's listener and handler
        Handler handler = FrameReader.handler;
        ImageReader.OnImageAvailableListener listener = FrameReader.listener;
        ImageReader reader = FrameReader.reader;
        // Delivered on the capture's own handler, as a display's frame would be.
        handler.post(() -> listener.onImageAvailable(reader));
        // the capture's thread ends once the frame is saved and the capture released
        handler.getLooper().getThread().join(10000);
        // Runs the main-thread follow-up the tests check: sound, toast, notifications and the
        // editor launch.
        shadowOf(Looper.getMainLooper()).idle();
    }

    File onlyImage() {
        File[] files = outputDir.listFiles();
        assertEquals(1, files.length);
        return files[0];
    }

    @Test
    public void captureFromTheNotificationSavesTheScreenAndOpensTheEditor() throws Exception {
        prefs.edit().putBoolean("play_sound_after_capture", true).putBoolean("display_msg_after_capture", true).commit();
        // the host plays no audio: the click's player is the only trace of the sound
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Gives every source media info so the click's player can be created and started; each
        // player's shadow is collected.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ServiceController<ScreenshotTriggersService> controller = startFromApp();
        // red and blue alike: the host may store pixels in either order
        captureFromNotification(controller, 0x40A040FF);

        File image = onlyImage();
        Bitmap bitmap = BitmapFactory.decodeFile(image.getPath());
        Point size = new Point();
        ((WindowManager) app.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(size);
        assertEquals(size.x, bitmap.getWidth());
        // The bottom-right pixel lies in the last column and row, where misreading the padded rows
        // would show the black padding.
        int pixel = bitmap.getPixel(size.x - 1, size.y - 1);
        // saved as JPEG, so near the colour
        assertEquals(0x40, Color.red(pixel), 3);
        assertEquals(0xA0, Color.green(pixel), 3);
        assertEquals(0x40, Color.blue(pixel), 3);

        // The click's player has started right after the capture and, a second later, has been
        // released.
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        // played out, the click's player is released
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
        assertEquals(app.getString(R.string.screenshot_saved), ShadowToast.getTextOfLatestToast());
        Intent editor = shadowOf(app).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), editor.getComponent().getClassName());
        // The editor gets the saved file's absolute path as its image extra.
        assertEquals(image.getAbsolutePath(), editor.getStringExtra(Extras.IMAGE));
    }

    @Test
    public void savedSilentlyTheNotificationDeletesTheScreenshot() throws Exception {
        // Saving silently posts a notification instead of opening the editor.
        prefs.edit().putBoolean("save_screenshot_silently", true).commit();
        ServiceController<ScreenshotTriggersService> controller = startFromApp();
        captureFromNotification(controller, 0x808080FF);

        File image = onlyImage();
        assertTrue(image.exists());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification saved = shadowOf(manager).getNotification(102);
        assertNotNull(saved);
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        // The second action deletes; its intent is a broadcast, sent directly here.
        Notification.Action delete = saved.actions[1];
        app.sendBroadcast(shadowOf(delete.actionIntent).getSavedIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(image.exists());
        assertEquals(null, shadowOf(manager).getNotification(102));
    }

    @Test
    public void aFrameThatCannotBeSavedIsReported() throws Exception {
        // A plain file as parent makes the output folder impossible to create.
        File notAFolder = folder.newFile("plain");
        prefs.edit().putString(OutputDirectorySetting.KEY, new File(notAFolder, "shots").getPath()).commit();
        captureFromNotification(startFromApp(), 0x808080FF);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The failure shows as a notification titled failed_to_save_image whose content intent is
        // immutable, and no editor opens.
        assertEquals(app.getString(R.string.failed_to_save_image), shadowOf(shadowOf(manager).getNotification(104)).getContentTitle());
        assertTrue(shadowOf(shadowOf(manager).getNotification(104).contentIntent).isImmutable());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
