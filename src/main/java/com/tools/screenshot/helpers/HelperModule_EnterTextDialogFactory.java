/*
 * Hands out the EnterTextDialog by calling HelperModule's static provider on each get(), and the
 * factory caches nothing. proxyEnterTextDialog makes the same call for callers that hold a module.
 */
package com.tools.screenshot.helpers;

import com.tools.screenshot.helpers.ui.dialogs.EnterTextDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelperModule_EnterTextDialogFactory implements Factory<EnterTextDialog> {
  private final HelperModule module;

  public HelperModule_EnterTextDialogFactory(HelperModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EnterTextDialog get() {
    // A null result fails here with a NullPointerException instead of being injected.
    return Preconditions.checkNotNull(
        HelperModule.createEnterTextDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EnterTextDialog> create(HelperModule module) {
    return new HelperModule_EnterTextDialogFactory(module);
  }

  /** Proxies {@link HelperModule#createEnterTextDialog()}. */
  public static EnterTextDialog proxyEnterTextDialog(HelperModule instance) {
    return HelperModule.createEnterTextDialog();
  }
}
