/*
 * Background task that saves the edited bitmap through the domain model and, when asked, deletes
 * the source image afterwards. The saved image, or null, becomes the task result that
 * SaveCompletedContinuation reads.
 */
package com.tools.screenshot.ui.edit;

import android.graphics.Bitmap;

import com.tools.screenshot.domainmodel.Image;

import java.io.FileNotFoundException;
import java.util.concurrent.Callable;

final class SaveBitmapCallable implements Callable {
    private final EditActivityPresenter presenter;
    private final Bitmap bitmap;
    private final boolean deleteSource;

    private SaveBitmapCallable(
            final EditActivityPresenter presenter,
            final Bitmap bitmap,
            final boolean deleteSource
    ) {
        this.presenter = presenter;
        this.bitmap = bitmap;
        this.deleteSource = deleteSource;
    }

    static Callable create(
            final EditActivityPresenter presenter,
            final Bitmap bitmap,
            final boolean deleteSource
    ) {
        return new SaveBitmapCallable(presenter, bitmap, deleteSource);
    }

    @Override
    public final Object call() throws FileNotFoundException {
        final Image image = presenter.domainModel.save(bitmap);

        // The source is deleted only after a non-null save, so a failed save keeps the original. A
        // FileNotFoundException from save propagates out of call before any delete is attempted.
        if (image != null && deleteSource) {
            presenter.domainModel.delete(presenter.image);
        }

        return image;
    }
}
