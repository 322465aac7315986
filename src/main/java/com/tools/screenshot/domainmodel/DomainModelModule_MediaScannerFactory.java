/*
 * Adapts DomainModelModule.createMediaScanner to Dagger's Factory, building a MediaScanner from
 * the graph's Context and ScreenshotManager. create returns a factory for provider-based use,
 * while proxyMediaScanner serves callers that already hold both arguments.
 */
package com.tools.screenshot.domainmodel;

import android.content.Context;

import com.tools.screenshot.screenshot.manager.ScreenshotManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() resolves both providers and constructs a new MediaScanner. This class caches
 * nothing.
 */
public final class DomainModelModule_MediaScannerFactory implements Factory<MediaScanner> {
  private final DomainModelModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ScreenshotManager> screenshotManagerProvider;

  public DomainModelModule_MediaScannerFactory(
      DomainModelModule module,
      Provider<Context> contextProvider,
      Provider<ScreenshotManager> screenshotManagerProvider) {
    // These asserts run only with Java assertions enabled; without them a null provider would
    // first fail inside get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert screenshotManagerProvider != null;
    this.screenshotManagerProvider = screenshotManagerProvider;
  }

  @Override
  public MediaScanner get() {
    // Context is fetched before ScreenshotManager, matching the parameter order; a null
    // MediaScanner from the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        DomainModelModule.createMediaScanner(contextProvider.get(), screenshotManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MediaScanner> create(
      DomainModelModule module,
      Provider<Context> contextProvider,
      Provider<ScreenshotManager> screenshotManagerProvider) {
    return new DomainModelModule_MediaScannerFactory(module, contextProvider, screenshotManagerProvider);
  }

  /** Proxies {@link DomainModelModule#createMediaScanner(Context, ScreenshotManager)}. */
  public static MediaScanner proxyMediaScanner(
      DomainModelModule instance, Context context, ScreenshotManager screenshotManager) {
    // The module instance is unused because the provider method is static.
    return DomainModelModule.createMediaScanner(context, screenshotManager);
  }
}
