package com.tools.screenshot.utils;

import android.support.annotation.Nullable;

public final class ObjectUtils {

    private ObjectUtils() { }

    /**
     * "null" for null, else the object's own string.
     */
    public static String getString(@Nullable Object object) {
        return String.valueOf(object);
    }
}
