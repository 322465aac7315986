/*
 * Reports a background save on the UI thread. It dismisses the progress dialog, then either gives
 * the view the saved image with a share intent or shows the failure message.
 */
package com.tools.screenshot.browser;

import bolts.Continuation;
import bolts.Task;

import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.utils.TaskUtils;

final class SaveResultContinuation implements Continuation<Image, Object> {
  private final BrowserActivityPresenter presenter;

  private SaveResultContinuation(BrowserActivityPresenter presenter) {
    this.presenter = presenter;
  }

  static Continuation<Image, Object> create(BrowserActivityPresenter presenter) {
    return new SaveResultContinuation(presenter);
  }

  @Override
  public Object then(Task<Image> task) {
    BrowserView view = presenter.viewRef.get();
    // If the view has been collected, nothing is shown or dismissed.
    if (view != null) {
      view.showHideProgressDialog(false);
      Image image = TaskUtils.getResult(task);
      if (image != null) {
        view.onImageSaved(image, presenter.intentFactory.share(image));
      } else {
        view.showCaptureFailedMessage();
      }
    }
    return null;
  }
}
