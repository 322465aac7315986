/*
 * Supplies ScreenshotNotificationObserver instances. get takes a ScreenshotNotificationManager
 * from its provider, hands it to the module's provideScreenshotNotificationObserver, and fails
 * fast if the module returns null.
 */
package com.tools.screenshot.screenshot;

import com.tools.screenshot.notifications.ScreenshotNotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for ScreenshotTriggersModule's ScreenshotNotificationObserver binding, calling the module on every get().
 */
public final class ScreenshotTriggersModule_ScreenshotNotificationObserverFactory implements Factory<ScreenshotNotificationObserver> {
    private final ScreenshotTriggersModule module;
    private final Provider<ScreenshotNotificationManager> notificationManagerProvider;

    public ScreenshotTriggersModule_ScreenshotNotificationObserverFactory(ScreenshotTriggersModule module, Provider<ScreenshotNotificationManager> notificationManagerProvider) {
        // Checked only with assertions enabled; a null provider otherwise fails at the first get.
        assert module != null;
        this.module = module;
        assert notificationManagerProvider != null;
        this.notificationManagerProvider = notificationManagerProvider;
    }

    @Override
    public ScreenshotNotificationObserver get() {
        // The notification manager is fetched on each get, so the scope of its provider decides
        // whether observers share one manager.
        return Preconditions.checkNotNull(module.provideScreenshotNotificationObserver(notificationManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same arguments as the constructor, in the same order.
     */
    public static Factory<ScreenshotNotificationObserver> create(ScreenshotTriggersModule module, Provider<ScreenshotNotificationManager> notificationManagerProvider) {
        return new ScreenshotTriggersModule_ScreenshotNotificationObserverFactory(module, notificationManagerProvider);
    }
}
