/*
 * Gives screens one entry point for video actions: some methods return a Callable for the caller
 * to run, others start the work at once in a background Bolts Task. Each callable receives this
 * handler and reads its package-private domain model, editors and file generator, so all actions
 * share the same collaborators.
 */
package com.tools.screenshot.helpers.video;

import ab.mp4.parser.video.editor.ReplaceAudioOperationInput;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import bolts.Task;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.editing.video.VideoEditor;
import com.tools.screenshot.player.VideoPlayerActivity;
import com.tools.screenshot.utils.IntentUtils;

import java.util.Collection;
import java.util.concurrent.Callable;

import timber.log.Timber;

public class VideoActionHandler {

    /**
     * These four fields are package-private so the callables in this package can read them
     * directly.
     */
    final DomainModel domainModel;
    final VideoEditor mp4ParserEditor;
    final VideoEditor mediaMuxerEditor;
    final VideoFileGenerator fileGenerator;

    public VideoActionHandler(DomainModel domainModel, VideoEditor videoEditorMp4Parser, VideoEditor videoEditorMediaMuxer, VideoFileGenerator fileGenerator) {
        this.domainModel = domainModel;
        this.mp4ParserEditor = videoEditorMp4Parser;
        this.mediaMuxerEditor = videoEditorMediaMuxer;
        this.fileGenerator = fileGenerator;
    }

    public Callable<Video> appendCallable(Context context, Collection<String> videoPaths) {
        // Only the application context is kept, so the callable does not hold on to an activity
        // while it runs later.
        return AppendVideoCallable.create(this, videoPaths, context.getApplicationContext());
    }

    public void deleteAsync(Uri uri) {
        // Fire and forget: the returned Task is dropped, so the caller never sees the delete
        // result or an error.
        Task.callInBackground(DeleteUriCallable.create(this, uri));
    }

    public void deleteAsync(Video video) {
        Task.callInBackground(DeleteVideoCallable.create(this, video));
    }

    public Task<Video> getVideo(Context context, Uri uri) {
        return Task.callInBackground(GetVideoCallable.create(this, context.getApplicationContext(), uri));
    }

    public void play(Context context, Video video) {

        Intent intent = new Intent(context, VideoPlayerActivity.class);
        Uri uri = Uri.fromFile(video.getFile());
        intent.setDataAndType(uri, "video/mp4");
        context.startActivity(intent);
    }

    public Task<Void> renameAsync(Video video, Video newVideo) {
        return Task.callInBackground(MoveVideoCallable.create(this, video, newVideo));
    }

    public Callable<Video> replaceAudio(Context context, String videoPath, String audioPath) {
        Context appContext = context.getApplicationContext();

        // The output path is fixed here, when the callable is built, not when it runs.
        String outputPath = fileGenerator.generateFilePath();
        ReplaceAudioOperationInput input = new ReplaceAudioOperationInput.Builder(videoPath, audioPath, outputPath)
                .build();

        return ReplaceAudioCallable.create(this, input, appContext);
    }

    public void share(Context context, Video video) {
        // With a null context or video nothing is started; only an error is logged.
        if (context != null && video != null) {
            Uri uri = Uri.fromFile(video.getFile());
            Intent intent = IntentUtils.getShareVideoIntent(context, uri, null);
            IntentUtils.start(context, intent);
        } else {
            Timber.e("context or video is null");
        }
    }

    public Callable<Video> trimCallable(Context context, Video video, long startSecs, long stopSecs) {
        return TrimVideoCallable.create(this, video, startSecs, stopSecs, context.getApplicationContext());
    }
}
