/*
 * Wraps one MediaMetadataRetriever to read a video's width, height, duration and frames, and to
 * register the video in the media store. setDataSource must run first: it records the application
 * Context and sets dataSourceSet. The width, height, duration and frame readers check that flag
 * and return 0 or null rather than query an unprepared retriever. Metadata and frame failures are
 * logged, with 0 or null returned in their place. release() frees the underlying retriever.
 */
package com.tools.screenshot.domainmodel;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.tools.screenshot.utils.FileUtils;
import com.tools.screenshot.utils.ParseUtils;
import com.tools.screenshot.utils.StringUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class MediaMetadataRetrieverWrapper {
  private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();

  boolean dataSourceSet = false;

  private Context context;

  public void setDataSource(@NonNull Context context, @NonNull Uri videoUri) {
    // The application context is kept rather than the caller's, so holding it does not pin an
    // Activity.
    this.context = context.getApplicationContext();
    // Cleared before the attempt, so a failed call leaves the wrapper reporting no data source
    // even if an earlier call succeeded.
    dataSourceSet = false;
    try {
      retriever.setDataSource(context, videoUri);
      dataSourceSet = true;
    } catch (Exception e) {
      Timber.d(e);
    }
  }

  public int getWidth() {
    return dataSourceSet ? parseMetadataInt(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH) : 0;
  }

  public int getHeight() {
    return dataSourceSet ? parseMetadataInt(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT) : 0;
  }

  @Nullable public Bitmap getFrameAtTime(long millis) {
    return extractFrame(millis);
  }

  @Nullable public Bitmap getFrame() {
    return extractFrame(null);
  }

  /**
   * Adds the video file of the current data source to the media store, with its duration and
   * size. The new entry's uri, or null when the insert failed.
   */
  @Nullable public Uri addVideoFileToMediaStore(@NonNull Uri videoUri) {
    // The uri's path is used as a filesystem path, so this expects a file uri.
    File file = new File(videoUri.getPath());
    ContentValues values = new ContentValues();
    values.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
    values.put(MediaStore.Video.Media.TITLE, FileUtils.getTitle(file));
    values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
    values.put(MediaStore.Video.Media.DURATION, dataSourceSet ? parseMetadataInt(MediaMetadataRetriever.METADATA_KEY_DURATION) : 0);
    values.put(MediaStore.Video.Media.WIDTH, getWidth());
    values.put(MediaStore.Video.Media.HEIGHT, getHeight());
    try {
      // context stays null until setDataSource has run. The resulting exception is caught below,
      // and the method then returns null.
      return context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    } catch (Exception e) {
      Timber.e(e);
      return null;
    }
  }

  public void release() {
    // Newer platforms declare an IOException here.
    try {
      retriever.release();
    } catch (IOException e) {
      Timber.e(e);
    }
  }

  @Nullable private Bitmap extractFrame(@Nullable Long millisTime) {
    if(dataSourceSet) {
      // For example, 1500 ms becomes 1,500,000 µs. Null means no specific time was asked for.
      Long microsTime = millisTime != null ? TimeUnit.MILLISECONDS.toMicros(millisTime) : null;
      return grabFrame(microsTime);
    } else {
      return null;
    }
  }

  @Nullable private Bitmap grabFrame(@Nullable Long micros) {
    Bitmap bitmap = null;
    if (micros == null) {
      try {
        // With no time given, the platform picks a representative frame.
        bitmap = retriever.getFrameAtTime();
      } catch (Exception e) {
        Timber.e(e);
      }
    } else {
      try {
        // OPTION_CLOSEST returns the frame nearest to the time, which need not be a sync frame.
        bitmap = retriever.getFrameAtTime(micros, MediaMetadataRetriever.OPTION_CLOSEST);
      } catch (Exception e) {
        Timber.e(e);
      }
    }
    return bitmap;
  }

  final int parseMetadataInt(int key) {
    String result = null;
    try {
      result = retriever.extractMetadata(key);
    } catch (IllegalStateException e) {
      Timber.d(e);
    } catch (Exception e) {
      Timber.e(e);
    }
    // A null or empty result, from an absent key or a failed extraction, yields 0.
    return StringUtils.isEmpty(result)? 0 : ParseUtils.parseInt(result, 0);
  }

}
