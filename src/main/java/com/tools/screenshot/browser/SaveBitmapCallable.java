/*
 * Saves a captured page bitmap through the presenter's domain model on a background thread. It
 * records on the presenter whether an image came back.
 */
package com.tools.screenshot.browser;

import android.graphics.Bitmap;

import com.tools.screenshot.domainmodel.Image;

import java.io.FileNotFoundException;
import java.util.concurrent.Callable;

final class SaveBitmapCallable implements Callable<Image> {
  private final BrowserActivityPresenter presenter;
  private final Bitmap bitmap;

  private SaveBitmapCallable(BrowserActivityPresenter presenter, Bitmap bitmap) {
    this.presenter = presenter;
    this.bitmap = bitmap;
  }

  static Callable<Image> create(BrowserActivityPresenter presenter, Bitmap bitmap) {
    return new SaveBitmapCallable(presenter, bitmap);
  }

  @Override
  public Image call() throws FileNotFoundException {
    Image image = presenter.domainModel.save(bitmap);
    // Recycled only after save returns. If save throws, neither the recycle nor the imageSaved
    // update happens.
    bitmap.recycle();
    presenter.imageSaved = image != null;
    return image;
  }
}
