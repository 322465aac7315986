/*
 * Writes a Bitmap to a file in a given compress format at quality 100, creating any missing parent
 * directories first.
 */
package com.tools.screenshot.domainmodel;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.inject.Provider;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

import timber.log.Timber;

final class BitmapDao {
  private final FileDao fileDao;
  final Provider<Bitmap.CompressFormat> format;

  BitmapDao(final FileDao fileDao, final Provider<Bitmap.CompressFormat> format) {
    super();
    this.fileDao = fileDao;
    this.format = format;
  }

  static boolean saveBitmap(final Bitmap bitmap, final Bitmap.CompressFormat format,
      final File output) throws FileNotFoundException {
    try {
      // A failure to create the parent directories is only logged, so the next line then throws
      // FileNotFoundException to the caller.
      FileUtils.forceMkdirParent(output);
    } catch (IOException e) {
      Timber.e(e);
    }
    final OutputStream stream = new FileOutputStream(output);
    final boolean result;
    try {
      // Quality 100 is the highest value, and lossless formats such as PNG ignore it.
      result = bitmap.compress(format, 100, stream);
    } finally {
      // Closing in finally releases the file even when compress throws, and any close error is
      // swallowed.
      IOUtils.closeQuietly(stream);
    }
    Timber.d("bitmap=%s format=%s output=%s result=%b", bitmap, format, output, result);
    return result;
  }

}
