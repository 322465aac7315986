/*
 * Runs on the UI thread after the background move finishes. It hides the loading indicator and
 * tells the view whether the rename succeeded.
 */
package com.tools.screenshot.viewer.activities;

import bolts.Continuation;
import bolts.Task;

import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.views.ImageSliderActivityView;

import timber.log.Timber;

final class RenameResultContinuation implements Continuation {
	private final ImageSliderActivityPresenter presenter;
	private final Image source;
	private final Image target;


	private RenameResultContinuation(ImageSliderActivityPresenter presenter, Image source, Image target) {
		this.presenter = presenter;
		this.source = source;
		this.target = target;
	}

	static Continuation create(ImageSliderActivityPresenter presenter, Image source, Image target) {
		return new RenameResultContinuation(presenter, source, target);
	}

	@Override
	public Object then(Task task) {
		Exception error = task.getError();
		boolean success = true;

		// Any task error counts as a failure and is logged. The view still receives both the
		// source and the target images.
		if (error != null) {
			Timber.e(error);
			success = false;
		}

		ImageSliderActivityView view = presenter.viewReference.get();
		// The view reference may have been cleared by this point; if so, the result is dropped
		// without notice.
		if (view != null) {
			view.hideLoading();
			view.onFileRenamed(source, target, success);
		}

		return null;
	}
}
