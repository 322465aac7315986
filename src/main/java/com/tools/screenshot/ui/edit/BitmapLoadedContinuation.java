/*
 * Bolts continuation that hands the result of a bitmap-loading task to the presenter's view. A
 * null result goes to the failure callback and any other result goes to onBitmapLoaded. Nothing
 * happens if the view reference is empty.
 */
package com.tools.screenshot.ui.edit;

import android.graphics.Bitmap;

import bolts.Continuation;
import bolts.Task;

import com.tools.screenshot.utils.TaskUtils;

final class BitmapLoadedContinuation implements Continuation {
    private final EditActivityPresenter presenter;

    private BitmapLoadedContinuation(final EditActivityPresenter presenter) { this.presenter = presenter; }

    static Continuation create(final EditActivityPresenter presenter) { return new BitmapLoadedContinuation(presenter); }

    @Override
    public final Object then(final Task task) {
        final Bitmap bitmap = (Bitmap) TaskUtils.getResult(task);
        final EditView view = presenter.viewRef.get();
        // An empty view reference means the screen is gone, so the result is dropped and the
        // continuation still returns null.
        if (view != null) {
            if (null == bitmap) {
                view.onBitmapLoadFailed();
            } else {
                view.onBitmapLoaded(bitmap);
            }
        }

        return null;
    }
}
