/*
 * Supplies an OverlayButtonSizePreference to Dagger. Each get() fetches a SharedPreferences from
 * the held provider and hands it to TriggersModule.overlayButtonSizePreference. Because nothing is
 * stored between calls, every get() reaches the module method afresh.
 */
package com.tools.screenshot.triggers;

import android.content.SharedPreferences;

import com.tools.screenshot.triggers.preferences.OverlayButtonSizePreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TriggersModule_OverlayButtonSizePreferenceFactory
    implements Factory<OverlayButtonSizePreference> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public TriggersModule_OverlayButtonSizePreferenceFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // The null check happens only with assertions on. Otherwise a null provider surfaces as an
    // exception in get().
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public OverlayButtonSizePreference get() {
    // checkNotNull throws NullPointerException if the module method yields null, so get() never
    // returns null.
    return Preconditions.checkNotNull(
        TriggersModule.overlayButtonSizePreference(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OverlayButtonSizePreference> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TriggersModule_OverlayButtonSizePreferenceFactory(sharedPreferencesProvider);
  }
}
