/*
 * Grabs one frame from the video at the given time through the presenter's metadata retriever and
 * saves it as an Image through the domain model; call() returns that Image, or null when no bitmap
 * came back.
 */
package com.tools.screenshot.player;

import android.graphics.Bitmap;

import com.tools.screenshot.domainmodel.Image;

import java.io.FileNotFoundException;
import java.util.concurrent.Callable;

import timber.log.Timber;

final class SaveFrameCallable implements Callable<Image> {
    private final VideoPlayerActivityPresenter presenter;
    private final int frameTime;

    private SaveFrameCallable(VideoPlayerActivityPresenter presenter, int frameTime) {
        this.presenter = presenter;
        this.frameTime = frameTime;
    }

    static Callable<Image> create(VideoPlayerActivityPresenter presenter, int frameTime) {
        return new SaveFrameCallable(presenter, frameTime);
    }

    @Override
    public final Image call() throws FileNotFoundException {
        Image image = null;
        // Needs the retriever's data source, which VideoLoadContinuation sets once the video
        // loads; a null bitmap is logged and gives a null result rather than an exception.
        Bitmap frameAtTime = presenter.metadataRetriever.getFrameAtTime(frameTime);
        if(frameAtTime != null) {
            image = presenter.domainModel.save(frameAtTime);
        } else {
            Timber.e("bitmap is null for time=%d", frameTime);
        }
        Timber.d("image=%s time=%d", image, frameTime);
        return image;
    }
}
