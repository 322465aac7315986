package com.tools.screenshot.helpers;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.helpers.ui.dialogs.ShareDialog;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ShareDialog from the current Analytics on every get(); any singleton reuse is up to
 * the factory's holder.
 */
public final class HelperModule_ShareDialogFactory implements Factory<ShareDialog> {

  private final HelperModule module;
  private final Provider<Analytics> analyticsProvider;

  public HelperModule_ShareDialogFactory(
      HelperModule module,
      Provider<Analytics> analyticsProvider) {
    // Checked only with assertions enabled in the VM.
    assert module != null;
    this.module = module;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public final ShareDialog get() {
    ShareDialog provided =
        HelperModule.createShareDialog(analyticsProvider.get());
    // Never reached with the shown provider, which always returns a new dialog.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ShareDialog> create(
      HelperModule module,
      Provider<Analytics> analyticsProvider) {
    return new HelperModule_ShareDialogFactory(module, analyticsProvider);
  }

  /**
   * Proxies {@link HelperModule#createShareDialog(Analytics)}.
   */
  public static ShareDialog proxyShareDialog(HelperModule instance, Analytics analytics) {
    return HelperModule.createShareDialog(analytics);
  }
}
