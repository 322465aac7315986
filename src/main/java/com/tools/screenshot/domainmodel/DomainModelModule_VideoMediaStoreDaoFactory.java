package com.tools.screenshot.domainmodel;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies MediaStoreVideoDao by resolving the Context provider on each get() and passing the
 * Context to DomainModelModule.createVideoMediaStoreDao, which wraps it in a new
 * MediaStoreVideoDao. A null result is rejected with a NullPointerException.
 * proxyVideoMediaStoreDao skips the provider and takes a Context directly.
 */
public final class DomainModelModule_VideoMediaStoreDaoFactory
    implements Factory<MediaStoreVideoDao> {
  private final DomainModelModule module;

  /**
   * Resolved lazily in get(), so building the factory does not yet require a Context.
   */
  private final Provider<Context> contextProvider;

  public DomainModelModule_VideoMediaStoreDaoFactory(
      DomainModelModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MediaStoreVideoDao get() {
    return Preconditions.checkNotNull(
        DomainModelModule.createVideoMediaStoreDao(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MediaStoreVideoDao> create(
      DomainModelModule module, Provider<Context> contextProvider) {
    return new DomainModelModule_VideoMediaStoreDaoFactory(module, contextProvider);
  }

  /** Proxies {@link DomainModelModule#createVideoMediaStoreDao(Context)}. */
  public static MediaStoreVideoDao proxyVideoMediaStoreDao(
      DomainModelModule instance, Context context) {
    return DomainModelModule.createVideoMediaStoreDao(context);
  }
}
