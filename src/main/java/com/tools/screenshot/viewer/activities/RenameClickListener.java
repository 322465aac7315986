/*
 * Handles the confirm button of the rename dialog. It builds the new Image path from the name the
 * user typed, moves the file on a background thread, and reports the outcome on the UI thread
 * through RenameResultContinuation.
 */
package com.tools.screenshot.viewer.activities;

import android.content.DialogInterface;
import android.widget.EditText;

import bolts.Continuation;
import bolts.Task;

import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.utils.StringUtils;

import java.io.File;
import java.util.concurrent.Callable;

final class RenameClickListener implements DialogInterface.OnClickListener {
	private final ImageSliderActivityPresenter presenter;
	private final EditText editText;
	private final Image image;
	private final String originalName;
	private final int suffixStart;


	private RenameClickListener(ImageSliderActivityPresenter presenter, EditText editText, Image image, String originalName, int suffixStart) {
		this.presenter = presenter;
		this.editText = editText;
		this.image = image;
		this.originalName = originalName;
		this.suffixStart = suffixStart;
	}

	static DialogInterface.OnClickListener create(ImageSliderActivityPresenter presenter, EditText editText, Image image, String originalName, int suffixStart) {
		return new RenameClickListener(presenter, editText, image, originalName, suffixStart);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String newName = editText.getText().toString();

		// An empty entry does nothing: there is no move, no loading indicator and no analytics
		// event.
		if (!StringUtils.isEmpty(newName)) {
			String currentPath = image.getAbsolutePath();
			// Keeps everything before the last path separator; for example, /a/b/shot.png gives
			// /a/b.
			String directory = currentPath.substring(0, currentPath.lastIndexOf(File.separatorChar));

			// Only the typed base name changes, and the tail of originalName from suffixStart on
			// is kept. For example, with originalName shot.png, suffixStart 4 and the input
			// holiday, the new name is holiday.png.
			Image newImage = new Image(directory, newName + originalName.substring(suffixStart));

			Callable moveTask = MoveImageCallable.create(presenter, image, newImage);
			Continuation result = RenameResultContinuation.create(presenter, image, newImage);

			// The loading indicator is shown before the task starts. The continuation hides it
			// when the task finishes, whether the move succeeded or failed.
			presenter.viewReference.get().showLoading();
			Task.callInBackground(moveTask).continueWith(result, Task.UI_THREAD_EXECUTOR);
			presenter.analytics.logRenameEvent("image");
		}
	}
}
