/*
 * Bolts continuation that runs after the save task. On success it builds an ImageResult recording
 * the new image, and also the old image's deletion if that file is gone. It then makes the saved
 * image the presenter's current image, notifies the view, and either shares or exits.
 */
package com.tools.screenshot.ui.edit;

import android.graphics.Bitmap;

import bolts.Continuation;
import bolts.Task;

import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.ui.common.ImageResult;
import com.tools.screenshot.utils.TaskUtils;

final class SaveCompletedContinuation implements Continuation {
    private final EditActivityPresenter presenter;
    private final Bitmap bitmap;
    private final boolean shareAfterSave;

    private SaveCompletedContinuation(
            final EditActivityPresenter presenter,
            final Bitmap bitmap,
            final boolean shareAfterSave
    ) {
        this.presenter = presenter;
        this.bitmap = bitmap;
        this.shareAfterSave = shareAfterSave;
    }

    static Continuation create(
            final EditActivityPresenter presenter,
            final Bitmap bitmap,
            final boolean shareAfterSave
    ) {
        return new SaveCompletedContinuation(presenter, bitmap, shareAfterSave);
    }

    @Override
    public final Object then(final Task task) {
        final EditView view = presenter.viewRef.get();

        if (view != null) {
            view.showHideProgressDialog(false);

            final Image image = (Image) TaskUtils.getResult(task);
            // A null result covers a failed save: a message is shown and the view is left open.
            if (null == image) {
                view.showFailedToSaveBitmapMessage();
            } else {
                final ImageResult result = new ImageResult().added(image);
                // This check must run before the reassignment below, because it tests the old
                // image, which SaveBitmapCallable deletes when asked to.
                if (!presenter.image.exists()) {
                    result.deleted(presenter.image);
                }
                presenter.image = image;
                view.onImageSaved(bitmap, result);

                if (shareAfterSave) {
                    // presenter.image now points to the saved file, so sharing sends the edited
                    // version.
                    presenter.shareOriginalImage();
                } else {
                    view.exit();
                }
            }
        }

        return null;
    }
}
