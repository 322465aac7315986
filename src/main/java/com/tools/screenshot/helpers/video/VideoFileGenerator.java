package com.tools.screenshot.helpers.video;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Names new video files after the current time with the video settings' file name format (which
 * carries the extension), in the videos' output folder.
 */
public class VideoFileGenerator {

    private final File outputRoot;
    private final SimpleDateFormat fileFormat;

    public VideoFileGenerator(File outputRoot, SimpleDateFormat fileFormat) {
        this.outputRoot = outputRoot;
        this.fileFormat = fileFormat;
    }

    public String generateFileName() {
        // SimpleDateFormat is not thread safe and the editing callables run in the background
        synchronized (fileFormat) {
            return fileFormat.format(new Date());
        }
    }

    public String generateFilePath() {
        return new File(outputRoot, generateFileName()).getAbsolutePath();
    }
}
