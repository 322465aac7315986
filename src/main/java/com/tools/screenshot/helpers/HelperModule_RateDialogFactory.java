/*
 * Supplies the rate dialog. get() fetches analytics from its provider, passes it to the module's
 * static builder and rejects a null result. get() itself builds a new dialog on every call.
 */
package com.tools.screenshot.helpers;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.helpers.ui.dialogs.RateDialog;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelperModule_RateDialogFactory implements Factory<RateDialog> {

  private final HelperModule module;
  private final Provider<Analytics> analyticsProvider;

  public HelperModule_RateDialogFactory(
      HelperModule module,
      Provider<Analytics> analyticsProvider) {
    // These checks take effect only when the runtime enables assertions, so a null provider may
    // otherwise fail later in get().
    assert module != null;
    this.module = module;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public final RateDialog get() {
    RateDialog provided =
        HelperModule.createRateDialog(analyticsProvider.get());
    // The binding is not nullable, so a null from the builder stops injection here with an
    // exception.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RateDialog> create(
      HelperModule module,
      Provider<Analytics> analyticsProvider) {
    return new HelperModule_RateDialogFactory(module, analyticsProvider);
  }

  /**
   * Proxies {@link HelperModule#createRateDialog(Analytics)}.
   */
  public static RateDialog proxyRateDialog(HelperModule instance, Analytics analytics) {
    return HelperModule.createRateDialog(analytics);
  }
}
