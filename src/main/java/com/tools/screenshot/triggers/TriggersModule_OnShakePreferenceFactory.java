/*
 * Factory for OnShakePreference. Unlike the other trigger factories, the component creates it once
 * in its constructor and passes it to the OnShakeRadioGroup injector rather than calling get()
 * itself.
 */
package com.tools.screenshot.triggers;

import android.content.SharedPreferences;

import com.tools.screenshot.triggers.preferences.OnShakePreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TriggersModule_OnShakePreferenceFactory implements Factory<OnShakePreference> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public TriggersModule_OnShakePreferenceFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public OnShakePreference get() {
    // Each get() builds a new OnShakePreference over whatever SharedPreferences the provider
    // returns; a null from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        TriggersModule.onShakePreference(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OnShakePreference> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TriggersModule_OnShakePreferenceFactory(sharedPreferencesProvider);
  }
}
