/*
 * A Dagger factory for the Navigator binding: each get() takes an IntentFactory from its provider
 * and passes it to the static NavigationModule.provideNavigator, rejecting a null result.
 */
package com.tools.screenshot.navigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationModule_NavigatorFactory implements Factory<Navigator> {
  private final NavigationModule module;

  private final Provider<IntentFactory> intentFactoryProvider;

  public NavigationModule_NavigatorFactory(
      NavigationModule module, Provider<IntentFactory> intentFactoryProvider) {
    // These assert checks run only when assertions are enabled in the VM.
    assert module != null;
    this.module = module;
    assert intentFactoryProvider != null;
    this.intentFactoryProvider = intentFactoryProvider;
  }

  @Override
  public Navigator get() {
    // Holds no instance between calls, so each call builds a Navigator afresh; a null result
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        NavigationModule.provideNavigator(intentFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Navigator> create(
      NavigationModule module, Provider<IntentFactory> intentFactoryProvider) {
    return new NavigationModule_NavigatorFactory(module, intentFactoryProvider);
  }

  /** Proxies {@link NavigationModule#provideNavigator(IntentFactory)}. */
  public static Navigator proxyNavigator(NavigationModule instance, IntentFactory factory) {
    // Makes the same module call as get(), with no null check.
    return NavigationModule.provideNavigator(factory);
  }
}
