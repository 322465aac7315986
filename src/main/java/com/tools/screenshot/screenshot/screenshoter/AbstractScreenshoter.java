package com.tools.screenshot.screenshot.screenshoter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.settings.screenshot.ImageGenerator;

import java.io.File;

import timber.log.Timber;

/**
 * Names the file of each capture and hands the result to the listener. Subclasses capture in
 * takeScreenshot(File) and report through onScreenshotTaken, once per capture.
 */
public abstract class AbstractScreenshoter implements Screenshoter {

    private final ImageGenerator imageGenerator;
    @Nullable private Listener listener;

    AbstractScreenshoter(@NonNull ImageGenerator imageGenerator) {
        this.imageGenerator = imageGenerator;
    }

    @Override
    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    @Override
    public void takeScreenshot(@Nullable String shareApp) {
        Timber.d("taking screenshot shareApp=%s", shareApp);
        try {
            takeScreenshot(imageGenerator.generateImage());
        } catch (Exception e) {
            // A capture that cannot start still gets its (empty) result, so callers never wait.
            Timber.e(e, "could not take screenshot");
            onScreenshotTaken(null);
        }
    }

    protected abstract void takeScreenshot(File file);

    protected void onScreenshotTaken(@Nullable Image screenshot) {
        if (listener != null) {
            listener.onScreenshotTaken(screenshot);
        }
    }
}
