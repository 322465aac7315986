/*
 * Produces the VideoLoader binding through DomainModelModule.createVideoDao, which builds a
 * VideoLoader from a FileDao, a MediaStoreVideoDao, a MediaScanner and a
 * MediaMetadataRetrieverWrapper. Unlike the image factory, every dependency is resolved to an
 * instance in get(), and none is passed on as a Provider. proxyVideoDao casts its two Object
 * arguments before delegating.
 */
package com.tools.screenshot.domainmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModelModule_VideoDaoFactory implements Factory<VideoLoader> {
  private final DomainModelModule module;

  private final Provider<FileDao> fileDaoProvider;

  private final Provider<MediaStoreVideoDao> videoMediaStoreDaoProvider;

  private final Provider<MediaScanner> mediaScannerProvider;

  private final Provider<MediaMetadataRetrieverWrapper> wrapperProvider;

  public DomainModelModule_VideoDaoFactory(
      DomainModelModule module,
      Provider<FileDao> fileDaoProvider,
      Provider<MediaStoreVideoDao> videoMediaStoreDaoProvider,
      Provider<MediaScanner> mediaScannerProvider,
      Provider<MediaMetadataRetrieverWrapper> wrapperProvider) {
    assert module != null;
    this.module = module;
    assert fileDaoProvider != null;
    this.fileDaoProvider = fileDaoProvider;
    assert videoMediaStoreDaoProvider != null;
    this.videoMediaStoreDaoProvider = videoMediaStoreDaoProvider;
    assert mediaScannerProvider != null;
    this.mediaScannerProvider = mediaScannerProvider;
    assert wrapperProvider != null;
    this.wrapperProvider = wrapperProvider;
  }

  @Override
  public VideoLoader get() {
    // The four providers are resolved in parameter order. An exception from any of them propagates
    // and no VideoLoader is built.
    return Preconditions.checkNotNull(
        DomainModelModule.createVideoDao(
            fileDaoProvider.get(),
            videoMediaStoreDaoProvider.get(),
            mediaScannerProvider.get(),
            wrapperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoLoader> create(
      DomainModelModule module,
      Provider<FileDao> fileDaoProvider,
      Provider<MediaStoreVideoDao> videoMediaStoreDaoProvider,
      Provider<MediaScanner> mediaScannerProvider,
      Provider<MediaMetadataRetrieverWrapper> wrapperProvider) {
    return new DomainModelModule_VideoDaoFactory(
        module, fileDaoProvider, videoMediaStoreDaoProvider, mediaScannerProvider, wrapperProvider);
  }

  /**
   * Proxies {@link DomainModelModule#createVideoDao(FileDao, MediaStoreVideoDao, MediaScanner,
   * MediaMetadataRetrieverWrapper)}.
   */
  public static VideoLoader proxyVideoDao(
      DomainModelModule instance,
      Object fileDao,
      Object videoMediaStoreDao,
      MediaScanner mediaScanner,
      MediaMetadataRetrieverWrapper wrapper) {
    // A wrongly typed fileDao or videoMediaStoreDao fails here with ClassCastException.
    return DomainModelModule.createVideoDao(
        (FileDao) fileDao, (MediaStoreVideoDao) videoMediaStoreDao, mediaScanner, wrapper);
  }
}
