/*
 * Dagger factory whose get() passes the provided ImageGenerator to the static
 * provideRootedDevicedScreenshoter and returns the result. It throws a NullPointerException with
 * the message below if that result is null.
 */
package com.tools.screenshot.screenshot.screenshoter;

import com.tools.screenshot.settings.screenshot.ImageGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the RootedDevicedScreenshoter binding; unscoped on its own, the component caches it.
 */
public final class ScreenshoterModule_RootedDevicedScreenshoterFactory
        implements Factory<RootedDevicedScreenshoter> {
    private final ScreenshoterModule module;

    private final Provider<ImageGenerator> imageGeneratorProvider;

    public ScreenshoterModule_RootedDevicedScreenshoterFactory(
            ScreenshoterModule module, Provider<ImageGenerator> imageGeneratorProvider) {
        // These asserts run only with assertions enabled; otherwise a null imageGeneratorProvider
        // fails at get().
        assert module != null;
        this.module = module;
        assert imageGeneratorProvider != null;
        this.imageGeneratorProvider = imageGeneratorProvider;
    }

    @Override
    public final RootedDevicedScreenshoter get() {
        // The ImageGenerator provider is asked again on each call.
        return Preconditions.checkNotNull(
                ScreenshoterModule.provideRootedDevicedScreenshoter(imageGeneratorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RootedDevicedScreenshoter> create(
            ScreenshoterModule module, Provider<ImageGenerator> imageGeneratorProvider) {
        return new ScreenshoterModule_RootedDevicedScreenshoterFactory(module, imageGeneratorProvider);
    }
}
