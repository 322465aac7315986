/*
 * Builds the video settings screen from R.xml.settings_video and routes preference events to a
 * VideoSettingsPresenter or to listener objects created around it. The presenter's injected
 * preferences and analytics are filled by a settings component built in onCreate, before any code
 * below uses them. Camera preferences stay only when the device reports a camera; enabling the
 * camera option without permission makes the presenter call back
 * enableCameraPreferenceWithPermissionCheck. That call relies on the host activity implementing
 * CameraPermissionProvider.
 */
package com.tools.screenshot.settings.video.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;

import com.tools.screenshot.R;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.settings.DaggerSettingsComponent;
import com.tools.screenshot.settings.video.ui.preferences.camera.CameraPreference;
import com.tools.screenshot.settings.video.ui.preferences.camera.CameraSettingsPreference;
import com.tools.screenshot.settings.video.ui.preferences.camera.activities.CameraSettingsActivity;
import com.tools.screenshot.settings.video.ui.preferences.main.MagicButtonPreference;
import com.tools.screenshot.ui.common.Function;

import java.util.Locale;

public class VideoSettingsFragment extends PreferenceFragment implements VideoSettingsView {

  /**
   * The presenter keeps only a weak reference to this fragment, so it does not hold the fragment
   * in memory.
   */
  private final VideoSettingsPresenter presenter = new VideoSettingsPresenter(this);

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Injection must come first: presenter.preferences and presenter.analytics are null until this
    // runs and are used further down.
    DaggerSettingsComponent.builder()
        .applicationModule(new ApplicationModule(getActivity()))
        .build()
        .inject(presenter);

    Context context = getActivity();
    // The XML must be loaded before any findPreference call, which otherwise returns null and the
    // listener setters would throw.
    addPreferencesFromResource(R.xml.settings_video);
    findPreference("show_touches").setOnPreferenceClickListener(presenter);
    findPreference("show_recording_duration")
        .setOnPreferenceChangeListener(ShowRecordingDurationChangeListener.create(presenter));

    CameraPreference cameraPreference =
        (CameraPreference) findPreference(getString(R.string.pref_show_camera));
    CameraSettingsPreference cameraSettingsPreference =
        (CameraSettingsPreference) findPreference("camera_settings");
    Context activity = getActivity();
    // Without the camera feature the camera preferences are removed instead of wired up.
    if (activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
      cameraPreference.setChecked(CameraPreference.showCamera(activity, presenter.preferences));
      // For turning the camera on without CAMERA permission the presenter returns false, so the
      // switch stays off and permission is requested instead.
      cameraPreference.setOnPreferenceChangeListener(presenter);
      cameraSettingsPreference.setTitle(
          String.format(
              Locale.getDefault(),
              "%s %s",
              getString(R.string.camera),
              getString(R.string.settings)));
      // Tapping the camera settings entry opens CameraSettingsActivity through this intent.
      cameraSettingsPreference.setIntent(new Intent(activity, CameraSettingsActivity.class));
    } else {
      // No camera on this device: hide the camera preferences
      PreferenceScreen preferenceScreen = getPreferenceScreen();
      preferenceScreen.removePreference(cameraPreference);
      preferenceScreen.removePreference(cameraSettingsPreference);
      // Needs injection to have run, since analytics comes from the component above.
      presenter.analytics.logCameraNotSupported();
    }

    // setChainedListener keeps any listener already on the preference: the new one runs first,
    // then the old one, whose return value decides whether the change is saved.
    VideoSettingsPresenter.setChainedListener(
        findPreference("pref_countdown_secs"), CountdownSecsChangeListener.create(presenter));
    VideoSettingsPresenter.setChainedListener(
        findPreference(context.getString(R.string.pref_enable_countdown)),
        EnableCountdownChangeListener.create(presenter));
    findPreference("magic_button")
        .setOnPreferenceChangeListener(MagicButtonChangeListener.create(presenter));
    Preference magicButtonBorderPreference = findPreference("magic_button_border");
    // The border option follows magic_button: it is disabled whenever magic_button tells its
    // dependents to be disabled.
    magicButtonBorderPreference.setDependency("magic_button");
    magicButtonBorderPreference.setOnPreferenceChangeListener(
        MagicButtonBorderChangeListener.create(presenter));
    // For the overlay text and image keys the presenter logs the change and returns true, so the
    // new value is saved.
    findPreference(context.getString(R.string.pref_overlay_text))
        .setOnPreferenceChangeListener(presenter);
    findPreference(context.getString(R.string.pref_overlay_image))
        .setOnPreferenceChangeListener(presenter);
  }

  /**
   * The magic button preference is destroyed before the fragment's own teardown.
   */
  @Override
  public void onDestroy() {
    ((MagicButtonPreference) findPreference("magic_button")).destroy();
    super.onDestroy();
  }

  @Override
  public void enableCameraPreferenceWithPermissionCheck() {
    // The cast throws ClassCastException if the hosting activity does not implement
    // CameraPermissionProvider.
    final CameraPermissionProvider activity = (CameraPermissionProvider) getActivity();
    activity.whenCameraPermissionGranted(CameraPermissionRequest.create(this));
  }

  /**
   * Contract the hosting activity must meet: it runs the callback once camera permission is
   * granted.
   */
  public interface CameraPermissionProvider {
    void whenCameraPermissionGranted(Function callback);
  }
}
