package com.tools.screenshot.screenshot.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Rooted devices before Lollipop: captures with su screencap.
 */
public class RootedScreenshotManager extends ScreenshotManager {

    RootedScreenshotManager(Context context, SharedPreferences preferences) {
        super(context, preferences);
    }
}
