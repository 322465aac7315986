/*
 * Dagger module that builds the screenshot trigger objects for one ScreenshotTriggersService: the
 * latest-screenshot observer, the overlay trigger, the notification observer, the stop-on-lock
 * observer and the shake detector. Every provider passes the held service as the first constructor
 * argument, so each object it makes is tied to that service instance. The overlay manager and the
 * shake detector are built only when the injected ROOT_STATUS flag is true. Otherwise their
 * providers return null, which their @Nullable annotations allow and which consumers must check.
 */
package com.tools.screenshot.screenshot;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.tools.screenshot.ads.AdFactory;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.notifications.NotificationProvider;
import com.tools.screenshot.notifications.ScreenshotNotificationManager;
import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.preferences.IntPreference;
import com.tools.screenshot.triggers.preferences.ButtonsComboPreference;
import com.tools.screenshot.triggers.preferences.OnOverlayClickPreference;
import com.tools.screenshot.triggers.preferences.OnShakePreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonOpacityPreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonPreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonSizePreference;
import com.tools.screenshot.triggers.preferences.ShakeForcePreference;
import com.tools.screenshot.triggers.preferences.ShakePreference;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
class ScreenshotTriggersModule {

    /**
     * Service handed to every object this module creates; it is set once in the constructor, so
     * one module instance serves exactly one service.
     */
    private final ScreenshotTriggersService service;

    ScreenshotTriggersModule(@NonNull final ScreenshotTriggersService service) {
        this.service = service;
    }

    @Provides
    @NonNull
    final LatestScreenshotObserver provideLatestScreenshotObserver(@NonNull final ButtonsComboPreference buttonsComboPreference,
                                                                   @NonNull final DomainModel domainModel) {
        // The provider has no scope annotation, so Dagger calls it for each injection and each
        // request gets a separate observer.
        return new LatestScreenshotObserver(this.service,
                buttonsComboPreference,
                domainModel);
    }

    @Provides
    @Nullable
    final TriggerOverlayManager provideTriggerOverlayManager(@NonNull final NotificationProvider notificationProvider,
                                                             @Named("ROOT_STATUS") final boolean isRooted,
                                                             @NonNull final OverlayButtonPreference prefOverlay,
                                                             @NonNull final OverlayButtonSizePreference prefSize,
                                                             @NonNull final OverlayButtonOpacityPreference prefOpacity,
                                                             @Named("screenshot_app_theme") @NonNull final IntPreference prefTheme,
                                                             @NonNull final SharedPreferences preferences,
                                                             @NonNull OnOverlayClickPreference prefOnClick,
                                                             @Nullable AdFactory adFactory,
                                                             @Named("RECORD_STATUS") boolean canRecord) {
        // Returns null when ROOT_STATUS is false. For example, with isRooted false no overlay
        // exists, and none of its preference listeners are registered, because the
        // TriggerOverlayManager constructor is what registers them.
        return isRooted ? new TriggerOverlayManager(service, notificationProvider, prefOverlay, prefOpacity, prefSize, prefTheme, preferences, prefOnClick, adFactory, canRecord) : null;
    }

    @Provides
    @NonNull
    final ScreenshotNotificationObserver provideScreenshotNotificationObserver(@NonNull ScreenshotNotificationManager notificationManager) {
        return new ScreenshotNotificationObserver(service, notificationManager);
    }

    @Provides
    @NonNull
    final StopOnLockObserver provideStopOnLockObserver(@Named("stop_service_on_phone_lock") @NonNull BoolPreference stopOnLockPreference) {
        // The stop-on-lock preference is injected by its name, so this relies on a BoolPreference
        // bound under that exact name elsewhere in the graph.
        return new StopOnLockObserver(service, stopOnLockPreference);
    }

    @Provides
    @Nullable
    final ShakeDetector provideShakeDetector(@Named("ROOT_STATUS") final boolean isRooted,
                                             @NonNull final OnShakePreference onShakePreference, @NonNull final ShakeForcePreference shakeForcePreference,
                                             @NonNull final ShakePreference shakePreference) {
        // Same ROOT_STATUS gate as the overlay manager: without it the three shake preferences are
        // injected but not used, and null is returned.
        return isRooted ? new ShakeDetector(service, shakePreference, onShakePreference, shakeForcePreference) : null;
    }
}
