package com.tools.screenshot.screenshot.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Lollipop and later: captures through MediaProjection.
 */
public class MediaProjectionScreenshotManager extends ScreenshotManager {

    MediaProjectionScreenshotManager(Context context, SharedPreferences preferences) {
        super(context, preferences);
    }
}
