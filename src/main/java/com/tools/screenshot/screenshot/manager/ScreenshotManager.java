package com.tools.screenshot.screenshot.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.tools.screenshot.screenshot.ScreenshotTriggersService;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * How this device takes screenshots; ScreenshotManagerModule picks the kind. It also keeps the
 * paths of the files the app itself wrote, which watchers of new screenshots must pass over.
 */
public abstract class ScreenshotManager {

    protected final Context context;
    protected final SharedPreferences preferences;
    // Written from background saves and read on the main thread; one set for every component.
    private static final Set<String> ignoredPaths = Collections.synchronizedSet(new HashSet<String>());

    ScreenshotManager(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    /**
     * Starts the capture service, which shows its notification and runs the triggers.
     */
    public void start(Activity activity) {
        activity.startService(ScreenshotTriggersService.intentStart(activity));
    }

    /**
     * True when the result answered this manager's own request.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void ignore(String path) {
        ignoredPaths.add(path);
    }

    public boolean isIgnored(String path) {
        return ignoredPaths.contains(path);
    }
}
