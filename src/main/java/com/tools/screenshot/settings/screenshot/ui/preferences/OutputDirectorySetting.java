/*
 * The setting for the folder screenshots are written to, stored as an absolute path under KEY. It
 * defaults to ScreenshotCapture inside the public Pictures directory. Reads go through the private
 * OutputDirectoryPreference, whose get() creates the folder on every read. Writes go only through
 * the static set(), which creates the folder first and saves the path only if that succeeds. The
 * view shows the current path as its summary.
 */
package com.tools.screenshot.settings.screenshot.ui.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.tools.screenshot.R;
import com.tools.screenshot.preferences.StringPreference;
import com.tools.screenshot.utils.DrawableUtils;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import org.apache.commons.io.FileUtils;

import timber.log.Timber;

public class OutputDirectorySetting extends Preference {
  public static final String KEY = "screenshot_output_dir";

  public OutputDirectorySetting(Context context) {
    super(context);
    setUpPreference();
  }

  public OutputDirectorySetting(Context context, AttributeSet attrs) {
    super(context, attrs);
    setUpPreference();
  }

  public OutputDirectorySetting(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setUpPreference();
  }

  private void setUpPreference() {
    setKey(KEY);
    setIcon(DrawableUtils.getIconDrawable(getContext(), R.drawable.ic_folder_black_24dp));
    String defaultPath = defaultDirectoryPath();
    setDefaultValue(defaultPath);
    // Reading the directory here also creates it, through OutputDirectoryPreference.get().
    setSummary(
        getDirectory(PreferenceManager.getDefaultSharedPreferences(getContext())).getAbsolutePath()
    );
  }

  private static String defaultDirectoryPath() {
    File screenshotsDir = new File(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
        "ScreenshotCapture"
    );

    return screenshotsDir.getAbsolutePath();
  }

  public static File getDirectory(@NonNull SharedPreferences sharedPreferences) {
    StringPreference preference = new OutputDirectoryPreference(sharedPreferences);

    return new File(preference.get());
  }

  /**
   * The returned object's set(String) throws, so callers can read the value but must change the
   * directory through set(SharedPreferences, File).
   */
  public static StringPreference preference(@NonNull SharedPreferences sharedPreferences) {
    return new OutputDirectoryPreference(sharedPreferences);
  }

  /**
   * If forceMkdir fails, this logs an error with the path and the external storage state, returns
   * false and leaves the stored path unchanged.
   */
  public static boolean set(@NonNull SharedPreferences sharedPreferences, @NonNull File outputDir) {
    boolean success = true;
    try {
      FileUtils.forceMkdir(outputDir);
    } catch (IOException exception) {
      success = false;
      RuntimeException cause = new RuntimeException(
          String.format(
              Locale.ENGLISH,
              "failed to create dir=%s storageState=%s",
              outputDir,
              Environment.getExternalStorageState()
          ),
          exception
      );
      Timber.e(cause);
    }
    if (success) {
      OutputDirectoryPreference pref = new OutputDirectoryPreference(sharedPreferences);
      pref.setDirectory(outputDir);
      return true;
    } else {
      return false;
    }
  }

  /**
   * get() reads the superclass's sharedPreferences directly, so it can create the folder before
   * returning the path.
   */
  private static final class OutputDirectoryPreference extends StringPreference {
    OutputDirectoryPreference(SharedPreferences sharedPreferences) {
      super(sharedPreferences, KEY, defaultDirectoryPath());
    }

    void setDirectory(File directory) {
      super.set(directory.getAbsolutePath());
    }

    @Override public String get() {
      final String screenShotsDirPath = sharedPreferences.getString(KEY, defaultDirectoryPath());
      final File screenShotsDir = new File(screenShotsDirPath);
      try {
        // A failure here is only logged at debug level. The stored path is still returned, even if
        // the folder does not exist.
        FileUtils.forceMkdir(screenShotsDir);
      } catch (IOException e) {
        Timber.d(e);
      }
      return screenShotsDirPath;
    }

    /**
     * Plain string writes are blocked so every saved path goes through setDirectory, which only
     * the static set() calls after creating the folder.
     */
    @Override public void set(String newValue) {
      throw new UnsupportedOperationException("set now allowed here");
    }
  }
}
