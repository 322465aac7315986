/*
 * Supplies an OverlayButtonOpacityPreference to Dagger. Each get() takes a SharedPreferences from
 * the held provider, passes it to TriggersModule.overlayButtonOpacityPreference and returns the
 * result. Nothing is cached here, so every call goes through the module method again.
 */
package com.tools.screenshot.triggers;

import android.content.SharedPreferences;

import com.tools.screenshot.triggers.preferences.OverlayButtonOpacityPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TriggersModule_OverlayButtonOpacityPreferenceFactory
    implements Factory<OverlayButtonOpacityPreference> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public TriggersModule_OverlayButtonOpacityPreferenceFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // The assert runs only when assertions are enabled. Otherwise a null provider is stored and
    // fails later, at the first get().
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public OverlayButtonOpacityPreference get() {
    // Throws NullPointerException with this message when the module method returns null, so
    // callers never receive a null preference.
    return Preconditions.checkNotNull(
        TriggersModule.overlayButtonOpacityPreference(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OverlayButtonOpacityPreference> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TriggersModule_OverlayButtonOpacityPreferenceFactory(sharedPreferencesProvider);
  }
}
