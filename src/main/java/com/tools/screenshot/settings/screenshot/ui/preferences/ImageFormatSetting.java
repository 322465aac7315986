/*
 * A list setting for the screenshot image format, saved as the string form of an index into
 * entries_image_format. The static helpers turn that stored index into a display name or a
 * Bitmap.CompressFormat. The view keeps its summary showing the chosen name by listening to its
 * own changes, and each change is also logged as an analytics event.
 */
package com.tools.screenshot.settings.screenshot.ui.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.tools.screenshot.R;
import com.tools.screenshot.utils.DrawableUtils;

public class ImageFormatSetting extends ListPreference
    implements Preference.OnPreferenceChangeListener {
  public static final String KEY = "screenshot_image_format";

  public ImageFormatSetting(Context context) {
    super(context);
    setUpPreference();
  }

  public ImageFormatSetting(Context context, AttributeSet attrs) {
    super(context, attrs);
    setUpPreference();
  }

  /**
   * Reads the stored index, using "0" when the key is absent, and returns the entry at that
   * position. With "1" stored it returns entries_image_format[1]. A non-numeric value throws
   * NumberFormatException, and an index past the array's end throws
   * ArrayIndexOutOfBoundsException.
   */
  public static String get(@NonNull Context context, @NonNull SharedPreferences sharedPreferences) {
    final String[] array = context.getResources().getStringArray(R.array.entries_image_format);
    final int index =
        Integer.parseInt(sharedPreferences.getString(KEY, String.valueOf(0)));

    return array[index];
  }

  public static String[] getAll(@NonNull Context context) {
    return context.getResources().getStringArray(R.array.entries_image_format);
  }

  public static Bitmap.CompressFormat getCompressFormat(SharedPreferences preferences) {
    final int formatIndex = Integer.parseInt(
        preferences.getString(KEY, String.valueOf(0)));
    // Index 0 maps to JPEG and index 1 to PNG, so these must match the order of
    // entries_image_format. Any other stored index throws IllegalStateException.
    switch (formatIndex) {
      case 0: return Bitmap.CompressFormat.JPEG;
      case 1: return Bitmap.CompressFormat.PNG;
      default: throw new IllegalStateException(String.format("illegal index=%d", formatIndex));
    }
  }

  private String formatNameForValue(@NonNull String value) {
    final int intValue = Integer.parseInt(value);
    final String[] formats = getContext().getResources().getStringArray(R.array.entries_image_format);

    return formats[intValue];
  }

  private void setUpPreference() {
    setKey(KEY);
    setIcon(DrawableUtils.getIconDrawable(getContext(), R.drawable.ic_file_format_black_24dp));
    setDefaultValue(String.valueOf(0));
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
    setSummary(formatNameForValue(preferences.getString(KEY, String.valueOf(0))));
    setOnPreferenceChangeListener(this);
  }

  /**
   * The summary comes from newValue because the stored value has not changed yet when this runs.
   * Returning true lets the new value be saved.
   */
  @Override public boolean onPreferenceChange(Preference preference, Object newValue) {
    final String entry = formatNameForValue(newValue.toString());

    preference.setSummary(entry);

    CustomEvent setImageFormatEvent =
        new CustomEvent("set_image_format").putCustomAttribute("format", entry);
    Answers.getInstance().logCustom(setImageFormatEvent);

    return true;
  }
}
