/*
 * Fills the presenter's injected fields from javax.inject Providers under Dagger's MembersInjector
 * contract. An instance holds one provider per field, and injectMembers pulls a value from each
 * provider into the presenter. The static inject methods each set a single field from a provider
 * passed in. Injection has to happen before the presenter's helpers run, because they dereference
 * domainModel and metadataRetriever without null checks.
 */
package com.tools.screenshot.player;

import com.tools.screenshot.ads.AdsManager;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.MediaMetadataRetrieverWrapper;
import com.tools.screenshot.helpers.video.VideoActionHandler;
import com.tools.screenshot.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoPlayerActivityPresenter_MembersInjector implements MembersInjector<VideoPlayerActivityPresenter> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<VideoActionHandler> videoActionHandlerProvider;

  private final Provider<MediaMetadataRetrieverWrapper> retrieverWrapperProvider;

  private final Provider<DomainModel> domainModelProvider;

  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<Navigator> navigatorProvider;

  public VideoPlayerActivityPresenter_MembersInjector(
      Provider<Analytics> analyticsProvider,
      Provider<VideoActionHandler> videoActionHandlerProvider,
      Provider<MediaMetadataRetrieverWrapper> retrieverWrapperProvider,
      Provider<DomainModel> domainModelProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<Navigator> navigatorProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, when get() is called on it.
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert videoActionHandlerProvider != null;
    this.videoActionHandlerProvider = videoActionHandlerProvider;
    assert retrieverWrapperProvider != null;
    this.retrieverWrapperProvider = retrieverWrapperProvider;
    assert domainModelProvider != null;
    this.domainModelProvider = domainModelProvider;
    assert adsManagerProvider != null;
    this.adsManagerProvider = adsManagerProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Static factory that is the same as calling the constructor with the same six providers.
   */
  public static MembersInjector<VideoPlayerActivityPresenter> create(
      Provider<Analytics> analyticsProvider,
      Provider<VideoActionHandler> videoActionHandlerProvider,
      Provider<MediaMetadataRetrieverWrapper> retrieverWrapperProvider,
      Provider<DomainModel> domainModelProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<Navigator> navigatorProvider) {
    return new VideoPlayerActivityPresenter_MembersInjector(
        analyticsProvider,
        videoActionHandlerProvider,
        retrieverWrapperProvider,
        domainModelProvider,
        adsManagerProvider,
        navigatorProvider);
  }

  @Override
  public void injectMembers(VideoPlayerActivityPresenter instance) {
    // A null presenter is rejected with a NullPointerException before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks every provider again, so injecting twice sets the fields to whatever the
    // providers return at that time.
    instance.analytics = analyticsProvider.get();
    instance.videoActionHandler = videoActionHandlerProvider.get();
    instance.metadataRetriever = retrieverWrapperProvider.get();
    instance.domainModel = domainModelProvider.get();
    instance.adsManager = adsManagerProvider.get();
    instance.navigator = navigatorProvider.get();
  }

  /**
   * Sets only the analytics field; like the other single-field methods below, it does no null
   * check on the instance.
   */
  public static void injectAnalytics(
      VideoPlayerActivityPresenter instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  public static void injectVideoActionHandler(
      VideoPlayerActivityPresenter instance, Provider<VideoActionHandler> videoActionHandlerProvider) {
    instance.videoActionHandler = videoActionHandlerProvider.get();
  }

  public static void injectRetrieverWrapper(
      VideoPlayerActivityPresenter instance,
      Provider<MediaMetadataRetrieverWrapper> retrieverWrapperProvider) {
    instance.metadataRetriever = retrieverWrapperProvider.get();
  }

  public static void injectDomainModel(
      VideoPlayerActivityPresenter instance, Provider<DomainModel> domainModelProvider) {
    instance.domainModel = domainModelProvider.get();
  }

  public static void injectAdsManager(
      VideoPlayerActivityPresenter instance, Provider<AdsManager> adsManagerProvider) {
    instance.adsManager = adsManagerProvider.get();
  }

  public static void injectNavigator(
      VideoPlayerActivityPresenter instance, Provider<Navigator> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }
}
