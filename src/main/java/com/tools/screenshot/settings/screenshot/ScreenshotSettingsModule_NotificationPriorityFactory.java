/*
 * Supplies the @Named("app_notification_priority") int by calling
 * ScreenshotSettingsModule.notificationPriority with the SharedPreferences from its provider. The
 * priority is read again on each get, so a changed setting reaches the next consumer. The static
 * proxy returns the same value as a primitive.
 */
package com.tools.screenshot.settings.screenshot;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenshotSettingsModule_NotificationPriorityFactory
    implements Factory<Integer> {
  private final ScreenshotSettingsModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ScreenshotSettingsModule_NotificationPriorityFactory(
      ScreenshotSettingsModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    // With assertions enabled, a null module or provider fails here.
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public Integer get() {
    // notificationPriority returns a primitive int, which autoboxing turns into the Integer that
    // Factory<Integer> requires.
    return Preconditions.checkNotNull(
        ScreenshotSettingsModule.notificationPriority(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(
      ScreenshotSettingsModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ScreenshotSettingsModule_NotificationPriorityFactory(
        module, sharedPreferencesProvider);
  }

  /** Proxies {@link ScreenshotSettingsModule#notificationPriority(SharedPreferences)}. */
  public static int proxyNotificationPriority(
      ScreenshotSettingsModule instance, SharedPreferences sharedPreferences) {
    // Returns the primitive int directly, skipping boxing and the null check.
    return ScreenshotSettingsModule.notificationPriority(sharedPreferences);
  }
}
