package com.tools.screenshot.plusone;

import com.google.android.gms.plus.PlusOneButton;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Unscoped: each get() makes a new button on the module's activity.
 */
public final class PlusOneModule_PlusOneButtonFactory implements Factory<PlusOneButton> {
  private final PlusOneModule module;

  public PlusOneModule_PlusOneButtonFactory(PlusOneModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PlusOneButton get() {
    return Preconditions.checkNotNull(
        module.plusOneButton(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlusOneButton> create(PlusOneModule module) {
    return new PlusOneModule_PlusOneButtonFactory(module);
  }

  /** Proxies {@link PlusOneModule#plusOneButton()}. */
  public static PlusOneButton proxyPlusOneButton(PlusOneModule instance) {
    return instance.plusOneButton();
  }
}
