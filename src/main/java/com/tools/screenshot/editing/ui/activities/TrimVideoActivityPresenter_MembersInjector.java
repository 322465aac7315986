/*
 * Writes the four injected fields of a TrimVideoActivityPresenter from providers kept at
 * construction. injectMembers fetches a value from each provider on every call, in a fixed order.
 * The static inject methods each set a single field, so one dependency can be injected without the
 * rest.
 */
package com.tools.screenshot.editing.ui.activities;

import com.tools.screenshot.ads.AdsManager;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.helpers.video.VideoActionHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrimVideoActivityPresenter_MembersInjector implements MembersInjector<TrimVideoActivityPresenter> {
  private final Provider<VideoActionHandler> videoActionHandlerProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<AdsManager> adsManagerProvider;
  private final Provider<DomainModel> domainModelProvider;

  public TrimVideoActivityPresenter_MembersInjector(
      Provider<VideoActionHandler> videoActionHandlerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<DomainModel> domainModelProvider) {
    // Each assert guards a provider only when assertions are enabled; with them off a null
    // provider is stored and the failure shows up at the first get().
    assert videoActionHandlerProvider != null;
    this.videoActionHandlerProvider = videoActionHandlerProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert adsManagerProvider != null;
    this.adsManagerProvider = adsManagerProvider;
    assert domainModelProvider != null;
    this.domainModelProvider = domainModelProvider;
  }

  public static MembersInjector<TrimVideoActivityPresenter> create(
      Provider<VideoActionHandler> videoActionHandlerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<DomainModel> domainModelProvider) {
    return new TrimVideoActivityPresenter_MembersInjector(
        videoActionHandlerProvider, analyticsProvider, adsManagerProvider, domainModelProvider);
  }

  @Override
  public final void injectMembers(TrimVideoActivityPresenter instance) {
    // Rejects a null presenter up front with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.videoActionHandler = videoActionHandlerProvider.get();
    instance.analytics = analyticsProvider.get();
    // The trimmer's ads manager may come back null. The presenter's field allows this, and
    // TrimVideoActivity checks it before each use.
    instance.adsManager = adsManagerProvider.get();
    instance.domainModel = domainModelProvider.get();
  }

  /**
   * These static setters fetch from the given provider on each call and, unlike injectMembers, do
   * no null check on the instance.
   */
  public static void injectVideoActionHandler(TrimVideoActivityPresenter instance, Provider<VideoActionHandler> videoActionHandlerProvider) {
    instance.videoActionHandler = videoActionHandlerProvider.get();
  }

  public static void injectAnalytics(TrimVideoActivityPresenter instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  public static void injectAdsManager(TrimVideoActivityPresenter instance, Provider<AdsManager> adsManagerProvider) {
    instance.adsManager = adsManagerProvider.get();
  }

  public static void injectDomainModel(TrimVideoActivityPresenter instance, Provider<DomainModel> domainModelProvider) {
    instance.domainModel = domainModelProvider.get();
  }
}
