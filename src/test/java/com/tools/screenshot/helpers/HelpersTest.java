/*
 * Checks two helpers under Robolectric: TaskExecutorDialog and SortMenuPresenter.
 * TaskExecutorDialog runs a callable off the main thread behind a progress dialog, then reports
 * through a toast and a callback. SortMenuPresenter orders items by the file a getter returns,
 * either newest first or by name, and puts items with no file last. Its options menu switches
 * between the two orders. The await helper pumps the main looper so that results posted back to it
 * are delivered before the test asserts.
 */
package com.tools.screenshot.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.tools.screenshot.R;
import com.tools.screenshot.analytics.AnalyticsModule;
import com.tools.screenshot.analytics.AnalyticsModule_AnalyticsFactory;
import com.tools.screenshot.helpers.ui.dialogs.TaskExecutorDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    /**
     * A fresh directory for each test. It supplies the File one task returns and the files whose
     * timestamps drive the sort.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Polls up to 3000 rounds of about 10 ms each (roughly 30 s) until the callback list reaches
     * size. The closing assertion also fails if more results arrived than expected.
     */
    private static void await(List<Object> results, int size) throws InterruptedException {
        for (int i = 0; i < 3000 && results.size() < size; i++) {
            // Idling runs whatever the worker has posted to the main looper so far, and the sleep
            // gives the worker thread time to progress.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(size, results.size());
    }

    @Test
    public void taskExecutorRunsWorkBehindAProgressDialogAndSaysHowItWent() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        List<Object> results = new ArrayList<>();
        // Holds the first task inside its call, so the progress dialog can be seen showing before
        // the task ends.
        CountDownLatch release = new CountDownLatch(1);

        TaskExecutorDialog.execute(activity, () -> {
            release.await();
            // A false boolean result is reported as a failure, so the toast reads task_failed.
            return TaskExecutorDialog.createBooleanResult(false);
        }, results::add);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // Lets the task return; await then waits for its result to reach the callback.
        release.countDown();
        await(results, 1);
        assertFalse(progress.isShowing());
        assertEquals(activity.getString(R.string.task_failed), ShadowToast.getTextOfLatestToast());

        // Returning a non-null File counts as success and produces the task_done toast.
        TaskExecutorDialog.execute(activity, () -> folder.getRoot(), results::add);
        await(results, 2);
        assertEquals(activity.getString(R.string.task_done), ShadowToast.getTextOfLatestToast());

        // A thrown exception reaches the callback as null and also gives the failure toast.
        TaskExecutorDialog.execute(activity, () -> {
            throw new IOException("disk full");
        }, results::add);
        await(results, 3);
        assertNull(results.get(2));
        assertEquals(activity.getString(R.string.task_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sortMenuSortsNewestFirstOrByNameWithFilelessItemsLast() throws Exception {
        SortMenuPresenter<Object> presenter = new SortMenuPresenter<>(
                AnalyticsModule_AnalyticsFactory.create(new AnalyticsModule()).get());
        File a = folder.newFile("a.png");
        File b = folder.newFile("B.png");
        File c = folder.newFile("c.png");
        // Modification times give the order a (3000000) newest, then c (2000000), then b
        // (1000000). A false from setLastModified fails the test, because the date order would
        // then be meaningless.
        assertTrue(a.setLastModified(3000000) && b.setLastModified(1000000) && c.setLastModified(2000000));
        // The string "ad" maps to no file, so it must end up after every file.
        SortMenuPresenter.FileGetter<Object> getter = item -> item instanceof File ? (File) item : null;
        List<Object> items = new ArrayList<>(Arrays.asList("ad", b, a, c));

        presenter.sort(items, getter);
        // The default order is newest first: a, c, b, with the file-less "ad" moved from the front
        // to the end.
        assertEquals(Arrays.asList(a, c, b, "ad"), items);

        Activity activity = Robolectric.setupActivity(Activity.class);
        // A PopupMenu supplies a real Menu and MenuInflater for the presenter to inflate into.
        PopupMenu popup = new PopupMenu(activity, new View(activity));
        Menu menu = popup.getMenu();
        presenter.onCreateOptionsMenu(menu, popup.getMenuInflater());
        assertTrue(menu.findItem(R.id.sort_by_date).isChecked());
        // The presenter does not consume action_sort itself and returns false for it.
        assertFalse(presenter.onOptionsItemSelected(menu.findItem(R.id.action_sort)));
        MenuItem byName = menu.findItem(R.id.sort_by_name);
        assertTrue(presenter.onOptionsItemSelected(byName));
        assertTrue(byName.isChecked());

        presenter.sort(items, getter);
        // By name, the order is a.png, B.png, c.png. The upper-case B sits between a and c, so
        // names are compared ignoring case; a plain ordinal compare would put "B.png" first.
        assertEquals(Arrays.asList(a, b, c, "ad"), items);
    }
}
