/*
 * Factory for ButtonsComboPreference. get() fetches SharedPreferences from its provider and calls
 * the static TriggersModule method, so no module instance is held.
 */
package com.tools.screenshot.triggers;

import android.content.SharedPreferences;

import com.tools.screenshot.triggers.preferences.ButtonsComboPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TriggersModule_ButtonsComboPreferenceFactory
    implements Factory<ButtonsComboPreference> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * The assert guards against a null provider only when assertions are enabled.
   */
  public TriggersModule_ButtonsComboPreferenceFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ButtonsComboPreference get() {
    // A new ButtonsComboPreference on every call; a null return would throw NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        TriggersModule.buttonsComboPreference(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, the form DaggerTriggersComponent uses.
   */
  public static Factory<ButtonsComboPreference> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TriggersModule_ButtonsComboPreferenceFactory(sharedPreferencesProvider);
  }
}
