/*
 * Factory for NotificationPreference over a SharedPreferences provider. DaggerTriggersComponent
 * builds one per notificationPreference() call and discards it after a single get().
 */
package com.tools.screenshot.triggers;

import android.content.SharedPreferences;

import com.tools.screenshot.triggers.preferences.NotificationPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TriggersModule_NotificationPreferenceFactory
    implements Factory<NotificationPreference> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public TriggersModule_NotificationPreferenceFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public NotificationPreference get() {
    // When given the component's cached provider, every call wraps the same SharedPreferences in a
    // new NotificationPreference.
    return Preconditions.checkNotNull(
        TriggersModule.notificationPreference(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor; the component uses this form.
   */
  public static Factory<NotificationPreference> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TriggersModule_NotificationPreferenceFactory(sharedPreferencesProvider);
  }
}
