package com.tools.screenshot.utils;

import android.support.annotation.Nullable;

public final class ParseUtils {

    private ParseUtils() { }

    /**
     * The number in the text, or the default where the text is null or not a number.
     */
    public static int parseInt(@Nullable String text, int defaultValue) {
        if (text == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * "true" or "false" in any case, else the default.
     */
    public static boolean parseBoolean(@Nullable String text, boolean defaultValue) {
        if ("true".equalsIgnoreCase(text)) {
            return true;
        }
        if ("false".equalsIgnoreCase(text)) {
            return false;
        }
        return defaultValue;
    }
}
