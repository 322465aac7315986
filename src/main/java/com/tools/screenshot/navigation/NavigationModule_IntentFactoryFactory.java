/*
 * Dagger factory that builds IntentFactory objects from three providers. Each get call pulls the
 * context, premium flag and settings afresh and passes them to the static provider method, so
 * every call yields a new object unless something above it caches the result. The stored module
 * instance plays no part in that call.
 */
package com.tools.screenshot.navigation;

import android.content.Context;

import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationModule_IntentFactoryFactory implements Factory<IntentFactory> {
  private final NavigationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Boolean> isPremiumUserProvider;

  private final Provider<ScreenshotSettings> screenshotSettingsProvider;

  public NavigationModule_IntentFactoryFactory(
      NavigationModule module,
      Provider<Context> contextProvider,
      Provider<Boolean> isPremiumUserProvider,
      Provider<ScreenshotSettings> screenshotSettingsProvider) {
    // These checks run only when Java assertions are enabled; otherwise null arguments are stored
    // as given.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert isPremiumUserProvider != null;
    this.isPremiumUserProvider = isPremiumUserProvider;
    assert screenshotSettingsProvider != null;
    this.screenshotSettingsProvider = screenshotSettingsProvider;
  }

  @Override
  public IntentFactory get() {
    // If the provider method returns null, this throws a NullPointerException carrying the message
    // below.
    return Preconditions.checkNotNull(
        NavigationModule.provideIntentFactory(
            contextProvider.get(), isPremiumUserProvider.get(), screenshotSettingsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IntentFactory> create(
      NavigationModule module,
      Provider<Context> contextProvider,
      Provider<Boolean> isPremiumUserProvider,
      Provider<ScreenshotSettings> screenshotSettingsProvider) {
    return new NavigationModule_IntentFactoryFactory(
        module, contextProvider, isPremiumUserProvider, screenshotSettingsProvider);
  }

  /** Proxies {@link NavigationModule#provideIntentFactory(Context, boolean, ScreenshotSettings)}. */
  public static IntentFactory proxyIntentFactory(
      NavigationModule instance,
      Context context,
      boolean premiumUser,
      ScreenshotSettings settings) {
    // The instance argument is ignored because the provider method is static.
    return NavigationModule.provideIntentFactory(context, premiumUser, settings);
  }
}
