/*
 * Dagger factory for the ScreenshotManager binding. get() resolves context, preferences and root
 * status from their providers, passes them to the module's screenshotManager method and rejects a
 * null result. create() builds the factory, and the static proxy calls the module method directly.
 */
package com.tools.screenshot.screenshot.manager;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls screenshotManager on the module instance. Root status is read from its provider on each
 * get(), so a component that caches the manager fixes the kind at its first get().
 */
public final class ScreenshotManagerModule_ScreenshotManagerFactory
    implements Factory<ScreenshotManager> {
  private final ScreenshotManagerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Boolean> isRootedProvider;

  public ScreenshotManagerModule_ScreenshotManagerFactory(
      ScreenshotManagerModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<Boolean> isRootedProvider) {
    // These asserts run only with assertions enabled; otherwise a null argument is kept and fails
    // later in get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert isRootedProvider != null;
    this.isRootedProvider = isRootedProvider;
  }

  @Override
  public ScreenshotManager get() {
    // Providers are asked in argument order on every call; a null manager makes Preconditions
    // throw a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.screenshotManager(
            contextProvider.get(), preferencesProvider.get(), isRootedProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScreenshotManager> create(
      ScreenshotManagerModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<Boolean> isRootedProvider) {
    return new ScreenshotManagerModule_ScreenshotManagerFactory(
        module, contextProvider, preferencesProvider, isRootedProvider);
  }

  /** Proxies {@link ScreenshotManagerModule#screenshotManager(Context, SharedPreferences, boolean)}. */
  public static ScreenshotManager proxyScreenshotManager(
      ScreenshotManagerModule instance,
      Context context,
      SharedPreferences preferences,
      boolean isRooted) {
    // Unlike get(), this applies no null check to the result.
    return instance.screenshotManager(context, preferences, isRooted);
  }
}
