/*
 * Trims a video between two times into a new file next to the source, trying the media muxer
 * editor first when the version check passes and falling back to the mp4 parser editor when the
 * muxer is skipped or fails. On success the output file is wrapped as a Video; if both editors
 * fail, null is returned.
 */
package com.tools.screenshot.helpers.video;

import ab.mp4.parser.video.editor.TrimOperationInput;

import android.content.Context;

import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.utils.VersionUtils;

import java.io.File;
import java.util.concurrent.Callable;

import timber.log.Timber;

final class TrimVideoCallable implements Callable {

    private final VideoActionHandler handler;
    private final Context context;
    private final Video video;
    private final long startSecs;
    private final long stopSecs;

    static Callable create(VideoActionHandler handler, Video video, long start, long finish, Context context) {
        return new TrimVideoCallable(handler, video, start, finish, context);
    }

    private TrimVideoCallable(VideoActionHandler handler, Video video, long startSecs, long stopSecs, Context context) {
        this.handler = handler;
        this.video = video;
        this.startSecs = startSecs;
        this.stopSecs = stopSecs;
        this.context = context;
    }

    @Override
    public Object call() {
        // The output goes into the source video's own directory under a freshly generated name,
        // unlike append and replace-audio, which take a generated full path.
        File parent = video.getFile().getParentFile();
        String name = handler.fileGenerator.generateFileName();

        String outputVideoPath = new File(parent, name).getAbsolutePath();
        String videoAbsolutePath = video.getFile().getAbsolutePath();

        TrimOperationInput input = new TrimOperationInput(videoAbsolutePath, startSecs, stopSecs, outputVideoPath);

        // Starts false so that when the muxer step is skipped, the fallback below runs.
        boolean trimmed = false;

        // Example: where this check is false, only the mp4 parser runs; where it is true but the
        // muxer returns false, the same input, output path included, is retried with the mp4
        // parser.
        if (VersionUtils.isJellyBeanMr2OrAbove()) {
            trimmed = handler.mediaMuxerEditor.trim(input);

            if (trimmed) {
                Timber.d("media muxer trimmed successfully for input=%s", input);
            } else {
                Timber.e("media muxer trimming failed for input=%s", input);
            }
        } else {
            Timber.d("It's not jelly bean mr2 or above, trimming video with mp4 parser library");
        }

        // Fall back to the mp4 parser editor when the media muxer is unavailable or failed
        if (!trimmed) {
            trimmed = handler.mp4ParserEditor.trim(input);

            if (trimmed) {
                Timber.d("mp4 parser trimmed input=%s", input);
            } else {
                Timber.e("mp4 parser trimming failed for input=%s", input);
            }
        }

        Video result;
        if (trimmed) {
            result = handler.domainModel.createVideo(context, outputVideoPath);
        } else {
            result = null;
        }

        return result;
    }
}
