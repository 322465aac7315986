/*
 * Supplies StopOnLockObserver instances. get passes a BoolPreference from its provider to the
 * module's provideStopOnLockObserver and throws if the module returns null. The service starts and
 * stops the observer without a null check.
 */
package com.tools.screenshot.screenshot;

import com.tools.screenshot.preferences.BoolPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for ScreenshotTriggersModule's StopOnLockObserver binding, calling the module on every get().
 */
public final class ScreenshotTriggersModule_StopOnLockObserverFactory implements Factory<StopOnLockObserver> {
    private final ScreenshotTriggersModule module;
    /**
     * A plain BoolPreference, so which setting arrives here is decided by the graph's binding, not
     * by this type.
     */
    private final Provider<BoolPreference> stopOnLockPreferenceProvider;

    public ScreenshotTriggersModule_StopOnLockObserverFactory(ScreenshotTriggersModule module, Provider<BoolPreference> stopOnLockPreferenceProvider) {
        assert module != null;
        this.module = module;
        assert stopOnLockPreferenceProvider != null;
        this.stopOnLockPreferenceProvider = stopOnLockPreferenceProvider;
    }

    @Override
    public StopOnLockObserver get() {
        // Fails with this message instead of handing the service a null observer.
        return Preconditions.checkNotNull(module.provideStopOnLockObserver(stopOnLockPreferenceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<StopOnLockObserver> create(ScreenshotTriggersModule module, Provider<BoolPreference> stopOnLockPreferenceProvider) {
        return new ScreenshotTriggersModule_StopOnLockObserverFactory(module, stopOnLockPreferenceProvider);
    }
}
