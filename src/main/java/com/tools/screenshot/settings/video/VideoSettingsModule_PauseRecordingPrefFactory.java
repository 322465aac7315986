/*
 * Dagger factory for the @PauseRecording BoolPreference. Each get takes SharedPreferences from its
 * provider and calls providePauseRecordingPref, which builds a new BoolPreference on the key
 * "pause_recording" with a default of true.
 */
package com.tools.screenshot.settings.video;

import android.content.SharedPreferences;

import com.tools.screenshot.preferences.BoolPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoSettingsModule_PauseRecordingPrefFactory
    implements Factory<BoolPreference> {
  private final VideoSettingsModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public VideoSettingsModule_PauseRecordingPrefFactory(
      VideoSettingsModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public final BoolPreference get() {
    // checkNotNull either returns the BoolPreference unchanged or throws a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        VideoSettingsModule.providePauseRecordingPref(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BoolPreference> create(
      VideoSettingsModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new VideoSettingsModule_PauseRecordingPrefFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link VideoSettingsModule#providePauseRecordingPref(SharedPreferences)}. */
  public static BoolPreference proxyPauseRecordingPref(
      VideoSettingsModule instance, SharedPreferences prefs) {
    return VideoSettingsModule.providePauseRecordingPref(prefs);
  }
}
