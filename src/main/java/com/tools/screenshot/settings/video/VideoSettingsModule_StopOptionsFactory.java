/*
 * Builds VideoSettingsModule.StopOptions for injection from two inputs, a Context and a
 * SharedPreferences, each pulled from its own provider on every get(). Both go to the static
 * VideoSettingsModule.createStopOptions, whose result is checked for null before being returned.
 * This object is in turn the input of the stop-on-screen-off flag factory, so that flag follows
 * whatever createStopOptions reads.
 */
package com.tools.screenshot.settings.video;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoSettingsModule_StopOptionsFactory
    implements Factory<VideoSettingsModule.StopOptions> {
  private final VideoSettingsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public VideoSettingsModule_StopOptionsFactory(
      VideoSettingsModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // All three dependencies are asserted non-null, which only has effect with assertions enabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public VideoSettingsModule.StopOptions get() {
    // Java evaluates arguments left to right, so the Context provider is asked before the
    // SharedPreferences provider; a null StopOptions throws NullPointerException here.
    return Preconditions.checkNotNull(
        VideoSettingsModule.createStopOptions(contextProvider.get(), sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoSettingsModule.StopOptions> create(
      VideoSettingsModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new VideoSettingsModule_StopOptionsFactory(
        module, contextProvider, sharedPreferencesProvider);
  }

  /** Proxies {@link VideoSettingsModule#createStopOptions(Context, SharedPreferences)}. */
  public static VideoSettingsModule.StopOptions proxyStopOptions(
      VideoSettingsModule instance, Context context, SharedPreferences sharedPreferences) {
    // Lets code outside injection build StopOptions from a Context and preferences it already has.
    return VideoSettingsModule.createStopOptions(context, sharedPreferences);
  }
}
