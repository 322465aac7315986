/*
 * The settings screen, with tabs in a ViewPager and a native ad. onCreate builds the Dagger
 * component, injects TabsPresenter and SettingsPresenter, and then binds the views. onPostCreate
 * uses those views: it adds the video tab when recording is enabled, wires up the adapter and tab
 * icons, and starts loading the ad with SettingsPresenter as listener. Camera permission requests
 * and their results go through CameraPermissionHelper. The ad manager is released in onDestroy.
 */
package com.tools.screenshot.settings.ui;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.tools.screenshot.R;
import com.tools.screenshot.activities.BackNavigableActivity;
import com.tools.screenshot.ads.AdsModule;
import com.tools.screenshot.ads.ui.fragments.NativeAdFragment;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.settings.DaggerSettingsComponent;
import com.tools.screenshot.settings.SettingsComponent;
import com.tools.screenshot.settings.video.ui.VideoSettingsFragment;
import com.tools.screenshot.ui.common.Function;
import com.tools.screenshot.utils.SizeUtils;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class SettingsActivity extends BackNavigableActivity
    implements NativeAdFragment.NativeAdActivity,
    VideoSettingsFragment.CameraPermissionProvider {

  private final SettingsPresenter presenter = new SettingsPresenter();

  @BindView(R.id.tabs) TabLayout tabLayout;
  @BindView(R.id.view_pager) ViewPager viewPager;

  /**
   * Returns null when no ad manager was injected or after onDestroy has released it.
   */
  @Nullable @Override public NativeAd nativeAd() {
    return presenter.adsManager != null ? presenter.adsManager.getNativeAd() : null;
  }

  @Nullable @Override public NativeExpressAdView nativeExpressAdView() {
    return presenter.adsManager != null ? presenter.adsManager.getNativeExpressAdView() : null;
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    SettingsComponent settingsComponent = DaggerSettingsComponent.builder()
        .applicationModule(new ApplicationModule(this))
        .adsModule(new AdsModule(this))
        .build();
    // TabsPresenter receives recordEnabled and analytics, and SettingsPresenter receives
    // adsManager. Both must be filled before onPostCreate reads them.
    settingsComponent.inject(presenter.tabsPresenter);
    settingsComponent.inject(presenter);

    setContentView(R.layout.activity_settings);

    // This must follow setContentView, because the tab layout and pager it binds come from that
    // layout.
    ButterKnife.bind(this);
  }

  @Override protected void onDestroy() {
    if (presenter.adsManager != null) {
      presenter.adsManager.destroy();
      // The field is set to null so the ad accessors return null after destroy.
      presenter.adsManager = null;
    }
    super.onDestroy();
  }

  @Override protected void onPostCreate(@Nullable Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    setTitle(null);

    TabsPresenter tabsPresenter = presenter.tabsPresenter;
    if (tabsPresenter.recordEnabled) {
      // Key 2 follows settings (0) and camera (1). Keys double as pager positions, so they must
      // run from 0 with no gaps.
      tabsPresenter.tabs.put(2,
          new TabsPresenter.TabItem(VideoSettingsTabContent.INSTANCE, R.drawable.ic_videocam_white_24dp));
    }
    // The adapter is built after the optional video tab is added, so getCount includes that tab.
    tabsPresenter.pagerAdapter = tabsPresenter.new TabsPagerAdapter(getFragmentManager());
    tabsPresenter.viewPager = viewPager;
    tabsPresenter.viewPager.setAdapter(tabsPresenter.pagerAdapter);
    tabsPresenter.tabLayout = tabLayout;
    tabsPresenter.tabLayout.setSelectedTabIndicatorHeight(
        Math.round(SizeUtils.convertDpToPixel(3.0F, this)));
    tabsPresenter.setupTabs();

    // The ad loads only after the tabs are wired, because onAdLoaded adds a tab and calls
    // setupTabs on them.
    if (presenter.adsManager != null) {
      presenter.adsManager.setListener(presenter);
      presenter.adsManager.loadAd();
    }
  }

  @Override public void onNativeAdFragmentDestroyed() {

  }

  @Override public void onRequestPermissionsResult(int requestCode,
      @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    CameraPermissionHelper.handlePermissionResult(this, requestCode, grantResults);
  }

  /**
   * Both setTitle overloads ignore their argument and always show the settings string, so the
   * setTitle(null) in onPostCreate still shows that title.
   */
  @Override public void setTitle(CharSequence title) {
    super.setTitle(getString(R.string.settings));
  }

  @Override public void setTitle(int titleId) {
    super.setTitle(R.string.settings);
  }

  @Override public void whenCameraPermissionGranted(Function function) {
    CameraPermissionHelper.requestCameraAction(this, function);
  }

  @NeedsPermission(Manifest.permission.CAMERA)
  static void runCameraAction(Function function) {
    function.doIt();
  }
}
