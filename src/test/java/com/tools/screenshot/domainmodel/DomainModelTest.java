/*
 * Checks a DomainModel assembled from DomainModelModule's factory methods on a temporary folder.
 * Saving writes a PNG there, images and videos are listed newest first by modification time, and
 * images can be moved, deleted and looked up by file URI. Favourites are also checked to persist
 * across freshly built models. newDomainModel wires the file, database, media store, bitmap and
 * video DAOs around one ScreenshotManager and media scanner, and keeps the manager so a test can
 * ask which paths it ignores. file() creates empty files with backdated times, so the expected
 * order is fixed.
 */
package com.tools.screenshot.domainmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule;
import com.tools.screenshot.settings.screenshot.ImageGenerator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DomainModelTest {

    /**
     * JUnit makes a new folder for each test and deletes it afterwards.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Replaced on every newDomainModel call, so the checks see the manager of the model built
     * last.
     */
    private ScreenshotManager manager;

    /** Built as DomainModelModule builds it, with a fresh DbDao each time. */
    private DomainModel newDomainModel(File outputDir) {
        FileDao fileDao = DomainModelModule.createFileDao();
        manager = new ScreenshotManagerModule()
                .screenshotManager(context, PreferenceManager.getDefaultSharedPreferences(context), false);
        // The scanner is given the manager; after a save, the manager reports the saved path as
        // ignored.
        MediaScanner scanner = DomainModelModule.createMediaScanner(context, manager);
        ImageDao imageDao = DomainModelModule.createImageDao(fileDao, DomainModelModule.createDbDao(context),
                DomainModelModule.createImagesMediaStoreDao(context), scanner,
                DomainModelModule.createBitmapDao(fileDao, () -> Bitmap.CompressFormat.PNG), () -> new ImageGenerator(outputDir, "png"));
        return DomainModelModule.createDomainModel(imageDao, DomainModelModule.createVideoDao(fileDao,
                DomainModelModule.createVideoMediaStoreDao(context), scanner,
                DomainModelModule.createMediaMetadataRetrieverWrapper()));
    }

    private File file(File dir, String name, long age) throws Exception {
        File file = new File(dir, name);
        assertTrue(file.createNewFile());
        // Sets the modification time age milliseconds into the past; for example, an age of 60000
        // makes the file one minute old. createNewFile returns false if the name already exists,
        // which fails the assertion.
        assertTrue(file.setLastModified(System.currentTimeMillis() - age));
        return file;
    }

    @Test
    public void savedImageIsListedNewestFirstAndMovesAndDeletesOnDisk() throws Exception {
        File dir = folder.getRoot();
        Image old = new Image(file(dir, "old.png", 60000));
        // The upper-case extension still counts as an image, since mid appears in the listing
        // below.
        Image mid = new Image(file(dir, "mid.JPG", 30000));
        // The newest file of all, yet it is not an image, so the listing must leave it out.
        file(dir, "notes.txt", 0);
        DomainModel model = newDomainModel(dir);

        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        Image saved = model.save(bitmap);
        assertEquals(dir, saved.getParentFile());
        Bitmap read = BitmapFactory.decodeStream(new FileInputStream(saved));
        // (3, 2) is the bottom-right pixel of the 4 by 3 bitmap. Reading red there shows the whole
        // image was written.
        assertEquals(Color.RED, read.getPixel(3, 2));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getAbsolutePath()));
        assertTrue(manager.isIgnored(saved.getAbsolutePath()));

        // saved has the current time, mid is 30 s old and old is 60 s old, which gives this order
        // with notes.txt left out.
        assertEquals(Arrays.asList(saved, mid, old), model.getImages(dir));

        Image renamed = new Image(dir, "renamed.png");
        // move changes the file on disk: the source is gone and the target exists.
        model.move(old, renamed);
        assertFalse(old.exists());
        assertTrue(renamed.exists());
        assertTrue(model.delete(mid));
        assertFalse(mid.exists());
        // A deleted image's URI finds nothing, while the moved one is found under its new URI.
        assertNull(model.getImage(Uri.fromFile(mid)));
        assertEquals(renamed, model.getImage(Uri.fromFile(renamed)));
        // Only renamed and saved remain.
        assertEquals(2, model.getImages(dir).size());
    }

    @Test
    public void favouriteSurvivesANewDomainModelAndFollowsAMove() throws Exception {
        File dir = folder.getRoot();
        Image a = new Image(file(dir, "a.png", 1000));
        file(dir, "b.png", 2000);
        // The first model is discarded after marking a. A second model with new DAOs still sees
        // the flag, so it is stored outside the model objects.
        newDomainModel(dir).setFavorite(Collections.singletonList(a), true);

        DomainModel model = newDomainModel(dir);
        List<Image> images = model.getImages(dir);
        // a is 1 s old and b is 2 s old, so a comes first.
        assertTrue(images.get(0).isFavorite());
        assertFalse(images.get(1).isFavorite());

        Image c = new Image(dir, "c.png");
        model.move(a, c);
        model = newDomainModel(dir);
        // The flag moved with the file to c's path, as seen from yet another new model.
        assertTrue(model.getImage(Uri.fromFile(c)).isFavorite());
        model.setFavorite(Collections.singletonList(c), false);
        // c is listed before the older b.png. Clearing the flag is also stored.
        assertFalse(newDomainModel(dir).getImages(dir).get(0).isFavorite());
    }

    @Test
    public void videosAreListedNewestFirstWithTheirDurationAndDeleted() throws Exception {
        File dir = folder.getRoot();
        File older = file(dir, "older.mp4", 60000);
        // An upper-case .MP4 is still listed as a video.
        File newer = file(dir, "newer.MP4", 1000);
        // An image in the same folder must not appear among the videos.
        file(dir, "frame.png", 0);
        // Robolectric's retriever only returns metadata registered for a source. newer gets a
        // duration of 1500 ms, and older's duration is not checked.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(context, Uri.fromFile(newer)),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "1500");
        DomainModel model = newDomainModel(dir);

        List<Video> videos = model.getVideos(context, dir);
        assertEquals(2, videos.size());
        assertEquals(newer, videos.get(0).getFile());
        assertEquals(1500, videos.get(0).getDuration());
        assertEquals(older, videos.get(1).getFile());

        // deleteVideo takes a file URI and removes the file from disk.
        assertTrue(model.deleteVideo(Uri.fromFile(older)));
        assertFalse(older.exists());
        assertEquals(1, model.getVideos(context, dir).size());
    }
}
