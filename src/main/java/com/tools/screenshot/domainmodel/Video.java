package com.tools.screenshot.domainmodel;

import java.io.File;

/**
 * A video file with what its metadata says: duration in milliseconds, and size in pixels.
 */
public class Video {

    private final File file;
    private long duration;
    private int width;
    private int height;

    public Video(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
