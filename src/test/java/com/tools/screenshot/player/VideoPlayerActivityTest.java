/*
 * Plays a clip copied from the test resources in VideoPlayerActivity, while Robolectric shadows
 * supply the media behaviour the host cannot decode. One is a retriever frame at 0 ms; another is
 * a MediaPlayer with a 3000 ms duration. prepared completes the handoff the shadow VideoView
 * skips, by attaching the controller and feeding a prepared MediaPlayer to the activity's
 * listener. The test checks playback and the title, a paused position surviving recreation, a
 * captured frame saved as a PNG, the share, trim and merge intents, and that delete removes the
 * file and finishes the screen.
 */
package com.tools.screenshot.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.tools.screenshot.R;
import com.tools.screenshot.editing.ui.activities.MergeVideosActivity;
import com.tools.screenshot.editing.ui.activities.TrimVideoActivity;
import com.tools.screenshot.settings.screenshot.ui.preferences.OutputDirectorySetting;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoPlayerActivityTest {

    @Rule public TemporaryFolder folder = new TemporaryFolder();

    private final Application context = RuntimeEnvironment.getApplication();

    /**
     * Pumps the main looper for up to 3000 rounds of 10 ms until the condition holds, then asserts
     * it.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Waits for the player to hand the video to its view, then prepares it as the view would. */
    private MediaPlayer prepared(VideoPlayerActivity activity, Uri uri) throws Exception {
        // The activity has handed over the video once it has set both the Uri and the prepared
        // listener on its VideoView.
        await(() -> shadowOf(activity.videoView).getOnPreparedListener() != null);
        assertEquals(uri.toString(), shadowOf(activity.videoView).getVideoURIString());
        // the shadow VideoView opens no player of its own, so it never attaches the controller
        VideoPlayerActivityPresenter presenter = ReflectionHelpers.getField(activity, "presenter");
        presenter.mediaController.setMediaPlayer(activity.videoView);
        // A real MediaPlayer on the same Uri. Its shadow takes its duration and preparation delay
        // from the media info registered for this data source.
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(context, uri);
        player.prepare();
        // The activity's listener receives the prepared player and decides whether to start it or
        // seek it.
        shadowOf(activity.videoView).getOnPreparedListener().onPrepared(player);
        shadowOf(Looper.getMainLooper()).idle();
        return player;
    }

    @Test
    public void playsTheVideoSavesAFrameAndDeletesTheVideo() throws Exception {
        File clip = new File(folder.getRoot(), "clip.mp4");
        FileUtils.copyURLToFile(getClass().getResource("/video/clip.mp4"), clip);
        Uri uri = Uri.fromFile(clip);
        // the host can't decode video: the retriever's shadow hands out the frame at 0 ms
        Bitmap frame = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.BLUE);
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(context, uri), 0, frame);
        // Granting the write permission lets the capture save its file.
        shadowOf(context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File outputDir = OutputDirectorySetting.getDirectory(PreferenceManager.getDefaultSharedPreferences(context));

        // Registered before the activity is built, with a duration of 3000 ms and a preparation
        // delay of 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, uri), new ShadowMediaPlayer.MediaInfo(3000, 0));

        // the videos page's play intent
        ActivityController<VideoPlayerActivity> controller = Robolectric.buildActivity(VideoPlayerActivity.class,
                new Intent(context, VideoPlayerActivity.class).setDataAndType(uri, "video/mp4")).setup();
        MediaPlayer player = prepared(controller.get(), uri);
        assertTrue(player.isPlaying());
        // The title is the file name without its extension: clip.mp4 becomes "clip".
        assertEquals("clip", controller.get().getTitle().toString());

        // a paused position survives the screen's recreation
        controller.get().videoView.seekTo(1200);
        controller.get().videoView.pause();
        // Recreation builds a new activity with a new VideoView, so the handoff is repeated.
        VideoPlayerActivity activity = controller.recreate().get();
        player = prepared(activity, uri);
        assertFalse(player.isPlaying());
        // The new player was seeked back to 1200 ms and left paused.
        assertEquals(1200, player.getCurrentPosition());

        shadowOf(activity).clickMenuItem(R.id.capture);
        // the saved frame is shown, shrinks away and is hidden again (the shadow clock may run the
        // whole animation within one idle, so only its end lasts to be seen)
        await(() -> activity.imageView.getDrawable() != null && activity.imageView.getVisibility() == View.GONE);
        // The output directory must hold exactly one file, the saved frame.
        assertEquals(1, outputDir.list().length);
        int pixel = BitmapFactory.decodeFile(outputDir.listFiles()[0].getPath()).getPixel(4, 3);
        // The check uses thresholds rather than an exact pixel, so small colour shifts in saving
        // still pass.
        assertTrue(Color.blue(pixel) > 200 && Color.red(pixel) < 50);

        shadowOf(activity).clickMenuItem(R.id.share);
        // Sharing goes through a chooser, so the file Uri sits in the intent wrapped inside
        // EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(uri, share.getParcelableExtra(Intent.EXTRA_STREAM));
        shadowOf(activity).clickMenuItem(R.id.trim);
        assertEquals(TrimVideoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.merge);
        assertEquals(MergeVideosActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        shadowOf(activity).clickMenuItem(R.id.delete);
        // Delete finishes the activity; await waits for that before checking the file is gone.
        await(activity::isFinishing);
        assertFalse(clip.exists());
    }
}
