package com.tools.screenshot.settings.ui;

import android.app.Fragment;

import com.tools.screenshot.settings.video.ui.VideoSettingsFragment;

/**
 * Stateless singleton factory for the video settings tab, which SettingsActivity adds only when
 * recording is possible. Each call creates a new VideoSettingsFragment.
 */
final class VideoSettingsTabContent implements TabsPresenter.TabContentFactory {
  static final TabsPresenter.TabContentFactory INSTANCE = new VideoSettingsTabContent();

  private VideoSettingsTabContent() {
  }

  @Override public Fragment createFragment() {
    return new VideoSettingsFragment();
  }
}
