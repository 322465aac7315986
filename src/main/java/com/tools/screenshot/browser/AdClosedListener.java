/*
 * When an interstitial ad is closed, tells the presenter's view to exit if that view is still
 * alive.
 */
package com.tools.screenshot.browser;

import com.google.android.gms.ads.AdListener;

final class AdClosedListener extends AdListener {
  final BrowserActivityPresenter presenter;

  AdClosedListener(BrowserActivityPresenter presenter) {
    super();
    this.presenter = presenter;
  }

  @Override
  public final void onAdClosed() {
    super.onAdClosed();
    if (presenter.viewRef.get() != null) {
      presenter.viewRef.get().exit();
    }
  }
}
