/*
 * Supplies the @Named("play_sound_after_capture") BoolPreference by calling
 * ScreenshotSettingsModule.playSoundAfterCapturePreference with the SharedPreferences from its
 * provider. Each get constructs a new preference object. The one-per-component sharing of the
 * @Singleton binding does not come from this class, since it holds nothing between calls.
 */
package com.tools.screenshot.settings.screenshot;

import android.content.SharedPreferences;

import com.tools.screenshot.preferences.BoolPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenshotSettingsModule_PlaySoundFactory implements Factory<BoolPreference> {
  private final ScreenshotSettingsModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ScreenshotSettingsModule_PlaySoundFactory(
      ScreenshotSettingsModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    // With assertions enabled, a null module or provider fails at construction.
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public BoolPreference get() {
    // A null BoolPreference makes checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(
        ScreenshotSettingsModule.playSoundAfterCapturePreference(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BoolPreference> create(
      ScreenshotSettingsModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    // Static alternative to the constructor, returning the factory typed as
    // Factory<BoolPreference>.
    return new ScreenshotSettingsModule_PlaySoundFactory(module, sharedPreferencesProvider);
  }

  /**
   * Proxies {@link ScreenshotSettingsModule#playSoundAfterCapturePreference(SharedPreferences)}.
   */
  public static BoolPreference proxyPlaySound(
      ScreenshotSettingsModule instance, SharedPreferences sharedPreferences) {
    return ScreenshotSettingsModule.playSoundAfterCapturePreference(sharedPreferences);
  }
}
