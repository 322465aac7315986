/*
 * Keeps the platform media store in step with files the app writes or removes. scanPath first
 * tells ScreenshotManager to ignore the path. It then asks MediaScannerConnection to scan that
 * file on KitKat and above, or broadcasts a media-mounted intent for all of external storage on
 * older versions. When a connection scan reports no uri, scanListener falls back to a scan
 * broadcast for that one file. deleteFromMediaStore removes media store rows by file path.
 */
package com.tools.screenshot.domainmodel;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;

import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.utils.StringUtils;
import com.tools.screenshot.utils.VersionUtils;

import java.io.File;

import timber.log.Timber;

public class MediaScanner {
  private final Context context;
  final ScreenshotManager screenshotManager;

  MediaScanner(Context context, ScreenshotManager screenshotManager) {
    super();
    // The application context is stored, so this long-lived object does not hold an Activity.
    this.context = context.getApplicationContext();
    this.screenshotManager = screenshotManager;
  }

  private final MediaScannerConnection.OnScanCompletedListener scanListener =
      new MediaScannerConnection.OnScanCompletedListener() {

    @Override
    public final void onScanCompleted(String path, Uri uri) {
      if (uri == null) {
        Uri fileUri = Uri.fromFile(new File(path));
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, fileUri);
        MediaScanner.this.context.sendBroadcast(mediaScanIntent);
      }

      Timber.d("path=%s uri=%s", path, uri);
    }
  };

  final void deleteFromMediaStore(Uri collection, String path) {
    String[] deleteArgs = { path };
    try {
      // Matches on the _data column, so only rows whose stored path equals path exactly are
      // deleted. Failures are logged, not thrown.
      this.context.getContentResolver().delete(collection, "_data=?", deleteArgs);
    } catch (Exception e) {
      Timber.e(e);
    }
  }

  final void scanPath(String path) {
    if (StringUtils.isEmpty(path)) {
      Timber.e("path is empty");
    } else {
      screenshotManager.ignore(path);
      if (VersionUtils.isKitkatOrAbove()) {
        // Null mime types let the scanner infer each file's type from its extension.
        String[] mimeTypes = null;
        MediaScannerConnection.scanFile(context, new String[] { path }, mimeTypes, scanListener);
      } else {
        // On older versions the broadcast covers the whole external storage root, not just path.
        Uri uri = Uri.fromFile(Environment.getExternalStorageDirectory());
        //noinspection deprecation
        Intent intent = new Intent(Intent.ACTION_MEDIA_MOUNTED, uri);
        try {
          this.context.sendBroadcast(intent);
        } catch (Exception e) {
          Timber.e(e);
        }
      }
    }
  }
}
