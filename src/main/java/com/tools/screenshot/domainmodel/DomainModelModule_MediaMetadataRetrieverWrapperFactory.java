/*
 * Supplies MediaMetadataRetrieverWrapper through the no-argument
 * DomainModelModule.createMediaMetadataRetrieverWrapper. That method constructs a new wrapper, and
 * with it a new MediaMetadataRetriever, on every call. Keeping a single shared instance is left to
 * the module's @Singleton binding, not to this class.
 */
package com.tools.screenshot.domainmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DomainModelModule_MediaMetadataRetrieverWrapperFactory
    implements Factory<MediaMetadataRetrieverWrapper> {
  private final DomainModelModule module;

  public DomainModelModule_MediaMetadataRetrieverWrapperFactory(DomainModelModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MediaMetadataRetrieverWrapper get() {
    // Rejects a null wrapper with a NullPointerException.
    return Preconditions.checkNotNull(
        DomainModelModule.createMediaMetadataRetrieverWrapper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MediaMetadataRetrieverWrapper> create(DomainModelModule module) {
    return new DomainModelModule_MediaMetadataRetrieverWrapperFactory(module);
  }

  /** Proxies {@link DomainModelModule#createMediaMetadataRetrieverWrapper()}. */
  public static MediaMetadataRetrieverWrapper proxyMediaMetadataRetrieverWrapper(
      DomainModelModule instance) {
    return DomainModelModule.createMediaMetadataRetrieverWrapper();
  }
}
