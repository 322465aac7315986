/*
 * Produces the DomainModel binding. Each get() resolves the ImageDao provider and then the
 * VideoLoader provider, and passes both to DomainModelModule.createDomainModel, which wraps them
 * in a new DomainModelImpl. A null result is rejected.
 */
package com.tools.screenshot.domainmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModelModule_DomainModelFactory implements Factory<DomainModel> {
  private final DomainModelModule module;

  private final Provider<ImageDao> imageDaoProvider;

  private final Provider<VideoLoader> videoDaoProvider;

  public DomainModelModule_DomainModelFactory(
      DomainModelModule module,
      Provider<ImageDao> imageDaoProvider,
      Provider<VideoLoader> videoDaoProvider) {
    assert module != null;
    this.module = module;
    assert imageDaoProvider != null;
    this.imageDaoProvider = imageDaoProvider;
    assert videoDaoProvider != null;
    this.videoDaoProvider = videoDaoProvider;
  }

  @Override
  public DomainModel get() {
    // If resolving either provider throws, the exception propagates and no DomainModelImpl is
    // built.
    return Preconditions.checkNotNull(
        DomainModelModule.createDomainModel(imageDaoProvider.get(), videoDaoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DomainModel> create(
      DomainModelModule module,
      Provider<ImageDao> imageDaoProvider,
      Provider<VideoLoader> videoDaoProvider) {
    return new DomainModelModule_DomainModelFactory(module, imageDaoProvider, videoDaoProvider);
  }

  /** Proxies {@link DomainModelModule#createDomainModel(ImageDao, VideoLoader)}. */
  public static DomainModel proxyDomainModel(
      DomainModelModule instance, Object imageDao, Object videoDao) {
    // Both arguments arrive as Object and are cast, so a wrongly typed argument fails with
    // ClassCastException before createDomainModel runs.
    return DomainModelModule.createDomainModel((ImageDao) imageDao, (VideoLoader) videoDao);
  }
}
