/*
 * A checkbox setting for heads-up notifications, stored as a boolean under KEY and off by default.
 * Unlike the other checkbox settings, it also sets its own title and summary. Each constructor
 * calls setUpPreference. boolPreference() wraps the same key and default so the value can be read
 * outside the settings screen.
 */
package com.tools.screenshot.settings.screenshot.ui.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;

import com.tools.screenshot.R;
import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.utils.DrawableUtils;

public class HeadsUpNotificationPreference extends CheckBoxPreference {
  public static final String KEY = "heads_up_notification_pref";

  public static final boolean DEFAULT_VALUE = false;

  public HeadsUpNotificationPreference(Context context) {
    super(context);
    setUpPreference();
  }

  public HeadsUpNotificationPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
    setUpPreference();
  }

  public HeadsUpNotificationPreference(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setUpPreference();
  }

  /**
   * This runs after super, so the key, default, icon, title and summary set in code replace any
   * given as XML attributes.
   */
  private void setUpPreference() {
    setKey(KEY);
    setDefaultValue(DEFAULT_VALUE);
    setIcon(DrawableUtils.getIconDrawable(getContext(), R.drawable.ic_heads_up_black_24dp));
    setTitle(R.string.heads_up_notification);
    setSummary(R.string.heads_up_notification_summary);
  }

  public static BoolPreference boolPreference(SharedPreferences sharedPreferences) {
    return new BoolPreference(sharedPreferences, KEY, DEFAULT_VALUE);
  }
}
