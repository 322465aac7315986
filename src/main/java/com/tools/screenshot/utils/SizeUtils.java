/*
 * Converts density-independent pixels to screen pixels with the context's display metrics, e.g.
 * 8dp at density 2 gives 16px.
 */
package com.tools.screenshot.utils;

import android.content.Context;
import android.util.TypedValue;

public final class SizeUtils {

    private SizeUtils() { }

    public static float convertDpToPixel(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
