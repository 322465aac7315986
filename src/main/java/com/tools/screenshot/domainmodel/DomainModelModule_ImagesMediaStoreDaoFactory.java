package com.tools.screenshot.domainmodel;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ImagesMediaStoreDao by resolving the Context provider on each get() and passing the
 * Context to DomainModelModule.createImagesMediaStoreDao, which wraps it in a new
 * ImagesMediaStoreDao. A null result is rejected with a NullPointerException.
 * proxyImagesMediaStoreDao skips the provider and takes a Context directly.
 */
public final class DomainModelModule_ImagesMediaStoreDaoFactory
    implements Factory<ImagesMediaStoreDao> {
  private final DomainModelModule module;

  /**
   * Resolved lazily in get(), so building the factory does not yet require a Context.
   */
  private final Provider<Context> contextProvider;

  public DomainModelModule_ImagesMediaStoreDaoFactory(
      DomainModelModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ImagesMediaStoreDao get() {
    return Preconditions.checkNotNull(
        DomainModelModule.createImagesMediaStoreDao(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImagesMediaStoreDao> create(
      DomainModelModule module, Provider<Context> contextProvider) {
    return new DomainModelModule_ImagesMediaStoreDaoFactory(module, contextProvider);
  }

  /** Proxies {@link DomainModelModule#createImagesMediaStoreDao(Context)}. */
  public static ImagesMediaStoreDao proxyImagesMediaStoreDao(
      DomainModelModule instance, Context context) {
    return DomainModelModule.createImagesMediaStoreDao(context);
  }
}
