/*
 * Button listener for the rename dialog that logs a cancelled rename through the presenter's
 * analytics. It does not touch the dialog or the image.
 */
package com.tools.screenshot.viewer.activities;

import android.content.DialogInterface;

final class RenameCancelListener implements DialogInterface.OnClickListener {
	private final ImageSliderActivityPresenter presenter;


	private RenameCancelListener(ImageSliderActivityPresenter presenter) {
		this.presenter = presenter;
	}

	static DialogInterface.OnClickListener create(ImageSliderActivityPresenter presenter) {
		return new RenameCancelListener(presenter);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The "renaming" label is what marks this cancel event in analytics.
		this.presenter.analytics.logCancelEvent("renaming");
	}
}
