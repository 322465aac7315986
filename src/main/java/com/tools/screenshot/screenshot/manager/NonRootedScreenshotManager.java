package com.tools.screenshot.screenshot.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * No programmatic capture: the system's own screenshots only.
 */
public class NonRootedScreenshotManager extends ScreenshotManager {

    NonRootedScreenshotManager(Context context, SharedPreferences preferences) {
        super(context, preferences);
    }
}
