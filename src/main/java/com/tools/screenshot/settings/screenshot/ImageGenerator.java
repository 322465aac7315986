/*
 * Builds Image values whose file names come from the current local time, pairing an output
 * directory with a format extension. The directory and format are fixed at construction. Each
 * generateImage overload replaces one of them with its argument and keeps the other stored value,
 * and all of them take the file name from timestampFileName.
 */
package com.tools.screenshot.settings.screenshot;

import android.support.annotation.NonNull;

import com.tools.screenshot.domainmodel.Image;

import java.io.File;
import java.util.Calendar;

public class ImageGenerator {

    private final String imageFormat;
    private final File outputDir;

    public ImageGenerator(@NonNull File outputDir, @NonNull String imageFormat) {
        this.outputDir = outputDir;
        this.imageFormat = imageFormat;
    }

    /**
     * Joins the fields with underscores and no zero padding. At 12:30:05.007 PM the time part is
     * 0_30_5_7_PM, because HOUR runs 0 to 11 and the AM/PM suffix tells the two halves of the day
     * apart. Two calls in the same millisecond produce the same name.
     */
    private static String timestampFileName(String imageFormat) {
        final StringBuilder fileName = new StringBuilder();

        // The clock is read once here, so every field below comes from the same instant; MONTH is
        // zero-based, which is why one is added to it.
        final Calendar calendar = Calendar.getInstance();

        // year_month_day_hour_minute_second_millis_AM/PM.format
        fileName.append(calendar.get(Calendar.YEAR))
                .append("_")
                .append(calendar.get(Calendar.MONTH) + 1)
                .append("_")
                .append(calendar.get(Calendar.DAY_OF_MONTH))
                .append("_")
                .append(calendar.get(Calendar.HOUR))
                .append("_")
                .append(calendar.get(Calendar.MINUTE))
                .append("_")
                .append(calendar.get(Calendar.SECOND))
                .append("_")
                .append(calendar.get(Calendar.MILLISECOND))
                .append("_")
                .append(calendar.get(Calendar.AM_PM) == Calendar.PM ? "PM" : "AM")
                .append(".")
                .append(imageFormat);

        return fileName.toString();
    }

    public Image generateImage() {
        return generateImage(imageFormat);
    }

    /**
     * Takes the caller's directory but keeps the stored format.
     */
    public Image generateImage(File outputDir) {
        return new Image(outputDir, generateName());
    }

    /**
     * Takes the caller's format but keeps the stored directory.
     */
    public Image generateImage(String imageFormat) {
        return new Image(outputDir, timestampFileName(imageFormat));
    }

    public String generateName() {
        return timestampFileName(imageFormat);
    }

}
