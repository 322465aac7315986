/*
 * Background task that deletes the presenter's current image through its domain model. The
 * returned value becomes the task result, which DeleteCompletedContinuation reads as a Boolean.
 */
package com.tools.screenshot.ui.edit;

import java.util.concurrent.Callable;

final class DeleteImageCallable implements Callable {
    private final EditActivityPresenter presenter;

    private DeleteImageCallable(final EditActivityPresenter presenter) { this.presenter = presenter; }

    static Callable create(final EditActivityPresenter presenter) {
        return new DeleteImageCallable(presenter);
    }

    @Override
    public final Object call() {
        return presenter.domainModel.delete(presenter.image);
    }
}
