/*
 * Forwards every change in the default shared preferences to the notification manager. When the
 * changed key is one of the four the service notification depends on, it also posts a freshly
 * built notification under the service's notification id. start and stop register and unregister
 * this listener on those preferences and are meant to be called as a pair.
 */
package com.tools.screenshot.screenshot;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationManagerCompat;

import com.tools.screenshot.notifications.ScreenshotNotificationManager;
import com.tools.screenshot.settings.ui.preferences.NotificationPrioritySetting;
import com.tools.screenshot.settings.ui.preferences.ToggleOverlayTriggerPreference;
import com.tools.screenshot.triggers.preferences.HideNotificationIconPreference;
import com.tools.screenshot.triggers.preferences.NotificationPreference;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Rebuilds the service notification when a preference it shows changes.
 */
final class ScreenshotNotificationObserver implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Keys whose change alters what the service notification shows. A set makes the check on each
     * change a hash lookup.
     */
    private static final Set<String> KEYS = new HashSet<>(Arrays.asList(NotificationPreference.KEY,
            HideNotificationIconPreference.KEY, ToggleOverlayTriggerPreference.KEY, NotificationPrioritySetting.KEY));

    private final ScreenshotTriggersService service;
    private final ScreenshotNotificationManager notificationManager;

    ScreenshotNotificationObserver(@NonNull ScreenshotTriggersService service,
                                   @NonNull ScreenshotNotificationManager notificationManager) {
        this.service = service;
        this.notificationManager = notificationManager;
    }

    void start() {
        PreferenceManager.getDefaultSharedPreferences(service).registerOnSharedPreferenceChangeListener(this);
    }

    void stop() {
        PreferenceManager.getDefaultSharedPreferences(service).unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // The manager hears about every key, whether or not the notification is rebuilt below.
        notificationManager.onSharedPreferenceChanged(sharedPreferences, key);
        if (KEYS.contains(key)) {
            // Posting with the same id the service gave startForeground replaces the foreground
            // notification in place instead of adding a second one.
            NotificationManagerCompat.from(service).notify(ScreenshotTriggersService.NOTIFICATION_ID,
                    notificationManager.notificationScreenshotService());
        }
    }
}
