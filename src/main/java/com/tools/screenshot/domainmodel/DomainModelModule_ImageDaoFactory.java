/*
 * Connects the graph to DomainModelModule.createImageDao, which takes six dependencies and
 * receives the last one as a Provider<ImageGenerator>. The constructor stores one provider per
 * dependency, and get() passes five resolved instances plus the unresolved generator provider to
 * the module method and rejects a null result. proxyImageDao takes four of the dependencies as
 * Object and casts them, while the media scanner and the generator provider arrive typed.
 */
package com.tools.screenshot.domainmodel;

import com.tools.screenshot.settings.screenshot.ImageGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds one provider per parameter of createImageDao and caches nothing itself. Each get()
 * resolves the first five providers and builds a new ImageDao, which keeps the generator's.
 */
public final class DomainModelModule_ImageDaoFactory implements Factory<ImageDao> {
  private final DomainModelModule module;

  private final Provider<FileDao> fileDaoProvider;

  private final Provider<DbDao> dbDaoProvider;

  private final Provider<ImagesMediaStoreDao> imageMediaStoreDaoProvider;

  private final Provider<MediaScanner> mediaScannerProvider;

  private final Provider<BitmapDao> bitmapDaoProvider;

  /**
   * This class never resolves it. It reaches ImageDao still as a Provider.
   */
  private final Provider<ImageGenerator> imageGeneratorProvider;

  public DomainModelModule_ImageDaoFactory(
      DomainModelModule module,
      Provider<FileDao> fileDaoProvider,
      Provider<DbDao> dbDaoProvider,
      Provider<ImagesMediaStoreDao> imageMediaStoreDaoProvider,
      Provider<MediaScanner> mediaScannerProvider,
      Provider<BitmapDao> bitmapDaoProvider,
      Provider<ImageGenerator> imageGeneratorProvider) {
    // Each provider is checked for null only while assertions are enabled, so with them off a null
    // provider shows up later as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert fileDaoProvider != null;
    this.fileDaoProvider = fileDaoProvider;
    assert dbDaoProvider != null;
    this.dbDaoProvider = dbDaoProvider;
    assert imageMediaStoreDaoProvider != null;
    this.imageMediaStoreDaoProvider = imageMediaStoreDaoProvider;
    assert mediaScannerProvider != null;
    this.mediaScannerProvider = mediaScannerProvider;
    assert bitmapDaoProvider != null;
    this.bitmapDaoProvider = bitmapDaoProvider;
    assert imageGeneratorProvider != null;
    this.imageGeneratorProvider = imageGeneratorProvider;
  }

  @Override
  public ImageDao get() {
    // Providers are resolved in parameter order, from FileDao through BitmapDao. An exception from
    // any of them propagates before createImageDao runs.
    return Preconditions.checkNotNull(
        DomainModelModule.createImageDao(
            fileDaoProvider.get(),
            dbDaoProvider.get(),
            imageMediaStoreDaoProvider.get(),
            mediaScannerProvider.get(),
            bitmapDaoProvider.get(),
            imageGeneratorProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImageDao> create(
      DomainModelModule module,
      Provider<FileDao> fileDaoProvider,
      Provider<DbDao> dbDaoProvider,
      Provider<ImagesMediaStoreDao> imageMediaStoreDaoProvider,
      Provider<MediaScanner> mediaScannerProvider,
      Provider<BitmapDao> bitmapDaoProvider,
      Provider<ImageGenerator> imageGeneratorProvider) {
    // Argument order must match the constructor's parameters, since the constructor stores them
    // positionally.
    return new DomainModelModule_ImageDaoFactory(
        module,
        fileDaoProvider,
        dbDaoProvider,
        imageMediaStoreDaoProvider,
        mediaScannerProvider,
        bitmapDaoProvider,
        imageGeneratorProvider);
  }

  /**
   * Proxies {@link DomainModelModule#createImageDao(FileDao, DbDao, ImagesMediaStoreDao,
   * MediaScanner, BitmapDao, Provider)}.
   */
  public static ImageDao proxyImageDao(
      DomainModelModule instance,
      Object fileDao,
      Object dbDao,
      Object imageMediaStoreDao,
      MediaScanner mediaScanner,
      Object bitmapDao,
      Provider<ImageGenerator> imageGenerator) {
    // A wrongly typed Object argument fails here with ClassCastException, before any ImageDao is
    // constructed.
    return DomainModelModule.createImageDao(
        (FileDao) fileDao,
        (DbDao) dbDao,
        (ImagesMediaStoreDao) imageMediaStoreDao,
        mediaScanner,
        (BitmapDao) bitmapDao,
        imageGenerator);
  }
}
