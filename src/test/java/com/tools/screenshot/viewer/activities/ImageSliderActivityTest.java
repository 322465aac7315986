package com.tools.screenshot.viewer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.tools.screenshot.R;
import com.tools.screenshot.adapters.ImageSliderAdapter;
import com.tools.screenshot.domainmodel.Image;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class ImageSliderActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private File dir;
    private File newest, middle, oldest;

    @Before
    public void setUp() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        dir = new File(Environment.getExternalStorageDirectory(), "Pictures/Screenshots");
        assertTrue(dir.mkdirs());
        newest = file("c.png", 0);
        middle = file("b.png", 30000);
        oldest = file("a.png", 60000);
    }

    private File file(String name, long age) throws Exception {
        File file = new File(dir, name);
        assertTrue(file.createNewFile());
        assertTrue(file.setLastModified(System.currentTimeMillis() - age));
        return file;
    }

    /** Runs the main looper until the background work (AsyncTask, bolts) has posted its result. */
    private static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.call());
    }

    private ImageSliderActivity start(Intent intent) throws Exception {
        final ImageSliderActivity activity = Robolectric.buildActivity(ImageSliderActivity.class, intent).setup().get();
        final ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        return activity;
    }

    @Test
    public void opensFolderAtTheImageThenRenamesAndDeletesIt() throws Exception {
        ImageSliderActivity activity = start(new ImageSliderActivityIntentBuilder().path(middle.getAbsolutePath()).build(app));
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        final ImageSliderAdapter adapter = (ImageSliderAdapter) pager.getAdapter();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(new Image(middle), adapter.getImage(pager.getCurrentItem()));
        assertEquals(new Image(newest), adapter.getImage(0));

        shadowOf(activity).clickMenuItem(R.id.action_rename);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = (EditText) dialog.findViewById(R.id.edit_text);
        assertEquals("b", name.getText().toString());
        name.setText("trip");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        final File renamed = new File(dir, "trip.png");
        await(() -> renamed.exists() && adapter.getIndex(new Image(renamed)) == 1);
        assertFalse(middle.exists());

        shadowOf(activity).clickMenuItem(R.id.action_delete);
        await(() -> !renamed.exists());
        assertEquals(2, adapter.getCount());
        assertEquals(-1, adapter.getIndex(new Image(renamed)));
        assertTrue(newest.exists() && oldest.exists());
    }

    @Test
    public void viewUriFromAnotherAppOpensItsFolderAtThatImage() throws Exception {
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(oldest), "image/png");
        assertEquals(ImageSliderActivity.class.getName(),
                app.getPackageManager().queryIntentActivities(view, 0).get(0).activityInfo.name);

        ImageSliderActivity activity = start(view.setClass(app, ImageSliderActivity.class));
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        assertEquals(2, pager.getCurrentItem());
    }
}
