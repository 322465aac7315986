/*
 * Adapts AdsModule.createAdFactory to Dagger's Provider interface. It holds the module together
 * with providers for the Context and the premium flag, and each get() pulls fresh values from both
 * and asks the module for an AdFactory. The static proxy makes the same call with plain arguments.
 */
package com.tools.screenshot.ads;

import android.content.Context;
import android.support.annotation.Nullable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsModule_AdFactoryFactory implements Factory<AdFactory>
{
  private final AdsModule module;
  private final Provider<Context> contextProvider;
  private final Provider<Boolean> isPremiumUserProvider;

  public AdsModule_AdFactoryFactory(AdsModule module,
      Provider<Context> contextProvider,
      Provider<Boolean> isPremiumUserProvider)
  {
    // These asserts run only when assertions are enabled; otherwise a null argument surfaces
    // later, as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert isPremiumUserProvider != null;
    this.isPremiumUserProvider = isPremiumUserProvider;
  }

  @Override
  @Nullable
  public AdFactory get()
  {
    // Nothing is cached here, so each call may build another DefaultAdFactory. Unboxing the flag
    // provider's Boolean throws if it yields null.
    return module.createAdFactory(contextProvider.get(), isPremiumUserProvider.get());
  }

  public static Factory<AdFactory> create(AdsModule module,
      Provider<Context> contextProvider,
      Provider<Boolean> isPremiumUserProvider)
  {
    return new AdsModule_AdFactoryFactory(module, contextProvider, isPremiumUserProvider);
  }

  /** Proxies {@link AdsModule#createAdFactory(Context,boolean)}. */
  public static AdFactory proxyAdFactory(AdsModule instance,
      Context context,
      boolean isPremiumUser)
  {
    return instance.createAdFactory(context, isPremiumUser);
  }
}
