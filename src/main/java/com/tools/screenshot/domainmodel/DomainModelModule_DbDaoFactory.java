package com.tools.screenshot.domainmodel;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() takes a Context from its provider and constructs a new DbDao. This class caches
 * nothing.
 */
public final class DomainModelModule_DbDaoFactory implements Factory<DbDao> {
  private final DomainModelModule module;

  private final Provider<Context> contextProvider;

  public DomainModelModule_DbDaoFactory(
      DomainModelModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DbDao get() {
    return Preconditions.checkNotNull(
        DomainModelModule.createDbDao(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DbDao> create(
      DomainModelModule module, Provider<Context> contextProvider) {
    return new DomainModelModule_DbDaoFactory(module, contextProvider);
  }

  /** Proxies {@link DomainModelModule#createDbDao(Context)}. */
  public static DbDao proxyDbDao(DomainModelModule instance, Context context) {
    // The module instance is unused because the provider method is static.
    return DomainModelModule.createDbDao(context);
  }
}
