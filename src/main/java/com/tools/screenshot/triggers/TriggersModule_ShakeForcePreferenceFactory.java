/*
 * Supplies a ShakeForcePreference to Dagger. get() asks the provider for SharedPreferences and
 * passes them to TriggersModule.shakeForcePreference. No instance is held here, so each call
 * repeats both steps.
 */
package com.tools.screenshot.triggers;

import android.content.SharedPreferences;

import com.tools.screenshot.triggers.preferences.ShakeForcePreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TriggersModule_ShakeForcePreferenceFactory
    implements Factory<ShakeForcePreference> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public TriggersModule_ShakeForcePreferenceFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Only enforced with assertions enabled; otherwise a null provider fails on the first get().
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ShakeForcePreference get() {
    // A null from the module method is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        TriggersModule.shakeForcePreference(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShakeForcePreference> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TriggersModule_ShakeForcePreferenceFactory(sharedPreferencesProvider);
  }
}
