/*
 * Points the shared MediaStoreDao logic at the external video table, with its DATA column as the
 * file path column.
 */
package com.tools.screenshot.domainmodel;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;

final class MediaStoreVideoDao extends MediaStoreDao {

   /**
    * Static and stateless, so every instance of this DAO shares this one config.
    */
   private static final MediaStoreConfig config = new MediaStoreConfig() {
      @NonNull
      @Override
      public Uri getContentUri() {
         return MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
      }

      @NonNull
      @Override
      public String getDataColumn() {
         return MediaStore.Video.VideoColumns.DATA;
      }
   };

   MediaStoreVideoDao(Context context) {
      super(context, config);
   }
}
