/*
 * Registers itself on the service for screen-off broadcasts and stops the service on each one
 * while the stop-on-lock preference reads true. start() must come before stop(), because Android's
 * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered.
 */
package com.tools.screenshot.screenshot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.NonNull;

import com.tools.screenshot.preferences.BoolPreference;

import timber.log.Timber;

/**
 * Stops the service when the screen turns off, while "stop_service_on_phone_lock" is on.
 */
final class StopOnLockObserver extends BroadcastReceiver {

    private final ScreenshotTriggersService service;
    private final BoolPreference stopOnLockPreference;

    StopOnLockObserver(@NonNull ScreenshotTriggersService service, @NonNull BoolPreference stopOnLockPreference) {
        this.service = service;
        this.stopOnLockPreference = stopOnLockPreference;
    }

    void start() {
        service.registerReceiver(this, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    void stop() {
        service.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Read when the broadcast arrives, so a change of the setting applies without registering
        // again.
        if (stopOnLockPreference.get()) {
            Timber.d("screen off, stopping service");
            service.stopSelf();
        }
    }
}
