/*
 * Builds the PendingIntents that the app's notifications attach to taps and action buttons:
 * activity launches, broadcasts to the notification receivers, and commands to
 * ScreenshotTriggersService. The instance methods each take a fresh request code from one static
 * counter and use FLAG_CANCEL_CURRENT, so each call yields its own PendingIntent instead of
 * sharing one with an earlier call. The static helpers use request code 0 with
 * FLAG_UPDATE_CURRENT, so equal intents share a single PendingIntent whose extras are refreshed by
 * the latest call.
 */
package com.tools.screenshot.notifications;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.tools.screenshot.R;
import com.tools.screenshot.home.ui.activities.HomeActivity;
import com.tools.screenshot.home.ui.activities.HomeActivityIntentBuilder;
import com.tools.screenshot.screenshot.ScreenshotTriggersService;
import com.tools.screenshot.viewer.activities.ImageSliderActivityIntentBuilder;

final class DefaultPendingIntentProvider implements IPendingIntentProvider {
    /**
     * Shared by every instance and by all three private helpers. It is pre-incremented before use,
     * so the first code handed out after the class loads is 2, then 3, and so on.
     */
    private static int nextRequestCode = 1;
    private Context context;

    DefaultPendingIntentProvider(Context context) {
        // Holding the application context keeps the provider from pinning a shorter-lived context
        // such as an Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * The flag is added to the caller's intent object itself. NEW_TASK is needed because the
     * launch comes from a notification rather than from an Activity.
     */
    static PendingIntent activityIntent(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @NonNull
    static PendingIntent deleteVideoIntent(@NonNull Context context, @NonNull Uri uri) {
        // With request code 0 and FLAG_UPDATE_CURRENT, a repeated call whose intent compares equal
        // reuses the existing PendingIntent and replaces its extras with this call's.
        return PendingIntent.getBroadcast(context, 0, DeleteVideoActionReceiver.intentDelete(context, uri), PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private PendingIntent activityIntent(Intent intent) {
        // For example, if the counter is 5, this call uses code 6 and leaves the counter at 6, so
        // the next call gets 7.
        final int requestCode = ++nextRequestCode;
        // The clear-task and clear-top flags start the target activity in a fresh task, so tapping
        // does not stack copies on top of an existing back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    private PendingIntent broadcastIntent(Intent intent) {
        return PendingIntent.getBroadcast(context, ++nextRequestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    private PendingIntent serviceIntent(Intent intent) {
        return PendingIntent.getService(context, ++nextRequestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    @Override
    public final PendingIntent deleteImageIntent(String path, int notificationId) {
        return broadcastIntent(NotificationActionReceiver.intentDelete(path, notificationId));
    }

    @Override
    public final PendingIntent openAppIntent() {
        return activityIntent(new Intent(context, HomeActivity.class));
    }

    @Override
    public final PendingIntent openImageIntent(String path) {
        // Opens the image viewer on the single file at path.
        return activityIntent(new ImageSliderActivityIntentBuilder().path(path).build(context));
    }

    @Override
    public final PendingIntent openSettingsIntent() {
        // Opens the home screen with the settings drawer item selected instead of the default
        // page.
        return activityIntent(new HomeActivityIntentBuilder().openWith(R.id.drawer_item_type_settings).build(context));
    }

    @Override
    public final PendingIntent record() {
        return serviceIntent(ScreenshotTriggersService.intentRecord(context));
    }

    @Override
    public final PendingIntent screenCaptureIntent() {
        return serviceIntent(ScreenshotTriggersService.intentCapture(context));
    }

    @Override
    public final PendingIntent shareImageIntent(String path, int notificationId) {
        return broadcastIntent(NotificationActionReceiver.intentShare(path, notificationId));
    }

    @Override
    public final PendingIntent stopServiceIntent() {
        return broadcastIntent(NotificationActionReceiver.intentStopService());
    }

    @Override
    public final PendingIntent toggleOverlayTrigger() {
        return serviceIntent(ScreenshotTriggersService.intentToggleOverlayTrigger(context));
    }
}
