package com.tools.screenshot.domainmodel;

import android.net.Uri;

import java.io.File;

/**
 * Files on disk named by uris.
 */
final class FileDao {

  /**
   * The file a file:// uri names.
   */
  static File toFile(Uri uri) {
    return new File(uri.getPath());
  }
}
