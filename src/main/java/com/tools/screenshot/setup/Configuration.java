package com.tools.screenshot.setup;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * What a recording is made with on this device: the video size, the display density and where
 * each new video goes.
 */
public class Configuration {

    public final int width;
    public final int height;
    public final int densityDpi;
    private final File outputRoot;
    private final SimpleDateFormat fileNameFormat;

    Configuration(int width, int height, int densityDpi, File outputRoot, SimpleDateFormat fileNameFormat) {
        this.width = width;
        this.height = height;
        this.densityDpi = densityDpi;
        this.outputRoot = outputRoot;
        this.fileNameFormat = fileNameFormat;
    }

    /**
     * A new file in the output folder, named after the current time.
     */
    public File createOutputFile() {
        return new File(outputRoot, fileNameFormat.format(new Date()));
    }
}
