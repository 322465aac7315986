/*
 * A checkbox setting that controls vibration after a capture. It is stored as a boolean under KEY
 * and, unlike the sound and message settings, is on by default. Every constructor ends in
 * setUpPreference. preference() gives a BoolPreference over the same key and default for reading
 * the value without this view.
 */
package com.tools.screenshot.settings.screenshot.ui.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;

import com.tools.screenshot.R;
import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.utils.DrawableUtils;

public class VibrateSetting extends CheckBoxPreference {
  public static final String KEY = "vibrate_after_capture";

  public static final boolean DEFAULT_VALUE = true;

  public VibrateSetting(Context context) {
    super(context);
    setUpPreference();
  }

  public VibrateSetting(Context context, AttributeSet attrs) {
    super(context, attrs);
    setUpPreference();
  }

  public VibrateSetting(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setUpPreference();
  }

  public static BoolPreference preference(SharedPreferences sharedPreferences) {
    return new BoolPreference(sharedPreferences, KEY, DEFAULT_VALUE);
  }

  /**
   * This runs after super, so the key and default set here replace values from XML attributes.
   */
  private void setUpPreference() {
    setKey(KEY);
    setIcon(DrawableUtils.getIconDrawable(getContext(), R.drawable.ic_vibration_black_24dp));
    setDefaultValue(DEFAULT_VALUE);
  }
}
