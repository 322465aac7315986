/*
 * Supplies FileDao through the no-argument DomainModelModule.createFileDao, which constructs a new
 * FileDao on each call. The factory has no dependencies, so get() and proxyFileDao need nothing
 * beyond the static call.
 */
package com.tools.screenshot.domainmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DomainModelModule_FileDaoFactory implements Factory<FileDao> {
  private final DomainModelModule module;

  public DomainModelModule_FileDaoFactory(DomainModelModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FileDao get() {
    // Rejects a null FileDao with a NullPointerException.
    return Preconditions.checkNotNull(
        DomainModelModule.createFileDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FileDao> create(DomainModelModule module) {
    return new DomainModelModule_FileDaoFactory(module);
  }

  /** Proxies {@link DomainModelModule#createFileDao()}. */
  public static FileDao proxyFileDao(DomainModelModule instance) {
    return DomainModelModule.createFileDao();
  }
}
