/*
 * Robolectric tests for ImageSliderActivity over a folder of three empty PNGs, each given a
 * different modification time. setUp grants storage access and creates the files. start builds the
 * activity and uses await to pump the main looper until the pager's adapter holds all three. The
 * tests cover opening at a path or at a uri from a view intent, renaming and deleting through the
 * menu, the intent and request code each menu item sends, and adding an editor's returned images
 * to the pager. The assertions expect the adapter to order the images newest first.
 */
package com.tools.screenshot.viewer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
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
import com.tools.screenshot.editing.ui.activities.MergeImagesActivity;
import com.tools.screenshot.helpers.ui.activities.PrintDialogActivity;
import com.tools.screenshot.helpers.ui.dialogs.DetailsDialog;
import com.tools.screenshot.ui.common.ImageResult;
import com.tools.screenshot.ui.edit.EditActivity;
import com.tools.screenshot.utils.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class ImageSliderActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private File dir;
    /**
     * The ages are in milliseconds. c.png is newest and a.png oldest, so the adapter's
     * newest-first order is c, b, a at indexes 0, 1, 2, the reverse of name order.
     */
    private File newest, middle, oldest;

    @Before
    public void setUp() throws Exception {
        // The activity lists the folder on external storage, so both permissions are granted on
        // the shadow application before any activity is built.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        dir = new File(Environment.getExternalStorageDirectory(), "Pictures/Screenshots");
        // mkdirs gives false when the folder already exists, so this assertion also fails if the
        // folder was left over from earlier.
        assertTrue(dir.mkdirs());
        newest = file("c.png", 0);
        middle = file("b.png", 30000);
        oldest = file("a.png", 60000);
    }

    private File file(String name, long age) throws Exception {
        File file = new File(dir, name);
        assertTrue(file.createNewFile());
        // The age is subtracted from the current time. For example, 30000 makes b.png thirty
        // seconds older than c.png.
        assertTrue(file.setLastModified(System.currentTimeMillis() - age));
        return file;
    }

    /** Runs the main looper until the background work (AsyncTask, bolts) has posted its result. */
    private static void await(Callable<Boolean> done) throws Exception {
        // This runs at most 3000 rounds of idling plus a 10 ms sleep, about thirty seconds in all.
        // The sleep gives background threads time to post their results, which the next idle then
        // delivers.
        for (int i = 0; i < 3000 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A condition still false after the last round fails here, so a timeout shows up as an
        // ordinary assertion failure.
        assertTrue(done.call());
    }

    private ImageSliderActivity start(Intent intent) throws Exception {
        final ImageSliderActivity activity = Robolectric.buildActivity(ImageSliderActivity.class, intent).setup().get();
        final ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        // Waiting for a count of three, not just for an adapter, makes the tests start only once
        // the whole folder is listed.
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        return activity;
    }

    @Test
    public void opensFolderAtTheImageThenRenamesAndDeletesIt() throws Exception {
        ImageSliderActivity activity = start(new ImageSliderActivityIntentBuilder().path(middle.getAbsolutePath()).build(app));
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        final ImageSliderAdapter adapter = (ImageSliderAdapter) pager.getAdapter();
        // Opening at b.png selects index 1, between c.png (newest, 0) and a.png (oldest, 2).
        assertEquals(1, pager.getCurrentItem());
        assertEquals(new Image(middle), adapter.getImage(pager.getCurrentItem()));
        assertEquals(new Image(newest), adapter.getImage(0));

        shadowOf(activity).clickMenuItem(R.id.action_rename);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = (EditText) dialog.findViewById(R.id.edit_text);
        // The dialog offers the name without its extension; "trip" comes back as trip.png, so the
        // activity adds the extension again.
        assertEquals("b", name.getText().toString());
        name.setText("trip");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        final File renamed = new File(dir, "trip.png");
        // This waits for both the new file on disk and the adapter entry, and the index 1 shows
        // the renamed image kept its place.
        await(() -> renamed.exists() && adapter.getIndex(new Image(renamed)) == 1);
        assertFalse(middle.exists());

        shadowOf(activity).clickMenuItem(R.id.action_delete);
        // No confirmation button is clicked, so the delete item removes the file directly.
        await(() -> !renamed.exists());
        assertEquals(2, adapter.getCount());
        // getIndex gives -1 for an image the adapter no longer holds.
        assertEquals(-1, adapter.getIndex(new Image(renamed)));
        assertTrue(newest.exists() && oldest.exists());
    }

    @Test
    public void viewUriFromAnotherAppOpensItsFolderAtThatImage() throws Exception {
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(oldest), "image/png");
        // The manifest must resolve a VIEW intent for an image/png file uri to this activity, and
        // it must be the first match.
        assertEquals(ImageSliderActivity.class.getName(),
                app.getPackageManager().queryIntentActivities(view, 0).get(0).activityInfo.name);

        // setClass keeps the action, data and type, so the activity receives the same uri another
        // app would send.
        ImageSliderActivity activity = start(view.setClass(app, ImageSliderActivity.class));
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        // a.png is the oldest, so it opens at the last index, 2.
        assertEquals(2, pager.getCurrentItem());
    }

    /** The chooser's target intent, or the intent itself. */
    private static Intent target(Intent intent) {
        // Share, set-as and edit-with may be wrapped in a chooser; unwrapping lets the same
        // assertions read the inner intent either way.
        return Intent.ACTION_CHOOSER.equals(intent.getAction()) ? (Intent) intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
    }

    @Test
    public void menuHandsTheImageOnAndTakesTheEditorsResult() throws Exception {
        ImageSliderActivity activity = start(new ImageSliderActivityIntentBuilder().path(middle.getAbsolutePath()).build(app));
        ShadowActivity shadow = shadowOf(activity);
        Uri uri = FileUtils.getUri(app, middle);

        shadow.clickMenuItem(R.id.action_share);
        assertEquals(uri, target(shadow.getNextStartedActivity()).getParcelableExtra(Intent.EXTRA_STREAM));
        shadow.clickMenuItem(R.id.action_set_as);
        Intent setAs = target(shadow.getNextStartedActivity());
        // Action and data are joined into one string, so a single assertion checks both; the mask
        // on the next line ignores any other flags.
        assertEquals(Intent.ACTION_ATTACH_DATA + uri, setAs.getAction() + setAs.getData());
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, setAs.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shadow.clickMenuItem(R.id.open_with);
        Intent open = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + uri, open.getAction() + open.getData());
        shadow.clickMenuItem(R.id.action_print);
        Intent print = shadow.getNextStartedActivity();
        assertEquals(PrintDialogActivity.class.getName(), print.getComponent().getClassName());
        // The print title is the file name without its extension.
        assertEquals("b", print.getStringExtra("title"));
        shadow.clickMenuItem(R.id.edit_with);
        ShadowActivity.IntentForResult editWith = shadow.getNextStartedActivityForResult();
        // Edit-with, merge and edit use request codes 1, 2 and 3. The results at the end are
        // routed back through these intents.
        assertEquals(Intent.ACTION_EDIT + uri + 1, target(editWith.intent).getAction() + target(editWith.intent).getData() + editWith.requestCode);
        shadow.clickMenuItem(R.id.merge);
        ShadowActivity.IntentForResult merge = shadow.getNextStartedActivityForResult();
        assertEquals(MergeImagesActivity.class.getName() + 2, merge.intent.getComponent().getClassName() + merge.requestCode);
        shadow.clickMenuItem(R.id.edit);
        ShadowActivity.IntentForResult edit = shadow.getNextStartedActivityForResult();
        assertEquals(EditActivity.class.getName() + 3, edit.intent.getComponent().getClassName() + edit.requestCode);
        shadow.clickMenuItem(R.id.action_info);
        // The details dialog is added through a fragment transaction, which is run at once here so
        // getFragments already lists it.
        activity.getFragmentManager().executePendingTransactions();
        boolean details = false;
        for (android.app.Fragment fragment : activity.getFragmentManager().getFragments()) {
            // The |= keeps the flag true once any fragment is a DetailsDialog.
            details |= fragment instanceof DetailsDialog;
        }
        assertTrue(details);

        // The editor saved a new image: it comes first and is shown.
        File edited = file("b_edited.png", 0);
        ImageResult result = new ImageResult().added(new Image(edited));
        Intent data = new Intent().putExtra("IMAGES_ADDED", result.getAdded());
        // receiveResult matches edit.intent to request code 3, so the activity takes this as its
        // own editor's result. The count is checked with no await, so this path adds the image
        // during the call.
        shadow.receiveResult(edit.intent, Activity.RESULT_OK, data);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(new Image(edited), ((ImageSliderAdapter) pager.getAdapter()).getImage(pager.getCurrentItem()));

        // Another app's edit comes back as a uri, and is added the same way.
        File other = file("b_other.png", 0);
        // This result goes back under request code 1 with only a file uri. It is added after
        // background work, so the test waits for the count to go from 4 to 5.
        shadow.receiveResult(editWith.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(other)));
        await(() -> pager.getAdapter().getCount() == 5);
        assertEquals(new Image(other), ((ImageSliderAdapter) pager.getAdapter()).getImage(pager.getCurrentItem()));
    }
}
