/*
 * Paths are looked up and deleted through MediaStoreDao using the images table and its data
 * column.
 */
package com.tools.screenshot.domainmodel;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;

/**
 * Image-specific MediaStoreDao that targets external image storage.
 */
final class ImagesMediaStoreDao extends MediaStoreDao {

  /**
   * Holds no state, so one static instance serves every dao.
   */
  private static final MediaStoreConfig config = new MediaStoreConfig() {
    @NonNull @Override public Uri getContentUri() {
      return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    }

    @NonNull @Override public String getDataColumn() {
      return MediaStore.Images.ImageColumns.DATA;
    }
  };

  ImagesMediaStoreDao(Context context) {
    super(context, config);
  }
}
