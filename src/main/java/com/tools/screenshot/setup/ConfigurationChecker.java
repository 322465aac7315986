/*
 * Builds the recording Configuration from the full display size and the video settings. The
 * display is measured on each call, the settings pick which side is the width, and both sides are
 * scaled by the size percentage and cut down to even numbers. The app's own Configuration is
 * written with its full name because Android's is imported for its orientation constants.
 */
package com.tools.screenshot.setup;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.tools.screenshot.settings.video.VideoSettingsModule;

import java.text.SimpleDateFormat;

/**
 * Works out the recording size from the display and the video settings.
 */
public class ConfigurationChecker {

    private final Context context;
    private final SimpleDateFormat fileNameFormat;
    private final VideoSettingsModule.VideoInfo videoInfo;

    ConfigurationChecker(Context context, SimpleDateFormat fileNameFormat, VideoSettingsModule.VideoInfo videoInfo) {
        this.context = context;
        this.fileNameFormat = fileNameFormat;
        this.videoInfo = videoInfo;
    }

    public com.tools.screenshot.setup.Configuration getConfiguration() {
        final DisplayMetrics metrics = new DisplayMetrics();
        final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getRealMetrics(metrics);

        // The display's own orientation unless the settings fix one.
        final boolean landscape = videoInfo.orientation == Configuration.ORIENTATION_LANDSCAPE
                || (videoInfo.orientation != Configuration.ORIENTATION_PORTRAIT && metrics.widthPixels > metrics.heightPixels);
        // Example: a 1080x1920 display with orientation 0 gives landscape false, so width scales
        // 1080 and height scales 1920; a square display also counts as portrait.
        final int longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        final int shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        final int width = scale(landscape ? longSide : shortSide);
        final int height = scale(landscape ? shortSide : longSide);
        return new com.tools.screenshot.setup.Configuration(width, height, metrics.densityDpi,
                videoInfo.outputRoot, fileNameFormat);
    }

    /**
     * Applies the size percentage; encoders want even sizes.
     */
    private int scale(int pixels) {
        // Example at 33%: 1920 * 33 / 100 is 633 by integer division, and 633 - 633 % 2 gives 632.
        final int scaled = pixels * videoInfo.videoSizePercentage / 100;
        return scaled - scaled % 2;
    }
}
