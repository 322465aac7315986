/*
 * Runs after a frame-save task finishes: it reads the saved Image from the task and passes it to
 * the presenter's view.
 */
package com.tools.screenshot.player;

import bolts.Continuation;
import bolts.Task;

import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.utils.TaskUtils;

final class FrameSavedContinuation implements Continuation {
    private final VideoPlayerActivityPresenter presenter;

    private FrameSavedContinuation(VideoPlayerActivityPresenter presenter) {
        this.presenter = presenter;
    }

    static Continuation create(VideoPlayerActivityPresenter presenter) {
        return new FrameSavedContinuation(presenter);
    }

    @Override
    public final Object then(Task task) {
        // A null result, as when no frame could be taken, is skipped silently, and so is a view
        // that was already collected; the continuation always returns null.
        Image image = (Image) TaskUtils.getResult(task);
        if(image != null && presenter.view.get() != null) {
            presenter.view.get().onFrameSaved(image);
        }

        return null;
    }
}
