package com.tools.screenshot.settings.ui;

import android.app.Fragment;

import com.tools.screenshot.settings.screenshot.ui.ScreenshotSettingsFragment;

/**
 * Stateless singleton factory for the screenshot settings tab (the camera icon). Each call
 * creates a new ScreenshotSettingsFragment.
 */
final class CameraTabContent implements TabsPresenter.TabContentFactory {
  static final TabsPresenter.TabContentFactory INSTANCE = new CameraTabContent();

  private CameraTabContent() {
  }

  @Override public Fragment createFragment() {
    return new ScreenshotSettingsFragment();
  }
}
