package com.tools.screenshot.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;

public final class DrawableUtils {

    private DrawableUtils() { }

    /**
     * The drawable tinted with the given colour. It is mutated first, so other users of the same
     * resource keep their colour.
     */
    public static Drawable getColoredDrawable(@NonNull Context context, @DrawableRes int drawableRes, @ColorInt int color) {
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawableRes).mutate());
        DrawableCompat.setTint(drawable, color);
        return drawable;
    }

    /**
     * The drawable in the theme's secondary text colour, as preference icons are shown.
     */
    public static Drawable getIconDrawable(@NonNull Context context, @DrawableRes int drawableRes) {
        return getColoredDrawable(context, drawableRes, ContextCompat.getColor(context, android.R.color.darker_gray));
    }
}
