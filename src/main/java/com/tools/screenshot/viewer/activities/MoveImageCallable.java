/*
 * Wraps the move of one Image to another through the presenter's domain model in a Callable, so
 * the move can run on a background thread. Any IOException from the move becomes the task's error.
 */
package com.tools.screenshot.viewer.activities;

import com.tools.screenshot.domainmodel.Image;

import java.io.IOException;
import java.util.concurrent.Callable;

final class MoveImageCallable implements Callable {
	private final ImageSliderActivityPresenter presenter;
	private final Image source;
	private final Image target;


	private MoveImageCallable(ImageSliderActivityPresenter presenter, Image source, Image target) {
		this.presenter = presenter;
		this.source = source;
		this.target = target;
	}

	static Callable create(ImageSliderActivityPresenter presenter, Image source, Image target) {
		return new MoveImageCallable(presenter, source, target);
	}

	@Override
	public Object call() throws IOException {
		presenter.domainModel.move(source, target);

		// Returns null because callers only need to know whether the move threw.
		return null;
	}
}
