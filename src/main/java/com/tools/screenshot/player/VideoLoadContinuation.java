/*
 * Finishes video loading for the presenter. With a loaded Video it points the metadata retriever
 * at the video file and sets the view title to the file's base name; otherwise it reports the
 * failure. In both cases it then asks the view to prepare playback.
 */
package com.tools.screenshot.player;

import android.content.Context;
import android.net.Uri;

import bolts.Continuation;
import bolts.Task;

import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.utils.TaskUtils;

import org.apache.commons.io.FilenameUtils;

final class VideoLoadContinuation implements Continuation {
    private final VideoPlayerActivityPresenter presenter;
    private final Context context;

    private VideoLoadContinuation(VideoPlayerActivityPresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    static Continuation create(VideoPlayerActivityPresenter presenter, Context context) {
        return new VideoLoadContinuation(presenter, context);
    }

    @Override
    public final Object then(Task task) {
        // If the view was garbage collected nothing runs, and the retriever is left without a data
        // source.
        if(presenter.view.get() != null) {
            Video video = (Video)TaskUtils.getResult(task);
            if(video != null) {
                presenter.metadataRetriever.setDataSource(context, Uri.fromFile(video.getFile()));
                // For example, the file /sdcard/clip.mp4 gives the title clip.
                presenter.view.get().updateTitle(FilenameUtils.getBaseName(video.getFile().getAbsolutePath()));
            } else {
                presenter.view.get().onLoadingVideoFailed();
            }

            presenter.view.get().prepareVideoView();
        }

        return null;
    }
}
