/*
 * Fills a MergedImagesPreviewActivityPresenter's domainModel and adsManager fields from the two
 * providers it is built with. create and the constructor keep the providers. injectMembers pulls a
 * value from each provider on every call and writes both fields, while each static inject method
 * writes one field from the provider it is given.
 */
package com.tools.screenshot.editing.ui.activities;

import com.tools.screenshot.ads.AdsManager;
import com.tools.screenshot.domainmodel.DomainModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MergedImagesPreviewActivityPresenter_MembersInjector implements MembersInjector<MergedImagesPreviewActivityPresenter> {
  private final Provider<DomainModel> domainModelProvider;
  private final Provider<AdsManager> adsManagerProvider;

  public MergedImagesPreviewActivityPresenter_MembersInjector(
      Provider<DomainModel> domainModelProvider,
      Provider<AdsManager> adsManagerProvider) {
    // These asserts check only when the JVM runs with assertions enabled; with them off a null
    // provider is stored and fails later at get().
    assert domainModelProvider != null;
    this.domainModelProvider = domainModelProvider;
    assert adsManagerProvider != null;
    this.adsManagerProvider = adsManagerProvider;
  }

  public static MembersInjector<MergedImagesPreviewActivityPresenter> create(
      Provider<DomainModel> domainModelProvider,
      Provider<AdsManager> adsManagerProvider) {
    return new MergedImagesPreviewActivityPresenter_MembersInjector(domainModelProvider, adsManagerProvider);
  }

  @Override
  public final void injectMembers(MergedImagesPreviewActivityPresenter instance) {
    // A null instance fails here with a clear message rather than at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.domainModel = domainModelProvider.get();
    // the merger ads manager may be null (no interstitial ad)
    instance.adsManager = adsManagerProvider.get();
  }

  public static void injectDomainModel(MergedImagesPreviewActivityPresenter instance, Provider<DomainModel> domainModelProvider) {
    instance.domainModel = domainModelProvider.get();
  }

  public static void injectAdsManager(MergedImagesPreviewActivityPresenter instance, Provider<AdsManager> adsManagerProvider) {
    instance.adsManager = adsManagerProvider.get();
  }
}
