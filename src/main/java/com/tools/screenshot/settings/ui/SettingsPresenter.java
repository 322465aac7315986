/*
 * The ad listener for the settings screen, which adds and removes an ad tab. When an ad loads, a
 * tab with the gift icon is added at the next free position. When the ad is clicked, that tab is
 * removed. Both paths refresh the pager adapter and rerun setupTabs so the tab count and icons
 * stay in step.
 */
package com.tools.screenshot.settings.ui;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.tools.screenshot.R;
import com.tools.screenshot.ads.AdsManager;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

public class SettingsPresenter implements AdsManager.Listener {
  @Nullable @Inject @Named("MANAGER_SETTINGS") AdsManager adsManager;

  final TabsPresenter tabsPresenter = new TabsPresenter();

  @Override public void onAdClicked(@NonNull Object ad) {
    final Map<Integer, TabsPresenter.TabItem> tabs = tabsPresenter.tabs;
    for (Map.Entry<Integer, TabsPresenter.TabItem> entry : tabs.entrySet()) {
      // The ad tab is found by its icon rather than by its key.
      if (entry.getValue().iconRes == R.drawable.ic_gift_24dp) {
        final Integer key = entry.getKey();
        tabs.remove(key);
        tabsPresenter.pagerAdapter.notifyDataSetChanged();
        tabsPresenter.setupTabs();
      }
    }
  }

  @Override public void onAdFailedToLoad(@Nullable Object ad) {
  }

  @Override public void onAdLoaded(@NonNull Object ad) {
    final Map<Integer, TabsPresenter.TabItem> tabs = tabsPresenter.tabs;
    // Using tabs.size() as the key keeps keys contiguous: with settings, camera and video tabs
    // present, the new key is 3.
    tabs.put(tabs.size(),
        new TabsPresenter.TabItem(NativeAdTabContent.INSTANCE, R.drawable.ic_gift_24dp));

    tabsPresenter.pagerAdapter.notifyDataSetChanged();
    tabsPresenter.setupTabs();
  }
}
