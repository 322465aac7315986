/*
 * Factory for HideNotificationIconPreference that holds only a SharedPreferences provider. The
 * component calls create() afresh for each hideNotificationIconPreference() request and reads one
 * value.
 */
package com.tools.screenshot.triggers;

import android.content.SharedPreferences;

import com.tools.screenshot.triggers.preferences.HideNotificationIconPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TriggersModule_HideNotificationIconPreferenceFactory
    implements Factory<HideNotificationIconPreference> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * A null provider is caught only with assertions on.
   */
  public TriggersModule_HideNotificationIconPreferenceFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public HideNotificationIconPreference get() {
    // Resolves the provider and calls the static module method each time, so no instance is
    // reused. A null result throws NullPointerException with the given message.
    return Preconditions.checkNotNull(
        TriggersModule.hideNotificationIconPreference(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HideNotificationIconPreference> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TriggersModule_HideNotificationIconPreferenceFactory(sharedPreferencesProvider);
  }
}
