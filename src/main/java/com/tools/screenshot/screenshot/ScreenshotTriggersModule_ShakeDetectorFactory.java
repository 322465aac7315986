/*
 * Supplies the ShakeDetector binding by reading a Boolean and three shake preferences from
 * providers and passing them to the module's provideShakeDetector. Unlike the observer factories,
 * get adds no null check. A null result reaches the service, which checks shakeDetector before
 * starting or stopping it.
 */
package com.tools.screenshot.screenshot;

import com.tools.screenshot.triggers.preferences.OnShakePreference;
import com.tools.screenshot.triggers.preferences.ShakeForcePreference;
import com.tools.screenshot.triggers.preferences.ShakePreference;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for ScreenshotTriggersModule's ShakeDetector binding, calling the module on every get().
 */
public final class ScreenshotTriggersModule_ShakeDetectorFactory implements Factory<ShakeDetector> {
    private final ScreenshotTriggersModule module;
    /**
     * A bare Boolean provider, told apart from other Boolean bindings only by how the graph wires
     * it.
     */
    private final Provider<Boolean> isRootedProvider;
    private final Provider<OnShakePreference> onShakePreferenceProvider;
    private final Provider<ShakeForcePreference> shakeForcePreferenceProvider;
    private final Provider<ShakePreference> shakePreferenceProvider;

    public ScreenshotTriggersModule_ShakeDetectorFactory(ScreenshotTriggersModule module, Provider<Boolean> isRootedProvider, Provider<OnShakePreference> onShakePreferenceProvider, Provider<ShakeForcePreference> shakeForcePreferenceProvider, Provider<ShakePreference> shakePreferenceProvider) {
        assert module != null;
        this.module = module;
        // Asserts run only with assertions enabled; a null provider otherwise fails at the first
        // get.
        assert isRootedProvider != null;
        this.isRootedProvider = isRootedProvider;
        assert onShakePreferenceProvider != null;
        this.onShakePreferenceProvider = onShakePreferenceProvider;
        assert shakeForcePreferenceProvider != null;
        this.shakeForcePreferenceProvider = shakeForcePreferenceProvider;
        assert shakePreferenceProvider != null;
        this.shakePreferenceProvider = shakePreferenceProvider;
    }

    /**
     * The module's result is returned as is, without checkNotNull. ScreenshotTriggersService
     * treats a null detector as absent and skips shake handling.
     */
    @Override
    public ShakeDetector get() {
        // Null when ROOT_STATUS is false.
        return module.provideShakeDetector(isRootedProvider.get(), onShakePreferenceProvider.get(), shakeForcePreferenceProvider.get(), shakePreferenceProvider.get());
    }

    /**
     * Static counterpart of the constructor, with the five arguments in the same order.
     */
    public static Factory<ShakeDetector> create(ScreenshotTriggersModule module, Provider<Boolean> isRootedProvider, Provider<OnShakePreference> onShakePreferenceProvider, Provider<ShakeForcePreference> shakeForcePreferenceProvider, Provider<ShakePreference> shakePreferenceProvider) {
        return new ScreenshotTriggersModule_ShakeDetectorFactory(module, isRootedProvider, onShakePreferenceProvider, shakeForcePreferenceProvider, shakePreferenceProvider);
    }
}
