package com.tools.screenshot.plusone;

import android.content.SharedPreferences;

import com.google.android.gms.plus.PlusOneButton;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlusOneModule_PlusOneManagerFactory implements Factory<PlusOneManager> {
  private final PlusOneModule module;
  private final Provider<PlusOneButton> buttonProvider;
  private final Provider<SharedPreferences> preferencesProvider;

  public PlusOneModule_PlusOneManagerFactory(
      PlusOneModule module,
      Provider<PlusOneButton> buttonProvider,
      Provider<SharedPreferences> preferencesProvider) {
    assert module != null;
    this.module = module;
    assert buttonProvider != null;
    this.buttonProvider = buttonProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PlusOneManager get() {
    return Preconditions.checkNotNull(
        module.plusOneManager(buttonProvider.get(), preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlusOneManager> create(
      PlusOneModule module,
      Provider<PlusOneButton> buttonProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new PlusOneModule_PlusOneManagerFactory(module, buttonProvider, preferencesProvider);
  }

  /** Proxies {@link PlusOneModule#plusOneManager(PlusOneButton, SharedPreferences)}. */
  public static PlusOneManager proxyPlusOneManager(
      PlusOneModule instance, PlusOneButton button, SharedPreferences preferences) {
    return instance.plusOneManager(button, preferences);
  }
}
