/*
 * Bolts continuation that runs after the delete task. It hides the progress dialog and reports the
 * deletion only when the task produced TRUE. It closes the view whatever the outcome.
 */
package com.tools.screenshot.ui.edit;

import bolts.Continuation;
import bolts.Task;

import com.tools.screenshot.ui.common.ImageResult;
import com.tools.screenshot.utils.TaskUtils;

final class DeleteCompletedContinuation implements Continuation {
    private final EditActivityPresenter presenter;

    private DeleteCompletedContinuation(final EditActivityPresenter presenter) { this.presenter = presenter; }

    static Continuation create(final EditActivityPresenter presenter) {
        return new DeleteCompletedContinuation(presenter);
    }

    @Override
    public final Object then(final Task task) {
        final EditView view = presenter.viewRef.get();

        if (view != null) {
            view.showHideProgressDialog(false);

            final Boolean deleted = (Boolean) TaskUtils.getResult(task);
            // The null check guards the unboxing, and a null or false result skips the message but
            // still exits.
            if (deleted != null && deleted) {
                view.showImageDeletedMessage(new ImageResult().deleted(presenter.image));
            }

            view.exit();
        }

        return null;
    }
}
