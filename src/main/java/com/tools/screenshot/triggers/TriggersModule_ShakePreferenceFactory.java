/*
 * Supplies a ShakePreference to Dagger. Each get() builds the argument from the SharedPreferences
 * provider and returns what TriggersModule.shakePreference gives back. Nothing is cached between
 * calls.
 */
package com.tools.screenshot.triggers;

import android.content.SharedPreferences;

import com.tools.screenshot.triggers.preferences.ShakePreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TriggersModule_ShakePreferenceFactory implements Factory<ShakePreference> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public TriggersModule_ShakePreferenceFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Skipped when assertions are off, in which case a null provider fails at get().
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ShakePreference get() {
    // Rejects a null module result with a NullPointerException.
    return Preconditions.checkNotNull(
        TriggersModule.shakePreference(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShakePreference> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TriggersModule_ShakePreferenceFactory(sharedPreferencesProvider);
  }
}
