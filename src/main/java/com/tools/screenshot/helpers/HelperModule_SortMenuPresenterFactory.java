/*
 * Builds SortMenuPresenter<IItem> for the graph. Each get() takes an Analytics from its provider
 * and passes it to HelperModule's static provider, so each presenter logs its sort choices through
 * that Analytics. The factory keeps no presenter, so the sort order lives in whichever instance a
 * caller holds.
 */
package com.tools.screenshot.helpers;

import com.mikepenz.fastadapter.IItem;
import com.tools.screenshot.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelperModule_SortMenuPresenterFactory implements Factory<SortMenuPresenter<IItem>> {

  private final HelperModule module;
  private final Provider<Analytics> analyticsProvider;

  public HelperModule_SortMenuPresenterFactory(
      HelperModule module,
      Provider<Analytics> analyticsProvider) {
    assert module != null;
    this.module = module;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public final SortMenuPresenter<IItem> get() {
    // Analytics is resolved on each call rather than at construction, and a null presenter is
    // rejected below with a NullPointerException.
    SortMenuPresenter<IItem> provided =
        HelperModule.createSortMenuPresenter(analyticsProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SortMenuPresenter<IItem>> create(
      HelperModule module,
      Provider<Analytics> analyticsProvider) {
    return new HelperModule_SortMenuPresenterFactory(module, analyticsProvider);
  }

  /**
   * Proxies {@link HelperModule#createSortMenuPresenter(Analytics)}.
   */
  public static SortMenuPresenter<IItem> proxySortMenuPresenter(HelperModule instance, Analytics analytics) {
    return HelperModule.createSortMenuPresenter(analytics);
  }
}
