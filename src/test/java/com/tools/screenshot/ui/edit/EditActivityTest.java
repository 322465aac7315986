/*
 * Opens EditActivity on a 200x120 white PNG in a temporary folder, drives its fragments with
 * clicks and synthetic drags, and checks both the files on disk and the ImageResult the activity
 * finishes with. The shared fields original and activity hold the source file and the current
 * editor; open replaces activity each time, so a test that reopens the editor works on the new
 * instance. Each opening waits until the current fragment has its bitmap, since the image loads
 * asynchronously, and menu clicks an item and waits for the activity to finish before reading its
 * result.
 */
package com.tools.screenshot.ui.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.tools.screenshot.R;
import com.tools.screenshot.adapters.ImageSliderAdapter;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.navigation.NavigationModule_IntentFactoryFactory;
import com.tools.screenshot.ui.common.ImageResult;
import com.tools.screenshot.viewer.activities.ImageSliderActivity;
import com.tools.screenshot.viewer.activities.ImageSliderActivityIntentBuilder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditActivityTest {

    @Rule public TemporaryFolder folder = new TemporaryFolder();

    private File original;
    private EditActivity activity;

    /** Opens the editor on a 200x120 white PNG with IntentFactory.edit's intent, and waits for the image. */
    private void open() throws Exception {
        original = folder.newFile("shot.png");
        Bitmap bitmap = Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888);
        // A white background makes anything drawn or stuck on it show as non-white pixels in the
        // saved file.
        bitmap.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(original)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The editor is opened with the same kind of intent the app's navigation factory builds,
        // not a hand-made one.
        open(NavigationModule_IntentFactoryFactory
                .proxyIntentFactory(null, RuntimeEnvironment.getApplication(), false, null).edit(new Image(original)));
    }

    private void open(Intent intent) throws Exception {
        activity = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        // Every fragment shown in the editor's container is cast to BitmapSource, and the wait
        // ends once its bitmap is set.
        await(() -> ((BitmapSource) fragment()).bitmap() != null);
    }

    private Fragment fragment() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    private View view(int id) {
        // Looks the id up inside the current fragment's view only.
        return fragment().getView().findViewById(id);
    }

    /** Picks a bottom navigation item and waits for its fragment to lay out. */
    private void tab(int id, Class<?> fragmentClass) throws Exception {
        activity.findViewById(R.id.bottom_navigation).findViewById(id).performClick();
        // The previous fragment stays in the container until the transaction runs, so the wait
        // checks the class, the view and the bitmap together.
        await(() -> fragmentClass.isInstance(fragment()) && fragment().getView() != null
                && ((BitmapSource) fragment()).bitmap() != null);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 3000 rounds of 10 ms, about 30 seconds, draining the main looper each round,
        // then fails the test if the condition never held.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static void drag(View view, float x1, float y1, float x2, float y2) {
        // All three events share the down time t; the move comes at t+50 ms and the up at t+100 ms
        // at the same end point, so the gesture is one straight jump.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x2, y2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    /** Picks the menu item and returns the screen's result once it has finished. */
    private ImageResult menu(int id) throws Exception {
        shadowOf(activity).clickMenuItem(id);
        // The result intent is complete only once the activity is finishing, so it is read after
        // the wait.
        await(activity::isFinishing);
        return new ImageResult(shadowOf(activity).getResultIntent());
    }

    private static Bitmap decode(File file) throws Exception {
        try (InputStream in = new FileInputStream(file)) {
            // decodeStream returns null for a file it cannot decode.
            return BitmapFactory.decodeStream(in);
        }
    }

    @Test
    public void cropsToTheWindowAndSavesAsNew() throws Exception {
        open();
        View cropView = view(R.id.image_view);
        // The window's bottom right corner is dragged to the middle of the view.
        drag(cropView, cropView.getWidth() - 1, cropView.getHeight() - 1, cropView.getWidth() / 2f, cropView.getHeight() / 2f);
        view(R.id.crop).performClick();

        ImageResult result = menu(R.id.save_new);
        assertEquals(1, result.getAdded().size());
        Bitmap saved = decode(result.getAdded().get(0));
        // The saved image is smaller than 200x120 in both sizes, and save_new leaves the original
        // in place.
        assertTrue(saved.getWidth() < 200 && saved.getHeight() < 120);
        assertTrue(original.exists());
    }

    @Test
    public void drawsALineAndSavesDeletingTheOriginal() throws Exception {
        open();
        // opened again from the slider, which then drops the original's page
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ImageSliderActivity slider = Robolectric.buildActivity(ImageSliderActivity.class,
                new ImageSliderActivityIntentBuilder().path(original.getPath()).build(activity)).setup().get();
        ImageSliderAdapter pages = (ImageSliderAdapter) ((ViewPager) slider.findViewById(R.id.view_pager)).getAdapter();
        await(() -> pages.getCount() == 1);
        shadowOf(slider).clickMenuItem(R.id.edit);
        // The editor is reopened from the intent the slider started for a result, which replaces
        // activity.
        Intent edit = shadowOf(slider).getNextStartedActivityForResult().intent;
        open(edit);
        tab(R.id.draw, DrawOverBitmapFragment.class);
        View canvas = view(R.id.canvas_view);
        // The diagonal from (2, 2) to (width-2, height-2) crosses the canvas's centre.
        drag(canvas, 2, 2, canvas.getWidth() - 2, canvas.getHeight() - 2);

        Image saved = menu(R.id.save_and_delete).getAdded().get(0);
        assertTrue(saved.exists());
        assertFalse(original.exists());
        // The editor's result is handed back to the slider as the answer to its edit request,
        // after which the original's page is gone and its index is -1.
        shadowOf(slider).receiveResult(edit, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
        assertEquals(-1, pages.getIndex(new Image(original)));
        Bitmap bitmap = decode(saved);
        // The centre lies on the drawn diagonal and is black, while the point near the top right
        // corner lies off it and stays white.
        assertEquals(Color.BLACK, bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
        assertEquals(Color.WHITE, bitmap.getPixel(bitmap.getWidth() - 2, 2));
    }

    @Test
    public void aTextStickerChangesTheSavedPixels() throws Exception {
        open();
        tab(R.id.stickers, StickersFragment.class);
        view(R.id.add).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText("Hello");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after OK lets the sticker be added before the save.
        shadowOf(Looper.getMainLooper()).idle();

        Bitmap bitmap = decode(menu(R.id.save_new).getAdded().get(0));
        int dark = 0, white = 0;
        // Counts pure white pixels and opaque pixels with red below 64; antialiased edge pixels
        // fall in neither count.
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                int pixel = bitmap.getPixel(x, y);
                if (pixel == Color.WHITE) white++;
                else if (Color.red(pixel) < 64 && Color.alpha(pixel) == 255) dark++;
            }
        }
        // Some text pixels must exist, and the text must cover fewer pixels than the white
        // background.
        assertTrue(dark > 0 && white > dark);
    }

    @Test
    public void rotatesAndSharesTheSavedImage() throws Exception {
        // FileProvider keeps the storage root it first met for good; each test has its own
        ReflectionHelpers.setStaticField(android.support.v4.content.FileProvider.class, "sCache", new java.util.HashMap<>());
        // On a device Pictures lies in external storage, which FileProvider shares; Robolectric
        // puts the two apart unless told.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        open();
        view(R.id.rotate).performClick();
        shadowOf(activity).clickMenuItem(R.id.share);
        // Share saves the image first and then starts the share activity for a result, which the
        // wait detects.
        await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);

        Intent share = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Image saved = new ImageResult(shadowOf(activity).getResultIntent()).getAdded().get(0);
        Bitmap bitmap = decode(saved);
        // A 90-degree rotation turns the 200x120 image into 120x200.
        assertEquals(120, bitmap.getWidth());
        assertEquals(200, bitmap.getHeight());
    }

    @Test
    public void deletesTheImage() throws Exception {
        open();
        ImageResult result = menu(R.id.delete);
        // The result lists the original as deleted, and the file is gone from disk.
        assertEquals(original, result.getDeleted().get(0));
        assertFalse(original.exists());
    }
}
