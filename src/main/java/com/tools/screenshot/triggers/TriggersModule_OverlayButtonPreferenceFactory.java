/*
 * Supplies an OverlayButtonPreference to Dagger through TriggersModule.overlayButtonPreference.
 * The module method is fed a SharedPreferences taken from the provider at the moment get() runs.
 * Nothing is cached, so every get() calls the module method again.
 */
package com.tools.screenshot.triggers;

import android.content.SharedPreferences;

import com.tools.screenshot.triggers.preferences.OverlayButtonPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TriggersModule_OverlayButtonPreferenceFactory
    implements Factory<OverlayButtonPreference> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public TriggersModule_OverlayButtonPreferenceFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Without assertions enabled, a null provider passes here and fails only when get()
    // dereferences it.
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public OverlayButtonPreference get() {
    // A null from the module method becomes a NullPointerException instead of a null result.
    return Preconditions.checkNotNull(
        TriggersModule.overlayButtonPreference(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OverlayButtonPreference> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TriggersModule_OverlayButtonPreferenceFactory(sharedPreferencesProvider);
  }
}
