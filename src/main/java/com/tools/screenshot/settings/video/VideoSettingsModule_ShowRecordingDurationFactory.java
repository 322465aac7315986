/*
 * Supplies the show-recording-duration flag for injection: each get() fetches a SharedPreferences
 * from its provider and passes it to the static VideoSettingsModule.provideShowRecordingDuration.
 * A null result is turned into an exception rather than returned. create() builds the factory, and
 * the proxy method reaches the same static method with a SharedPreferences the caller already
 * holds.
 */
package com.tools.screenshot.settings.video;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoSettingsModule_ShowRecordingDurationFactory implements Factory<Boolean> {
  private final VideoSettingsModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public VideoSettingsModule_ShowRecordingDurationFactory(
      VideoSettingsModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    // These null checks run only when JVM assertions are enabled; otherwise a null argument is
    // stored as is.
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public Boolean get() {
    // The preferences are read again on every get(), so a changed setting shows up on the next
    // call; checkNotNull throws NullPointerException with this message on null.
    return Preconditions.checkNotNull(
        VideoSettingsModule.provideShowRecordingDuration(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(
      VideoSettingsModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new VideoSettingsModule_ShowRecordingDurationFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link VideoSettingsModule#provideShowRecordingDuration(SharedPreferences)}. */
  public static boolean proxyShowRecordingDuration(
      VideoSettingsModule instance, SharedPreferences sharedPreferences) {
    // The instance argument is not consulted; the call goes straight to the static module method.
    return VideoSettingsModule.provideShowRecordingDuration(sharedPreferences);
  }
}
