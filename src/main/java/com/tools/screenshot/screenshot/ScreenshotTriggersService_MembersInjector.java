/*
 * Fills every @Inject field of ScreenshotTriggersService from its provider in one injectMembers
 * pass. Each provider except delay is queried exactly once per call, and fields are set in a fixed
 * order. The values are not checked for null, so the three @Nullable fields can receive null. The
 * remaining fields are used by the service without checks and must not be null.
 */
package com.tools.screenshot.screenshot;

import android.content.SharedPreferences;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.helpers.SettingsApplier;
import com.tools.screenshot.notifications.ScreenshotNotificationManager;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.screenshot.screenshoter.Screenshoter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Copies one value from each provider into the service's fields; the delay is kept as its
 * provider, so each capture reads the current setting.
 */
public final class ScreenshotTriggersService_MembersInjector implements MembersInjector<ScreenshotTriggersService> {
    /**
     * One provider per injected field, named after the field it fills; delay fills delayProvider.
     */
    private final Provider<Screenshoter> screenshoter;
    private final Provider<SettingsApplier> settingsApplier;
    /**
     * The only provider handed over itself rather than queried here.
     */
    private final Provider<Long> delay;
    private final Provider<TriggerOverlayManager> overlayManager;
    private final Provider<LatestScreenshotObserver> latestScreenshotObserver;
    private final Provider<ScreenshotNotificationObserver> notificationObserver;
    private final Provider<StopOnLockObserver> stopOnLockObserver;
    private final Provider<ShakeDetector> shakeDetector;
    private final Provider<ScreenshotNotificationManager> notificationManager;
    private final Provider<ScreenshotManager> screenshotManager;
    private final Provider<SharedPreferences> preferences;
    private final Provider<Analytics> analytics;

    public ScreenshotTriggersService_MembersInjector(Provider<Screenshoter> screenshoter, Provider<SettingsApplier> settingsApplier,
            Provider<Long> delay, Provider<TriggerOverlayManager> overlayManager,
            Provider<LatestScreenshotObserver> latestScreenshotObserver, Provider<ScreenshotNotificationObserver> notificationObserver,
            Provider<StopOnLockObserver> stopOnLockObserver, Provider<ShakeDetector> shakeDetector,
            Provider<ScreenshotNotificationManager> notificationManager, Provider<ScreenshotManager> screenshotManager,
            Provider<SharedPreferences> preferences, Provider<Analytics> analytics) {
        // Asserts run only with assertions enabled; a null provider otherwise fails inside
        // injectMembers.
        assert screenshoter != null;
        this.screenshoter = screenshoter;
        assert settingsApplier != null;
        this.settingsApplier = settingsApplier;
        assert delay != null;
        this.delay = delay;
        assert overlayManager != null;
        this.overlayManager = overlayManager;
        assert latestScreenshotObserver != null;
        this.latestScreenshotObserver = latestScreenshotObserver;
        assert notificationObserver != null;
        this.notificationObserver = notificationObserver;
        assert stopOnLockObserver != null;
        this.stopOnLockObserver = stopOnLockObserver;
        assert shakeDetector != null;
        this.shakeDetector = shakeDetector;
        assert notificationManager != null;
        this.notificationManager = notificationManager;
        assert screenshotManager != null;
        this.screenshotManager = screenshotManager;
        assert preferences != null;
        this.preferences = preferences;
        assert analytics != null;
        this.analytics = analytics;
    }

    /**
     * Static counterpart of the constructor, taking the same twelve providers in the same order.
     * Their distinct generic types let the compiler catch most mix-ups.
     */
    public static MembersInjector<ScreenshotTriggersService> create(Provider<Screenshoter> screenshoter, Provider<SettingsApplier> settingsApplier,
            Provider<Long> delay, Provider<TriggerOverlayManager> overlayManager,
            Provider<LatestScreenshotObserver> latestScreenshotObserver, Provider<ScreenshotNotificationObserver> notificationObserver,
            Provider<StopOnLockObserver> stopOnLockObserver, Provider<ShakeDetector> shakeDetector,
            Provider<ScreenshotNotificationManager> notificationManager, Provider<ScreenshotManager> screenshotManager,
            Provider<SharedPreferences> preferences, Provider<Analytics> analytics) {
        return new ScreenshotTriggersService_MembersInjector(screenshoter, settingsApplier, delay, overlayManager,
                latestScreenshotObserver, notificationObserver, stopOnLockObserver, shakeDetector, notificationManager,
                screenshotManager, preferences, analytics);
    }

    @Override
    public void injectMembers(ScreenshotTriggersService instance) {
        // A null target is rejected before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The screenshoter, overlay and shake detector may be null (ROOT_STATUS false).
        instance.screenshoter = this.screenshoter.get();
        instance.settingsApplier = this.settingsApplier.get();
        // The Provider itself is stored; capture calls get on it for each capture.
        instance.delayProvider = this.delay;
        instance.overlayManager = this.overlayManager.get();
        // The observers come from ScreenshotTriggersModule, which the service builds with itself,
        // so they can call back into it. They exist here but only start in onCreate.
        instance.latestScreenshotObserver = this.latestScreenshotObserver.get();
        instance.notificationObserver = this.notificationObserver.get();
        instance.stopOnLockObserver = this.stopOnLockObserver.get();
        instance.shakeDetector = this.shakeDetector.get();
        instance.notificationManager = this.notificationManager.get();
        instance.screenshotManager = this.screenshotManager.get();
        instance.preferences = this.preferences.get();
        // This is the last assignment. When injection returns, onCreate goes on to startForeground
        // and the observers, which rely on all these fields.
        instance.analytics = this.analytics.get();
    }
}
