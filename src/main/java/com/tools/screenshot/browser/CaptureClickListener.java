/*
 * Starts a capture on click by passing the activity's WebView to its presenter. Both fields are
 * read at click time, not when the listener is made.
 */
package com.tools.screenshot.browser;

import android.view.View;

final class CaptureClickListener implements View.OnClickListener {
  private final BrowserActivity activity;

  private CaptureClickListener(BrowserActivity activity) {
    this.activity = activity;
  }

  static View.OnClickListener create(BrowserActivity activity) {
    return new CaptureClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    activity.presenter.capture(activity.webView);
  }
}
