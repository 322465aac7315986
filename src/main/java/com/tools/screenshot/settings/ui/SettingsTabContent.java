package com.tools.screenshot.settings.ui;

import android.app.Fragment;

/**
 * Stateless singleton factory for the app settings tab (theme, notifications, start and stop).
 * Each call creates a new AppSettingsFragment.
 */
final class SettingsTabContent implements TabsPresenter.TabContentFactory {
  static final TabsPresenter.TabContentFactory INSTANCE = new SettingsTabContent();

  private SettingsTabContent() {
  }

  @Override public Fragment createFragment() {
    return new AppSettingsFragment();
  }
}
