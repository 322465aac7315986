/*
 * Factory that builds a ConfigurationChecker by resolving its four providers and passing their
 * results, with the module, to configurationChecker(). It caches nothing: every get() calls each
 * provider and the module method again. So although the module marks the binding @Singleton, reuse
 * has to come from whoever holds this factory.
 */
package com.tools.screenshot.setup;

import android.content.Context;
import android.content.SharedPreferences;

import com.tools.screenshot.settings.video.VideoSettingsModule;

import java.text.SimpleDateFormat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the module's configurationChecker() binding.
 */
public final class SetupModule_ConfigurationCheckerFactory implements Factory<ConfigurationChecker> {
    private final SetupModule module;
    private final Provider<Context> contextProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<SimpleDateFormat> fileNameFormatProvider;
    private final Provider<VideoSettingsModule.VideoInfo> videoInfoProvider;

    /**
     * The asserts reject null providers only when Java assertions are enabled; otherwise a null
     * shows up later as a NullPointerException in get().
     */
    public SetupModule_ConfigurationCheckerFactory(SetupModule module, Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<SimpleDateFormat> fileNameFormatProvider, Provider<VideoSettingsModule.VideoInfo> videoInfoProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert sharedPreferencesProvider != null;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        assert fileNameFormatProvider != null;
        this.fileNameFormatProvider = fileNameFormatProvider;
        assert videoInfoProvider != null;
        this.videoInfoProvider = videoInfoProvider;
    }

    @Override
    public ConfigurationChecker get() {
        // Arguments are evaluated left to right, so the providers are asked in parameter order. A
        // null return from the module throws NullPointerException with the message.
        return Preconditions.checkNotNull(module.configurationChecker(contextProvider.get(), sharedPreferencesProvider.get(), fileNameFormatProvider.get(), videoInfoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static alternative to the constructor, taking the same arguments in the same order.
     */
    public static Factory<ConfigurationChecker> create(SetupModule module, Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<SimpleDateFormat> fileNameFormatProvider, Provider<VideoSettingsModule.VideoInfo> videoInfoProvider) {
        return new SetupModule_ConfigurationCheckerFactory(module, contextProvider, sharedPreferencesProvider, fileNameFormatProvider, videoInfoProvider);
    }
}
