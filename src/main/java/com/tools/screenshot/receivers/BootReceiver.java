package com.tools.screenshot.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.screenshot.ScreenshotTriggersService;

import timber.log.Timber;

/**
 * Starts the capture service when the device has booted, if the user asked for it (auto start).
 */
public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            return;
        }
        final boolean autoStart = DaggerReceiverComponent.builder()
                .applicationModule(new ApplicationModule(context))
                .build()
                .autoStart();
        Timber.d("boot completed, autoStart=%b", autoStart);
        if (autoStart) {
            context.startService(ScreenshotTriggersService.intentStart(context));
        }
    }
}
