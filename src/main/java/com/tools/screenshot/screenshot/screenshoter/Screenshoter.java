package com.tools.screenshot.screenshot.screenshoter;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.tools.screenshot.domainmodel.Image;

/**
 * Takes a screenshot of the whole screen and reports the saved image to its listener, on whatever
 * thread the capture finished.
 */
public interface Screenshoter {

    /**
     * Captures without a MediaProjection consent (root capture).
     */
    void takeScreenshot(@Nullable String shareApp);

    /**
     * Captures with the MediaProjection consent the user gave (its activity result).
     */
    void takeScreenshot(@Nullable String shareApp, @NonNull Intent resultData, int resultCode);

    void setListener(@Nullable Listener listener);

    interface Listener {
        /**
         * The image is null when the capture failed.
         */
        void onScreenshotTaken(@Nullable Image image);
    }

    /**
     * A new screenshot and what took it ("buttons_combo" for the system's own screenshots).
     */
    final class Screenshot {
        public final Image image;
        public final String trigger;

        public Screenshot(Image image, String trigger) {
            this.image = image;
            this.trigger = trigger;
        }
    }
}
