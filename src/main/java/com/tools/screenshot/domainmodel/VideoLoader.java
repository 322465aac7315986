/*
 * Builds Video objects from file or content URIs and removes videos from disk and from the media
 * store. loadVideo resolves the URI to an existing File, using the media-store DAO to look up the
 * path for content URIs. It then reads duration, height and width through the metadata retriever
 * wrapper, which is one shared field, so each call sets a new data source on it. deleteVideo
 * deletes the file and calls scanFile only when the delete succeeds.
 */
package com.tools.screenshot.domainmodel;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.Nullable;

import com.android.internal.util.Predicate;
import com.tools.screenshot.utils.StringUtils;

import java.io.File;
import java.util.Locale;

import org.apache.commons.io.FileUtils;

import timber.log.Timber;

final class VideoLoader {

   final FileDao uriResolver;

   final MediaScanner mediaScanner;

   final MediaStoreVideoDao mediaStoreDao;

   private final MediaMetadataRetrieverWrapper metadataRetriever;

   VideoLoader(FileDao uriResolver,
               MediaStoreVideoDao mediaStoreDao,
               MediaScanner mediaScanner,
               MediaMetadataRetrieverWrapper metadataRetriever) {
      this.uriResolver = uriResolver;
      this.mediaScanner = mediaScanner;
      this.mediaStoreDao = mediaStoreDao;
      this.metadataRetriever = metadataRetriever;
   }

   @Nullable
   final Video loadVideo(Context context, Uri anyUri) {
      Video video = null;
      String scheme = anyUri.getScheme();
      File videoFile = null;

      // A file URI maps straight to a File; other schemes, such as http, leave videoFile null, so
      // the method returns null for them.
      if ("file".equals(scheme)) {
         videoFile = FileDao.toFile(anyUri);
      }

      // For a content URI the DAO looks up the row's file path; a null or empty path leaves
      // videoFile null.
      if ("content".equals(scheme)) {
         String filePath = mediaStoreDao.getPath(anyUri);
         if (!StringUtils.isEmpty(filePath)) {
            videoFile = new File(filePath);
         }
      }

      // A file that no longer exists on disk also yields null, even when its media-store row still
      // holds the path.
      if (videoFile != null && videoFile.exists()) {
         final Uri videoUri = Uri.fromFile(videoFile);
         metadataRetriever.setDataSource(context, videoUri);
         video = new Video(videoFile);
         // Duration falls back to 0 when the wrapper reports that no data source was set.
         video.setDuration(metadataRetriever.dataSourceSet ? metadataRetriever.parseMetadataInt(MediaMetadataRetriever.METADATA_KEY_DURATION) : 0);
         video.setHeight(metadataRetriever.getHeight());
         video.setWidth(metadataRetriever.getWidth());
      }

      return video;
   }

   /**
    * Removes the path's entry through the DAO first, then, for a non-empty path, passes the
    * external video content URI and the path to the media scanner.
    */
   final void scanFile(String file) {
      mediaStoreDao.delete(file);
      if (StringUtils.isEmpty(file)) {
         Timber.e("path is empty");
      } else {
         mediaScanner.deleteFromMediaStore(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, file);
      }
   }


   /**
    * Returns true only when the file was actually deleted; deleteQuietly never throws, and it
    * returns false for a null or missing file, in which case the media store is left untouched.
    */
   final boolean deleteVideo(File file) {
      boolean deleted = false;
      if (FileUtils.deleteQuietly(file)) {
         deleted = true;
         scanFile(file.getAbsolutePath());
      }
      return deleted;
   }


   static final Mp4Filter mp4Filter = new Mp4Filter();
   /**
    * Lowercases with the English locale so that "CLIP.MP4" matches; only the last three characters
    * of the path are checked.
    */
   static final class Mp4Filter implements Predicate<File> {
      @Override public final boolean apply(File file) {
         return file.getAbsolutePath().toLowerCase(Locale.ENGLISH).endsWith("mp4");
      }
   }
}
