/*
 * UI operations called by the presenter, web clients, save continuation and ad listener: progress,
 * capture failure, saved-image delivery and exit.
 */
package com.tools.screenshot.browser;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.tools.screenshot.domainmodel.Image;

interface BrowserView {
  void exit();

  void showHideProgressDialog(boolean show);

  void showCaptureFailedMessage();

  void showProgressBar();

  void hideProgressBar();

  void updateProgress(int newProgress);

  void onImageSaved(@NonNull final Image image, @NonNull final Intent shareIntent);
}
