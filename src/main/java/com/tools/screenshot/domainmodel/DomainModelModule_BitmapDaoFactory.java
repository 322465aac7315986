/*
 * Adapts DomainModelModule.createBitmapDao to Dagger's Factory interface: the constructor stores
 * three references and get() calls the static module method. The FileDao is turned into an
 * instance at get() time, but the compress format stays a Provider, so a format is only looked up
 * when BitmapDao reads it. proxyBitmapDao receives the FileDao as Object and casts it.
 */
package com.tools.screenshot.domainmodel;

import android.graphics.Bitmap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a BitmapDao from a FileDao and the bound compress format's provider. This class caches
 * nothing itself, so each get() resolves the FileDao provider again.
 */
public final class DomainModelModule_BitmapDaoFactory implements Factory<BitmapDao> {
  private final DomainModelModule module;

  private final Provider<FileDao> fileDaoProvider;

  private final Provider<Bitmap.CompressFormat> compressFormatProvider;

  public DomainModelModule_BitmapDaoFactory(
      DomainModelModule module,
      Provider<FileDao> fileDaoProvider,
      Provider<Bitmap.CompressFormat> compressFormatProvider) {
    assert module != null;
    this.module = module;
    assert fileDaoProvider != null;
    this.fileDaoProvider = fileDaoProvider;
    assert compressFormatProvider != null;
    this.compressFormatProvider = compressFormatProvider;
  }

  @Override
  public BitmapDao get() {
    // The format provider is passed as it is rather than resolved, because resolving it here would
    // fix a single format into the returned BitmapDao.
    return Preconditions.checkNotNull(
        DomainModelModule.createBitmapDao(fileDaoProvider.get(), compressFormatProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BitmapDao> create(
      DomainModelModule module,
      Provider<FileDao> fileDaoProvider,
      Provider<Bitmap.CompressFormat> compressFormatProvider) {
    return new DomainModelModule_BitmapDaoFactory(module, fileDaoProvider, compressFormatProvider);
  }

  /** Proxies {@link DomainModelModule#createBitmapDao(FileDao, Provider)}. */
  public static BitmapDao proxyBitmapDao(
      DomainModelModule instance, Object fileDao, Provider<Bitmap.CompressFormat> compressFormat) {
    // A fileDao of any other type fails here with ClassCastException, before createBitmapDao runs.
    return DomainModelModule.createBitmapDao((FileDao) fileDao, compressFormat);
  }
}
