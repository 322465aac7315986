/*
 * Copies one value from each of six providers into the matching fields of a TelecineService. A
 * caller builds it with all six providers, through create or the constructor, then calls
 * injectMembers once the service object exists. The injector keeps no other state, so one instance
 * can fill any number of services and asks every provider again each time.
 */
package com.tools.screenshot.recorder;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.notifications.NotificationProvider;
import com.tools.screenshot.notifications.RecordNotificationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills TelecineService's six injected fields from their providers.
 */
public final class TelecineService_MembersInjector implements MembersInjector<TelecineService> {
  private final Provider<Recorder> recorderProvider;

  /**
   * The two Boolean providers are told apart only by their position in the constructor and in
   * create, so swapping those arguments swaps the two flags without any type error.
   */
  private final Provider<Boolean> stopOnScreenOffProvider;

  private final Provider<Boolean> canPauseProvider;

  private final Provider<RecordNotificationManager> recordNotificationManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<NotificationProvider> notificationProvider;

  public TelecineService_MembersInjector(
      Provider<Recorder> recorderProvider,
      Provider<Boolean> stopOnScreenOffProvider,
      Provider<Boolean> canPauseProvider,
      Provider<RecordNotificationManager> recordNotificationManagerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<NotificationProvider> notificationProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, with a NullPointerException in injectMembers.
    assert recorderProvider != null;
    this.recorderProvider = recorderProvider;
    assert stopOnScreenOffProvider != null;
    this.stopOnScreenOffProvider = stopOnScreenOffProvider;
    assert canPauseProvider != null;
    this.canPauseProvider = canPauseProvider;
    assert recordNotificationManagerProvider != null;
    this.recordNotificationManagerProvider = recordNotificationManagerProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert notificationProvider != null;
    this.notificationProvider = notificationProvider;
  }

  public static MembersInjector<TelecineService> create(
      Provider<Recorder> recorderProvider,
      Provider<Boolean> stopOnScreenOffProvider,
      Provider<Boolean> canPauseProvider,
      Provider<RecordNotificationManager> recordNotificationManagerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<NotificationProvider> notificationProvider) {
    return new TelecineService_MembersInjector(recorderProvider, stopOnScreenOffProvider,
        canPauseProvider, recordNotificationManagerProvider, analyticsProvider, notificationProvider);
  }

  @Override
  public void injectMembers(TelecineService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order; if a provider throws, the fields before it are already
    // assigned and the ones after it keep their old values.
    instance.recorder = recorderProvider.get();
    // Unboxing throws NullPointerException if a flag provider returns null.
    instance.stopOnScreenOff = stopOnScreenOffProvider.get();
    instance.canPause = canPauseProvider.get();
    instance.recordNotificationManager = recordNotificationManagerProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.notificationProvider = notificationProvider.get();
  }
}
