/*
 * Deletes a video through the presenter's domain model when call() runs, and returns the outcome
 * wrapped by TaskExecutorDialog.createBooleanResult.
 */
package com.tools.screenshot.player;

import android.net.Uri;

import com.tools.screenshot.helpers.ui.dialogs.TaskExecutorDialog;

import java.util.concurrent.Callable;

final class DeleteVideoCallable implements Callable {
    private final VideoPlayerActivityPresenter presenter;
    private final Uri uri;

    private DeleteVideoCallable(VideoPlayerActivityPresenter presenter, Uri uri) {
        this.presenter = presenter;
        this.uri = uri;
    }

    /**
     * The constructor is private, so instances come only from this static factory.
     */
    static Callable create(VideoPlayerActivityPresenter presenter, Uri uri) {
        return new DeleteVideoCallable(presenter, uri);
    }

    @Override
    public final Object call() {
        return TaskExecutorDialog.createBooleanResult(presenter.domainModel.deleteVideo(uri));
    }
}
