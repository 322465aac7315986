package com.tools.screenshot.screenshot.manager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.projection.MediaProjectionManager;
import android.os.Build;

import com.tools.screenshot.screenshot.ScreenshotTriggersService;

import timber.log.Timber;

/**
 * Lollipop and later: captures through MediaProjection. The user's consent comes back as an
 * activity result, which the service keeps for every capture it takes.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class MediaProjectionScreenshotManager extends ScreenshotManager {

    static final int REQUEST_MEDIA_PROJECTION = 4101;

    MediaProjectionScreenshotManager(Context context, SharedPreferences preferences) {
        super(context, preferences);
    }

    @Override
    public void start(Activity activity) {
        final MediaProjectionManager projectionManager = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        activity.startActivityForResult(projectionManager.createScreenCaptureIntent(), REQUEST_MEDIA_PROJECTION);
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_MEDIA_PROJECTION) {
            return false;
        }
        // Without consent the service still runs the triggers that need no capture (the buttons
        // combo); a capture then asks the user to open the app again.
        if (resultCode == Activity.RESULT_OK && data != null) {
            context.startService(ScreenshotTriggersService.intentStart(context, resultCode, data));
        } else {
            Timber.d("media projection refused resultCode=%d", resultCode);
            context.startService(ScreenshotTriggersService.intentStart(context));
        }
        return true;
    }
}
