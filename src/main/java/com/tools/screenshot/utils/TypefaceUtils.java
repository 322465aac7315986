/*
 * Returns the platform sans-serif typeface in normal or bold style, looked up by family name
 * through Typeface.create on each call.
 */
package com.tools.screenshot.utils;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Roboto is the platform's sans-serif family.
 */
public final class TypefaceUtils {

    private TypefaceUtils() { }

    public static Typeface getRobotoRegular(Context context) {
        return Typeface.create("sans-serif", Typeface.NORMAL);
    }

    public static Typeface getRobotoBold(Context context) {
        return Typeface.create("sans-serif", Typeface.BOLD);
    }
}
