/*
 * A Dagger MembersInjector for SettingsPresenter that fills the package-visible adsManager field
 * from a Provider. injectMembers throws NullPointerException for a null instance. injectAdsManager
 * does the same assignment without that check.
 */
package com.tools.screenshot.settings.ui;

import com.tools.screenshot.ads.AdsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsPresenter_MembersInjector
    implements MembersInjector<SettingsPresenter> {
  private final Provider<AdsManager> adsManagerProvider;

  public SettingsPresenter_MembersInjector(Provider<AdsManager> adsManagerProvider) {
    assert adsManagerProvider != null;
    this.adsManagerProvider = adsManagerProvider;
  }

  @Override
  public void injectMembers(SettingsPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.adsManager = adsManagerProvider.get();
  }

  public static MembersInjector<SettingsPresenter> create(Provider<AdsManager> adsManagerProvider) {
    return new SettingsPresenter_MembersInjector(adsManagerProvider);
  }

  public static void injectAdsManager(
      SettingsPresenter instance, Provider<AdsManager> adsManagerProvider) {
    instance.adsManager = adsManagerProvider.get();
  }
}
