/*
 * Builds the ImageActionHandler for the graph. Each get() first asks the DomainModel provider for
 * its instance, then passes it to HelperModule's static provider, so a handler works on whatever
 * DomainModel that provider returns. The proxy takes the DomainModel directly.
 */
package com.tools.screenshot.helpers;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.helpers.image.ImageActionHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelperModule_ImageActionHandlerFactory implements Factory<ImageActionHandler> {

  private final HelperModule module;
  private final Provider<DomainModel> domainModelProvider;

  public HelperModule_ImageActionHandlerFactory(
      HelperModule module,
      Provider<DomainModel> domainModelProvider) {
    assert module != null;
    this.module = module;
    assert domainModelProvider != null;
    this.domainModelProvider = domainModelProvider;
  }

  @Override
  public final ImageActionHandler get() {
    // The DomainModel is fetched at this call, not at construction, so the provider is not touched
    // until a handler is needed.
    ImageActionHandler provided =
        HelperModule.createImageActionHandler(domainModelProvider.get());
    // Null is refused with a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ImageActionHandler> create(
      HelperModule module,
      Provider<DomainModel> domainModelProvider) {
    return new HelperModule_ImageActionHandlerFactory(module, domainModelProvider);
  }

  /**
   * Proxies {@link HelperModule#createImageActionHandler(DomainModel)}.
   */
  public static ImageActionHandler proxyImageActionHandler(HelperModule instance, DomainModel domainModel) {
    return HelperModule.createImageActionHandler(domainModel);
  }
}
