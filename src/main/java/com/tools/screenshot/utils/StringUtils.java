/*
 * Tells whether text is null or has no characters; both count as empty.
 */
package com.tools.screenshot.utils;

import android.support.annotation.Nullable;

public final class StringUtils {

    private StringUtils() { }

    public static boolean isEmpty(@Nullable CharSequence text) {
        return text == null || text.length() == 0;
    }
}
