package com.tools.screenshot.settings.ui;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.annotation.DrawableRes;
import android.support.design.widget.TabLayout;
import android.support.v13.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Holds the settings tabs and connects them to a TabLayout and ViewPager. tabs maps each position
 * to a TabItem, which pairs a fragment factory with an icon. The constructor fills positions 0 and
 * 1, and the activity and SettingsPresenter add more. tabLayout, viewPager and pagerAdapter must
 * all be set before setupTabs runs, because it uses all three.
 */
public class TabsPresenter {

  @Inject Analytics analytics;
  @Inject @Named("RECORD_STATUS") boolean recordEnabled;

  /**
   * getItem and setupTabs read keys as positions, so keys must run from 0 to size-1. A gap would
   * make tabs.get return null.
   */
  final Map<Integer, TabItem> tabs = new LinkedHashMap<>();

  TabLayout tabLayout;
  ViewPager viewPager;
  TabsPagerAdapter pagerAdapter;

  public TabsPresenter() {
    tabs.put(0, new TabItem(SettingsTabContent.INSTANCE, R.drawable.ic_settings_white_24dp));
    tabs.put(1, new TabItem(CameraTabContent.INSTANCE, R.drawable.ic_camera_white_24dp));
  }

  final void setupTabs() {
    // setupWithViewPager rebuilds the tabs from the adapter without icons, so the icons are set
    // again after every call.
    tabLayout.setupWithViewPager(viewPager);

    for (int i = 0, count = tabLayout.getTabCount(); i < count; i++) {
      TabLayout.Tab tab = tabLayout.getTabAt(i);
      if (tab == null) {
        continue;
      }
      tab.setIcon(tabs.get(i).iconRes);
    }
  }

  interface TabContentFactory {
    Fragment createFragment();
  }

  static final class TabItem {
    TabContentFactory factory;
    @DrawableRes int iconRes;

    TabItem(TabContentFactory factory, @DrawableRes int iconRes) {
      this.factory = factory;
      this.iconRes = iconRes;
    }
  }

  final class TabsPagerAdapter extends FragmentStatePagerAdapter {

    TabsPagerAdapter(FragmentManager fragmentManager) {
      super(fragmentManager);
    }

    @Override public int getCount() {
      return tabs.size();
    }

    @Override public Fragment getItem(int position) {
      // Each call creates a new fragment; FragmentStatePagerAdapter decides when to ask for one.
      return tabs.get(position).factory.createFragment();
    }
  }

}
