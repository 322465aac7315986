package com.tools.screenshot.settings.video.ui;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.Preference;

import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.utils.IntentUtils;
import com.tools.screenshot.utils.PackageUtils;
import com.tools.screenshot.utils.ParseUtils;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import permissions.dispatcher.PermissionUtils;

/**
 * Handles change and click events for the video settings screen and logs them to analytics.
 */
public class VideoSettingsPresenter
    implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {

  /**
   * Package-private and filled by injection, and the fragment reads them directly. Both stay null
   * until inject(presenter) runs.
   */
  @Inject SharedPreferences preferences;
  @Inject Analytics analytics;

  /**
   * A weak reference, so the presenter does not keep the fragment alive. get() returns null once
   * the view has been collected.
   */
  private final WeakReference<VideoSettingsView> view;

  VideoSettingsPresenter(VideoSettingsView view) {
    this.view = new WeakReference<>(view);
  }

  /**
   * Add the given listener to the preference. The new listener is called first, then the listener
   * the preference already had, if any.
   *
   * @param preference The preference to chain on.
   * @param newListener The listener that will join the chain.
   */
  static void setChainedListener(
      Preference preference, final Preference.OnPreferenceChangeListener newListener) {
    final Preference.OnPreferenceChangeListener oldListener =
        preference.getOnPreferenceChangeListener();
    preference.setOnPreferenceChangeListener(
        new ChainedPreferenceChangeListener(newListener, oldListener));
  }

  /**
   * Call all non-null listeners, the new one first.
   *
   * @param newListener The new listener being called. Should not be null.
   * @param oldListener The second listener being called. May be null.
   * @param preference The first value to be passed to the listeners.
   * @param newValue The second value to be passed to the listeners.
   * @return The old listener's result if there is one, else the new listener's result.
   */
  static final boolean callChainedListeners(
      final Preference.OnPreferenceChangeListener newListener,
      final Preference.OnPreferenceChangeListener oldListener,
      final Preference preference,
      final Object newValue) {
    // The new listener always runs and its result is discarded when an old listener exists. The
    // old one runs even if the new one rejected the change.
    boolean result = newListener.onPreferenceChange(preference, newValue);
    if (oldListener != null) {
      result = oldListener.onPreferenceChange(preference, newValue);
    }
    return result;
  }

  @Override
  public boolean onPreferenceChange(Preference pref, final Object newVal) {
    final Context context = pref.getContext();
    // Only the show-camera, overlay-image and overlay-text keys are accepted here. Any other key
    // falls through to false, which rejects the change.
    if (pref.getKey().equals(context.getString(R.string.pref_show_camera))) {
      if (ParseUtils.parseBoolean(newVal.toString(), false)) {
        if (PermissionUtils.hasSelfPermissions(context, Manifest.permission.CAMERA)) {
          analytics.logSettingChanged("show_camera", newVal.toString());
          return true;
        } else {
          // Returning false keeps the preference unchecked for now. Turning it on is left to the
          // permission request started through the view.
          view.get().enableCameraPreferenceWithPermissionCheck();
          analytics.logContentView("dialog", "camera_permission");
          return false;
        }
      } else {
        // Turning the camera off needs no permission, so it is always accepted.
        analytics.logSettingChanged("show_camera", newVal.toString());
        return true;
      }
    } else if (pref.getKey().equals(pref.getContext().getString(R.string.pref_overlay_image))) {
      analytics.logSettingChanged("show_overlay_image", newVal.toString());
      return true;
    } else if (pref.getKey().equals(pref.getContext().getString(R.string.pref_overlay_text))) {
      analytics.logSettingChanged("show_overlay_text", newVal.toString());
      return true;
    }
    return false;
  }

  @Override
  public boolean onPreferenceClick(final Preference pref) {
    // Open the system settings app for show_touches, or its Play Store page if not installed
    if ("show_touches".equals(pref.getKey())) {
      final Context context = pref.getContext();
      // The package name is checked first because getLaunchIntentForPackage gives no usable intent
      // for an app that is not installed.
      if (PackageUtils.isPackageInstalled(context, "ab.system.settings")) {
        context.startActivity(
            context.getPackageManager().getLaunchIntentForPackage("ab.system.settings"));
        analytics.logContentView("app", "system_settings");
      } else {
        IntentUtils.viewAndroidAppInPlayStore(context, "ab.system.settings");
        analytics.logContentView("play_store_page", "system_settings");
      }
    }
    // False means the click is not reported as handled, for show_touches as well as every other
    // key.
    return false;
  }
}
