/*
 * Factory for OnOverlayClickPreference. It keeps a SharedPreferences provider and, on get(),
 * passes its result to the static TriggersModule method.
 */
package com.tools.screenshot.triggers;

import android.content.SharedPreferences;

import com.tools.screenshot.triggers.preferences.OnOverlayClickPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TriggersModule_OnOverlayClickPreferenceFactory
    implements Factory<OnOverlayClickPreference> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * With assertions off, a null provider is accepted here and fails only at get().
   */
  public TriggersModule_OnOverlayClickPreferenceFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public OnOverlayClickPreference get() {
    // Returns a new preference each time. checkNotNull turns a null from the module into a
    // NullPointerException with this message rather than passing null on.
    return Preconditions.checkNotNull(
        TriggersModule.onOverlayClickPreference(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OnOverlayClickPreference> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TriggersModule_OnOverlayClickPreferenceFactory(sharedPreferencesProvider);
  }
}
