/*
 * Dagger factory for the Screenshoter binding. get() resolves root status and both candidate
 * screenshoters, lets the static provideScreenshoter choose between them and returns its result as
 * is. create() builds the factory.
 */
package com.tools.screenshot.screenshot.screenshoter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for the @Nullable Screenshoter binding: null is passed through when ROOT_STATUS is
 * false. Both screenshoters are asked for on every get(), whichever is chosen.
 */
public final class ScreenshoterModule_ScreenshoterFactory implements Factory<Screenshoter> {
    private final ScreenshoterModule module;

    private final Provider<Boolean> isRootedProvider;

    private final Provider<RootedDevicedScreenshoter> rootedDevicedScreenshoterProvider;

    private final Provider<MediaProjectionScreenshoter> mediaProjectionScreenshoterProvider;

    public ScreenshoterModule_ScreenshoterFactory(
            ScreenshoterModule module,
            Provider<Boolean> isRootedProvider,
            Provider<RootedDevicedScreenshoter> rootedDevicedScreenshoterProvider,
            Provider<MediaProjectionScreenshoter> mediaProjectionScreenshoterProvider) {
        // These asserts run only with assertions enabled; otherwise a null provider fails at
        // get().
        assert module != null;
        this.module = module;
        assert isRootedProvider != null;
        this.isRootedProvider = isRootedProvider;
        assert rootedDevicedScreenshoterProvider != null;
        this.rootedDevicedScreenshoterProvider = rootedDevicedScreenshoterProvider;
        assert mediaProjectionScreenshoterProvider != null;
        this.mediaProjectionScreenshoterProvider = mediaProjectionScreenshoterProvider;
    }

    @Override
    public final Screenshoter get() {
        // No Preconditions check here, unlike the other factories, because the binding may be
        // null; callers of get() must handle a null Screenshoter. Providers are asked in this
        // order: root status, rooted, then media projection.
        return ScreenshoterModule.provideScreenshoter(
                isRootedProvider.get(),
                rootedDevicedScreenshoterProvider.get(),
                mediaProjectionScreenshoterProvider.get());
    }

    /**
     * Takes the same providers as the constructor, in the same order.
     */
    public static Factory<Screenshoter> create(
            ScreenshoterModule module,
            Provider<Boolean> isRootedProvider,
            Provider<RootedDevicedScreenshoter> rootedDevicedScreenshoterProvider,
            Provider<MediaProjectionScreenshoter> mediaProjectionScreenshoterProvider) {
        return new ScreenshoterModule_ScreenshoterFactory(
                module, isRootedProvider, rootedDevicedScreenshoterProvider, mediaProjectionScreenshoterProvider);
    }
}
