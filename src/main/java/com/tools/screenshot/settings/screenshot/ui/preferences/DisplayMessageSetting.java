/*
 * A checkbox setting that controls whether a message is shown after a capture. It is stored as a
 * boolean under KEY and is off by default. Every constructor ends in setUpPreference, so the key,
 * icon and default are the same however the view is built. preference() wraps the same key and
 * default so other code can read the value without this view.
 */
package com.tools.screenshot.settings.screenshot.ui.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;

import com.tools.screenshot.R;
import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.utils.DrawableUtils;

public class DisplayMessageSetting extends CheckBoxPreference {
  public static final String KEY = "display_msg_after_capture";

  public static final boolean DEFAULT_VALUE = false;

  public DisplayMessageSetting(Context context) {
    super(context);
    setUpPreference();
  }

  public DisplayMessageSetting(Context context, AttributeSet attrs) {
    super(context, attrs);
    setUpPreference();
  }

  public DisplayMessageSetting(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setUpPreference();
  }

  public static BoolPreference preference(SharedPreferences sharedPreferences) {
    return new BoolPreference(sharedPreferences, KEY, DEFAULT_VALUE);
  }

  /**
   * This runs after the superclass constructor, so the key and default set here replace any that
   * came from XML attributes.
   */
  private void setUpPreference() {
    setKey(KEY);
    setIcon(
        DrawableUtils.getIconDrawable(getContext(), R.drawable.ic_message_black_24dp));
    setDefaultValue(DEFAULT_VALUE);
  }

}
