/*
 * Drives HomeActivity under Robolectric, with native graphics and a fixed 411×891 dp screen. The
 * tests cover launching with the drawer, intents that pick a drawer item, deleting and favouriting
 * on the images page, picking up a file saved while the page is stopped, and renaming, deleting
 * and playing on the videos page. settle stands between each user action and its check: it waits
 * until both the main looper and the Bolts background executor stay quiet. views walks the view
 * tree, and drawerRow, actionModeItem, rowAction and started build on it to tap rows and menu
 * items and to read the intents that were launched. The tests write real files into the
 * directories the pages read from.
 */
package com.tools.screenshot.home.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import bolts.Task;

import com.tools.screenshot.R;
import com.tools.screenshot.home.ui.fragments.ImagesFragment;
import com.tools.screenshot.home.ui.fragments.VideosFragment;
import com.tools.screenshot.player.VideoPlayerActivity;
import com.tools.screenshot.settings.screenshot.ui.preferences.OutputDirectorySetting;
import com.tools.screenshot.settings.ui.SettingsActivity;
import com.tools.screenshot.settings.video.ui.preferences.video.VideoSaveLocationPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.Predicate;

/**
 * The home screen as the launcher and the notifications open it, with its images and videos
 * pages. The first test is also the README's start command: it saves what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class HomeActivityTest {

    /**
     * The application context, used to build intents and read the default preferences.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Runs the main looper until it and the background tasks have been quiet for a while. */
    private static void settle() throws InterruptedException {
        // Casting the Bolts background executor to ThreadPoolExecutor lets settle read how many
        // tasks are running.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) Task.BACKGROUND_EXECUTOR;
        // The loop ends after 5 idle rounds in a row, or after 1000 rounds at most. Any busy round
        // resets the count, so the shortest settle is five rounds of 20 ms looper time plus 10 ms
        // real sleep.
        for (int i = 0, quiet = 0; i < 1000 && quiet < 5; i++) {
            // frames and animations run as time passes
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Counts as quiet only when no background task is running and the main looper has
            // nothing due.
            boolean idle = pool.getActiveCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
            quiet = idle ? quiet + 1 : 0;
            Thread.sleep(10);
        }
    }

    private HomeActivity start(Intent intent) throws InterruptedException {
        // setup() takes the activity through create, start and resume; settle then lets the pages
        // finish loading.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        settle();
        return home;
    }

    /**
     * Collects matching views depth-first, parent before children, into the list the caller passes
     * in, and returns that same list.
     */
    private static List<View> views(View view, Predicate<View> which, List<View> found) {
        if (which.test(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), which, found);
            }
        }
        return found;
    }

    private static List<String> texts(View root, boolean visibleOnly) {
        List<String> texts = new ArrayList<>();
        // a closed drawer is laid out but invisible
        for (View view : views(root, v -> v instanceof TextView
                && (!visibleOnly || v.isShown() && v.getGlobalVisibleRect(new Rect())), new ArrayList<>())) {
            // getText may be styled, so toString() keeps only the plain characters.
            texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    /** The row of the drawer's list that shows the text. */
    private static View drawerRow(Activity activity, String text) {
        // Takes the first attached TextView whose text matches exactly. get(0) throws if none
        // exists.
        View label = views(activity.getWindow().getDecorView(), v -> v instanceof TextView
                && text.equals(((TextView) v).getText().toString()) && v.getParent() != null, new ArrayList<>()).get(0);
        // Climbs to the direct child of the RecyclerView, which is the view that handles the row
        // click. A label outside any RecyclerView ends in an exception.
        while (!(label.getParent() instanceof RecyclerView)) {
            label = (View) label.getParent();
        }
        return label;
    }

    /** The intent the activity started for the screen, if any. */
    private static Intent started(Activity activity, Class<?> screen) {
        // Drains the queue of started activities: each intent checked is consumed, including
        // non-matching ones before the match. Returns null once the queue is empty.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) {
                return intent;
            }
        }
        return null;
    }

    @Test
    public void launcherOpensHomeScreenWithItsDrawer() throws Exception {
        HomeActivity home = start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.content) instanceof ImagesFragment);
        assertEquals(home.getString(R.string.images), home.getTitle().toString());
        View root = home.getWindow().getDecorView();
        List<String> all = texts(root, false);
        // The unfiltered list includes the hidden drawer's entries. The list is used as the
        // failure message, so a miss shows every text that was found.
        assertTrue(all.toString(), all.containsAll(Arrays.asList("Images", "Videos", "Web capture",
                "Record screen", "Capture triggers", "Settings", "Help translate", "Our other apps",
                "Rate the app", "Share the app")));

        // what a new user sees, for the README's start command
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // A new bitmap is transparent; white fills whatever the views leave unpainted.
        screen.eraseColor(Color.WHITE);
        root.draw(new Canvas(screen));
        // Paths are relative to the working directory. FileOutputStream throws if the target
        // directory does not exist.
        File png = new File("target/home-screen.png");
        File txt = new File("target/home-screen.txt");
        try (OutputStream out = new FileOutputStream(png)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Only the texts visible on screen are written, one per line, in UTF-8.
        Files.write(txt.toPath(), String.join("\n", texts(root, true)).getBytes(StandardCharsets.UTF_8));
        System.out.println("Home screen saved to " + png.getAbsolutePath() + ", its texts to " + txt.getAbsolutePath());

        drawerRow(home, "Videos").performClick();
        // settle lets the fragment switch commit before the content is checked.
        settle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.content) instanceof VideosFragment);
        drawerRow(home, "Rate the app").performClick();
        settle();
        // The rate item opens an AlertDialog whose positive button reads rate_now.
        assertEquals(home.getString(R.string.rate_now),
                ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void intentOpensTheDrawerItemItNames() throws Exception {
        // Naming the settings item starts SettingsActivity, while the content stays on the images
        // page.
        HomeActivity home = start(new HomeActivityIntentBuilder().openWith(R.id.drawer_item_type_settings).build(context));
        assertNotNull(started(home, SettingsActivity.class));
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.content) instanceof ImagesFragment);

        home = start(new HomeActivityIntentBuilder().openWith(R.id.drawer_item_type_videos).build(context));
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.content) instanceof VideosFragment);
        assertEquals(home.getString(R.string.videos), home.getTitle().toString());
    }

    /**
     * Writes an 8×8 blue PNG and backdates its modification time by age milliseconds. A smaller
     * age places the file earlier on the newest-first page.
     */
    private static File image(File dir, String name, long age) throws Exception {
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(file.setLastModified(System.currentTimeMillis() - age));
        return file;
    }

    /** Picks an item of the running action mode's menu, as its bar does. */
    private static void actionModeItem(Activity activity, int id) throws InterruptedException {
        // settle first so the action mode bar is laid out. Then the item is triggered on the first
        // shown menu view that contains the id; get(0) throws if no bar has it.
        settle();
        List<View> menus = views(activity.getWindow().getDecorView(), v -> v instanceof ActionMenuView
                && v.isShown() && ((ActionMenuView) v).getMenu().findItem(id) != null, new ArrayList<>());
        assertTrue(((ActionMenuView) menus.get(0)).getMenu().performIdentifierAction(id, 0));
        settle();
    }

    @Test
    public void imagesPageDeletesTheSelectionAndKeepsAFavourite() throws Exception {
        // Images go into the directory the images page reads, as resolved from the default
        // preferences.
        File dir = OutputDirectorySetting.getDirectory(PreferenceManager.getDefaultSharedPreferences(context));
        assertTrue(dir.mkdirs() || dir.isDirectory());
        // Ages of 3000, 2000 and 1000 ms make c.png the newest, so it is row 0, followed by b.png
        // and a.png.
        File oldest = image(dir, "a.png", 3000);
        File middle = image(dir, "b.png", 2000);
        File newest = image(dir, "c.png", 1000);
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        HomeActivity home = start(launcher);
        RecyclerView grid = (RecyclerView) home.findViewById(R.id.recycler_view);
        assertEquals(3, grid.getChildCount());

        // newest first: a long press selects c, a tap adds b, and the confirmed delete removes both
        grid.getChildAt(0).performLongClick();
        grid.getChildAt(1).performClick();
        actionModeItem(home, R.id.action_delete_confirm);
        assertFalse(newest.exists());
        assertFalse(middle.exists());
        assertTrue(oldest.exists());
        // Only a.png is left after the delete.
        assertEquals(1, grid.getChildCount());

        grid.getChildAt(0).performLongClick();
        actionModeItem(home, R.id.action_favorite);
        // A new activity from the same launcher intent shows the favourite mark, so the favourite
        // outlived the first instance.
        home = start(launcher);
        grid = (RecyclerView) home.findViewById(R.id.recycler_view);
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.favorite).getVisibility());
    }

    @Test
    public void imagesPageShowsAnImageSavedWhileAway() throws Exception {
        File dir = OutputDirectorySetting.getDirectory(PreferenceManager.getDefaultSharedPreferences(context));
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        settle();
        RecyclerView grid = (RecyclerView) controller.get().findViewById(R.id.recycler_view);
        // The page starts empty.
        assertEquals(0, grid.getChildCount());
        // The image is written while the activity is stopped; after restart and resume the same
        // grid shows it, so the page reloads when it returns.
        controller.pause().stop();
        image(dir, "new.png", 0);
        controller.restart().start().resume();
        settle();
        assertEquals(1, grid.getChildCount());
    }

    /** Picks an item of the popup of a row's actions button. */
    private static void rowAction(RecyclerView list, int row, int id) throws InterruptedException {
        // The row's actions button opens a PopupMenu, which the shadow records as the latest one.
        list.getChildAt(row).findViewById(R.id.actions).performClick();
        assertTrue(ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(id, 0));
        settle();
    }

    @Test
    public void videosPageRenamesDeletesAndPlays() throws Exception {
        File dir = new File(VideoSaveLocationPreference.getDefaultSaveLocation());
        assertTrue(dir.mkdirs() || dir.isDirectory());
        File older = new File(dir, "one.mp4");
        File newer = new File(dir, "two.mp4");
        // The same clip is copied twice. REPLACE_EXISTING overwrites files left in the directory.
        for (File file : new File[]{older, newer}) {
            try (InputStream in = getClass().getResourceAsStream("/video/clip.mp4")) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        // Backdating one.mp4 by 5 s makes two.mp4 the newer file, so it is row 0.
        assertTrue(older.setLastModified(System.currentTimeMillis() - 5000));
        HomeActivity home = start(new HomeActivityIntentBuilder().openWith(R.id.drawer_item_type_videos).build(context));
        RecyclerView list = (RecyclerView) home.findViewById(R.id.recycler_view);
        assertEquals(2, list.getChildCount());

        // Renames row 0 (two.mp4). The page keeps the .mp4 extension, so "renamed" becomes
        // renamed.mp4.
        rowAction(list, 0, R.id.action_rename);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) views(dialog.getWindow().getDecorView(), v -> v instanceof EditText, new ArrayList<>()).get(0)).setText("renamed");
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        File renamed = new File(dir, "renamed.mp4");
        assertTrue(renamed.exists());
        assertFalse(newer.exists());

        // Row 1 is still one.mp4, and its delete action removes the file with no confirmation
        // step.
        rowAction(list, 1, R.id.action_delete);
        assertFalse(older.exists());
        assertEquals(1, list.getChildCount());

        // Tapping the remaining row starts the player with the file Uri of renamed.mp4.
        list.getChildAt(0).performClick();
        assertEquals(Uri.fromFile(renamed), started(home, VideoPlayerActivity.class).getData());
    }
}
