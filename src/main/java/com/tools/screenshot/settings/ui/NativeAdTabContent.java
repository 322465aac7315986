/*
 * Supplies the native ad fragment for the ad tab, through one shared instance that can be used as
 * a tab factory.
 */
package com.tools.screenshot.settings.ui;

import android.app.Fragment;

import com.tools.screenshot.ads.ui.fragments.NativeAdFragment;

final class NativeAdTabContent implements TabsPresenter.TabContentFactory {
  static final TabsPresenter.TabContentFactory INSTANCE = new NativeAdTabContent();

  private NativeAdTabContent() {
  }

  @Override public Fragment createFragment() {
    return NativeAdFragment.newFragment();
  }

}
