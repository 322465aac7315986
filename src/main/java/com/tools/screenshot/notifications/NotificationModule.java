/*
 * A Dagger module for the notification types. One IPendingIntentProvider feeds the
 * NotificationProvider, the recording manager and the screenshot manager. Every method here is
 * static, so Dagger can call them without an instance of the module.
 */
package com.tools.screenshot.notifications;

import android.content.Context;

import com.tools.screenshot.domainmodel.MediaMetadataRetrieverWrapper;
import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.triggers.preferences.HideNotificationIconPreference;
import com.tools.screenshot.triggers.preferences.NotificationPreference;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class NotificationModule {

    /**
     * Singleton scope gives every consumer in a component the same provider instance.
     */
    @Provides @Singleton static IPendingIntentProvider pendingIntentProvider(Context context) {
        return new DefaultPendingIntentProvider(context);
    }

    @Provides @Singleton static NotificationProvider notificationProvider(Context context, IPendingIntentProvider pendingIntentProvider) {
        return new NotificationProvider(context, pendingIntentProvider);
    }

    /**
     * Not scoped, so each injection builds a new RecordNotificationManager.
     */
    @Provides static RecordNotificationManager recordingNotificationManager(MediaMetadataRetrieverWrapper wrapper,
                                                                           IPendingIntentProvider pendingIntentProvider) {
        return new RecordNotificationManager(wrapper, pendingIntentProvider);
    }

    @Provides @Singleton static ScreenshotNotificationManager screenshotNotificationManager(
            Context context,
            HideNotificationIconPreference prefHideIcon,
            NotificationPreference prefNotification,
            IPendingIntentProvider pendingIntentProvider,
            @Named("heads_up_notification_pref") BoolPreference prefShowHeadsUp,
            @Named("toogle_overlay_trigger_pref") BoolPreference prefToggleOverlayOption,
            @Named("app_notification_priority") int notificationPriority,
            @Named("ROOT_STATUS") boolean isRooted,
            @Named("RECORD_STATUS") boolean canRecord)
    {
        // The priority, root and record values are passed as plain values, fixed for the life of
        // this manager.
        return new ScreenshotNotificationManager(context, prefHideIcon, prefNotification, pendingIntentProvider,
                prefShowHeadsUp, prefToggleOverlayOption, notificationPriority, isRooted, canRecord);
    }
}
