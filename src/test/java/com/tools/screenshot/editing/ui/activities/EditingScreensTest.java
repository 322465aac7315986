/*
 * Starts the editing activities with the intents the app would send, or straight from a data URI,
 * and checks the files they produce. Before each test the save location preference is pointed at
 * an empty videos folder. Helpers write blank PNGs, copy bundled clips from the classpath, answer
 * the content picker a screen starts, and wait for background work by idling the main looper.
 * Image merges are checked by decoded bounds, and video edits by track lengths read back with
 * mp4parser.
 */
package com.tools.screenshot.editing.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.googlecode.mp4parser.FileDataSourceImpl;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.tools.screenshot.R;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.editing.ui.views.AddAudioButton;
import com.tools.screenshot.home.ui.activities.HomeActivity;
import com.tools.screenshot.home.ui.activities.HomeActivityIntentBuilder;
import com.tools.screenshot.home.ui.fragments.ImagesFragment;
import com.tools.screenshot.viewer.activities.ImageSliderActivityIntentBuilder;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;

/**
 * The merge, trim, join and add-audio screens, started as the images page or by the intents
 * Navigator builds. Merging
 * needs real pixels; the other screens share its graphics mode so one sandbox serves them all.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditingScreensTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A new folder per test. The video edits save here through the save location preference.
     */
    private File videos;

    @Before
    public void setUp() throws Exception {
        videos = folder.newFolder("videos");
        // commit writes synchronously, so the setting is in place before any activity reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(app.getString(R.string.pref_save_location), videos.getAbsolutePath()).commit();
    }

    /** Runs the main looper until the condition holds, while background tasks finish. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 3000 rounds 10 ms apart (about 30 s). The final assertion fails the test if the
        // condition never held.
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private File copy(String resource, String name) throws Exception {
        File file = new File(folder.getRoot(), name);
        try (InputStream in = getClass().getResourceAsStream("/video/" + resource)) {
            // Files.copy throws if the target exists, so each name can be copied once per test.
            Files.copy(in, file.toPath());
        }
        return file;
    }

    private Image image(int width, int height, String name) throws Exception {
        Image image = new Image(new File(folder.getRoot(), name));
        try (FileOutputStream out = new FileOutputStream(image)) {
            // The bitmap is blank and transparent; only its size matters to the checks.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return image;
    }

    private static Map<String, Double> tracks(File file) throws Exception {
        Map<String, Double> result = new TreeMap<>();
        try (FileDataSourceImpl source = new FileDataSourceImpl(file)) {
            Movie movie = MovieCreator.build(source);
            for (Track track : movie.getTracks()) {
                // Duration in timescale units divided by the timescale gives seconds; for example,
                // 15000 units at a timescale of 5000 gives 3.0. Entries are keyed by handler, so a
                // second track of the same kind replaces the first.
                result.put(track.getHandler(), (double) track.getDuration() / track.getTrackMetaData().getTimescale());
            }
        }
        return result;
    }

    private static int items(Activity activity) {
        // Counts the rows in the screen's list.
        return ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    private static boolean mergeShown(Activity activity) {
        // Idles first so pending work, such as a menu refresh, runs before visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.merge_images).isVisible();
    }

    /** Answers the picker the screen started with the file. */
    private static void pick(Activity activity, String type, File file) {
        ShadowActivity shadow = shadowOf(activity);
        // Takes the next started intent, which must be a GET_CONTENT for the given type, and
        // answers it with the file's URI as a picker would.
        Intent picker = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals(type, picker.getType());
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void mergesImagesOneBelowAnotherAndAddsPickedOnes() throws Exception {
        Image top = image(100, 50, "top.png");
        Image bottom = image(100, 80, "bottom.png");
        // Storage permissions are granted so the images page can read the folder.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new HomeActivityIntentBuilder().openWith(R.id.drawer_item_type_images).build(app)).setup().get();
        // what the images page's merge action does with the selected images
        ((ImagesFragment) home.getSupportFragmentManager().findFragmentById(R.id.content)).merge(Arrays.asList(top, bottom));
        // The merge call starts MergeImagesActivity with the two images, in that order.
        Intent intent = shadowOf(home).getNextStartedActivity();
        MergeImagesActivity activity = Robolectric.buildActivity(MergeImagesActivity.class, intent).setup().get();
        assertEquals(2, items(activity));

        shadowOf(activity).clickMenuItem(R.id.merge_vertically);
        // Merging vertically opens the preview screen instead of saving at once.
        Intent preview = shadowOf(activity).getNextStartedActivity();
        MergedImagesPreviewActivity previewActivity =
                Robolectric.buildActivity(MergedImagesPreviewActivity.class, preview).setup().get();
        // The preview shows its drawable once the merged bitmap is ready in the background.
        waitFor(() -> ((ImageView) previewActivity.findViewById(R.id.image_view)).getDrawable() != null);
        shadowOf(previewActivity).clickMenuItem(R.id.save);
        // Saving finishes the preview with a result whose EXTRA_IMAGES_ADDED holds the saved path.
        waitFor(previewActivity::isFinishing);
        Intent result = shadowOf(previewActivity).getResultIntent();
        String merged = result.getStringExtra("EXTRA_IMAGES_ADDED");
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(merged, options);
        assertEquals(100, options.outWidth);
        // inJustDecodeBounds reads only the size. The width is the shared 100, and the height is
        // 50 + 80 = 130, so the images were stacked.
        assertEquals(130, options.outHeight);

        activity.findViewById(R.id.add).performClick();
        pick(activity, "image/*", image(10, 10, "third.png"));
        // The picked image is loaded in the background and joins the list as a third row.
        waitFor(() -> items(activity) == 3);

        // the merged image goes back to the screen that started the merge
        shadowOf(activity).receiveResult(preview, Activity.RESULT_OK, result);
        assertTrue(activity.isFinishing());
        // and the images page shows it in the slider
        shadowOf(home).receiveResult(intent, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
        // Home passes the merge screen's result on and opens the slider at the merged file.
        assertEquals(merged, ImageSliderActivityIntentBuilder.getPath(shadowOf(home).getNextStartedActivity()));
    }

    @Test
    public void mergeShowsFromTwoImagesOn() throws Exception {
        // the image slider starts the merge with one image's uri
        Intent intent = new Intent(app, MergeImagesActivity.class).setData(Uri.fromFile(image(20, 10, "one.png")));
        MergeImagesActivity activity = Robolectric.buildActivity(MergeImagesActivity.class, intent).setup().get();
        waitFor(() -> items(activity) == 1);
        // One image is too few to merge, so the action stays hidden until a second image is added.
        assertFalse(mergeShown(activity));

        activity.findViewById(R.id.add).performClick();
        pick(activity, "image/*", image(20, 10, "two.png"));
        waitFor(() -> items(activity) == 2);
        assertTrue(mergeShown(activity));
    }

    @Test
    public void trimsTheChosenSeconds() throws Exception {
        File clip = copy("clip.mp4", "clip.mp4");
        // The shadow retriever only knows the 3000 ms duration registered here.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, Uri.fromFile(clip)),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        Intent intent = new Intent(app, TrimVideoActivity.class).setData(Uri.fromFile(clip));
        TrimVideoActivity activity = Robolectric.buildActivity(TrimVideoActivity.class, intent).setup().get();
        SeekBar start = activity.findViewById(R.id.seek_bar_start);
        SeekBar end = activity.findViewById(R.id.seek_bar_end);
        // The bars count whole seconds; the end reaches 3 once the duration is loaded.
        waitFor(() -> end.getProgress() == 3);

        // the start stays before the end
        start.setProgress(3);
        // With the end at 3, a start of 3 is pulled back to 2.
        assertEquals(2, start.getProgress());
        start.setProgress(1);
        end.setProgress(2);
        // Start 1 and end 2 ask for one second, from 1 s to 2 s.
        shadowOf(activity).clickMenuItem(R.id.trim);
        waitFor(activity::isFinishing);

        Intent play = shadowOf(activity).getNextStartedActivity();
        // After trimming, the screen finishes and starts the player with the output file's URI.
        assertEquals("com.tools.screenshot.player.VideoPlayerActivity", play.getComponent().getClassName());
        // Only the video track is checked: about 1 s, within 0.2.
        assertEquals(1, tracks(new File(play.getData().getPath())).get("vide"), 0.2);
    }

    @Test
    public void joinsPickedClipsInOrder() throws Exception {
        Intent intent = new Intent(app, MergeVideosActivity.class).setData(Uri.fromFile(copy("clip.mp4", "first.mp4")));
        MergeVideosActivity activity = Robolectric.buildActivity(MergeVideosActivity.class, intent).setup().get();
        waitFor(() -> items(activity) == 1);
        activity.findViewById(R.id.add).performClick();
        pick(activity, "video/*", copy("clip.mp4", "second.mp4"));
        waitFor(() -> items(activity) == 2);

        // The join screen reuses the merge_vertically menu id for its action.
        shadowOf(activity).clickMenuItem(R.id.merge_vertically);
        waitFor(activity::isFinishing);
        Intent play = shadowOf(activity).getNextStartedActivity();
        File joined = new File(play.getData().getPath());
        // The join is saved in the folder set as the save location.
        assertEquals(videos, joined.getParentFile());
        // Two copies of the 3 s clip give about 6 s.
        assertEquals(6, tracks(joined).get("vide"), 0.3);
    }

    @Test
    public void savesTheVideoWithThePickedAudio() throws Exception {
        File clip = copy("clip.mp4", "clip.mp4");
        File sound = copy("sound.aac", "sound.aac");
        Intent intent = new Intent(app, AddAudioActivity.class).setData(Uri.fromFile(clip));
        AddAudioActivity activity = Robolectric.buildActivity(AddAudioActivity.class, intent).setup().get();
        // Waits until the screen has set a tag on the video container before the audio button is
        // used.
        waitFor(() -> activity.findViewById(R.id.container_video_image).getTag() != null);

        AddAudioButton button = activity.findViewById(R.id.add_audio);
        ((ViewGroup) button).getChildAt(0).performClick();
        pick(activity, "audio/*", sound);
        // The button reports the picked path once it has taken the result.
        waitFor(() -> sound.getAbsolutePath().equals(button.getSelectedAudioFile()));
        // The save action shows once audio has been chosen.
        assertTrue(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.save).isVisible());

        shadowOf(activity).clickMenuItem(R.id.save_new);
        waitFor(() -> app.getString(R.string.task_done).equals(ShadowToast.getTextOfLatestToast()));
        // The new file is the only one in the videos folder. It has the clip's 3 s of picture and
        // the AAC file's 2 s of sound.
        File[] saved = videos.listFiles();
        assertEquals(1, saved.length);
        Map<String, Double> tracks = tracks(saved[0]);
        assertEquals(3, tracks.get("vide"), 0.2);
        assertEquals(2, tracks.get("soun"), 0.2);
    }
}
