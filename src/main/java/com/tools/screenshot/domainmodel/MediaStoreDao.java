package com.tools.screenshot.domainmodel;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.Nullable;

import timber.log.Timber;

/**
 * Reads and removes media store entries by their file path. Failures are only logged.
 */
abstract class MediaStoreDao {
  private final Context context;
  private final MediaStoreConfig config;

  MediaStoreDao(Context context, MediaStoreConfig config) {
    this.context = context.getApplicationContext();
    this.config = config;
  }

  /**
   * The file path of a content uri, or null when the media store has no such entry.
   */
  @Nullable final String getPath(Uri uri) {
    String path = null;
    try {
      Cursor cursor = context.getContentResolver()
          .query(uri, new String[] { config.getDataColumn() }, null, null, null);
      if (cursor != null) {
        if (cursor.moveToFirst()) {
          path = cursor.getString(0);
        }
        cursor.close();
      }
    } catch (Exception e) {
      Timber.e(e);
    }
    return path;
  }

  final void delete(String path) {
    try {
      context.getContentResolver()
          .delete(config.getContentUri(), config.getDataColumn() + "=?", new String[] { path });
    } catch (Exception e) {
      Timber.e(e);
    }
  }
}
