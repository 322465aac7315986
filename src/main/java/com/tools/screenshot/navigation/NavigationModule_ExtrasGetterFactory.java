/*
 * A Dagger factory for the ExtrasGetter binding: each get() pulls a DomainModel from its provider
 * and passes it to the static NavigationModule.provideExtrasGetter, rejecting a null result.
 */
package com.tools.screenshot.navigation;

import com.tools.screenshot.domainmodel.DomainModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationModule_ExtrasGetterFactory implements Factory<ExtrasGetter> {
  private final NavigationModule module;

  private final Provider<DomainModel> domainModelProvider;

  public NavigationModule_ExtrasGetterFactory(
      NavigationModule module, Provider<DomainModel> domainModelProvider) {
    // These assert checks run only when assertions are enabled in the VM.
    assert module != null;
    this.module = module;
    assert domainModelProvider != null;
    this.domainModelProvider = domainModelProvider;
  }

  @Override
  public ExtrasGetter get() {
    // Calls the module method on every call, and keeps nothing between calls; a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        NavigationModule.provideExtrasGetter(domainModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExtrasGetter> create(
      NavigationModule module, Provider<DomainModel> domainModelProvider) {
    return new NavigationModule_ExtrasGetterFactory(module, domainModelProvider);
  }

  /** Proxies {@link NavigationModule#provideExtrasGetter(DomainModel)}. */
  public static ExtrasGetter proxyExtrasGetter(NavigationModule instance, DomainModel domainModel) {
    // Makes the same call as get(), but without its null check.
    return NavigationModule.provideExtrasGetter(domainModel);
  }
}
