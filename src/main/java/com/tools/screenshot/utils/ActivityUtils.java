/*
 * Activity helpers. One checks whether an activity is still live before it is used; the others
 * color the status bar, either with the theme's colorPrimaryDark or with a given color.
 */
package com.tools.screenshot.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

import com.mikepenz.materialize.util.UIUtils;
import com.tools.screenshot.R;

public class ActivityUtils {

    private ActivityUtils() { }

    @SuppressLint("NewApi")
    public static boolean isActive(@Nullable Activity activity) {
        // && binds tighter than ||, so isDestroyed, which needs API 17, is called only on Jelly
        // Bean MR1 and later. On older versions a non-null activity that is not finishing counts
        // as active, and the NewApi suppression relies on this guard.
        boolean invalid = activity == null
                || activity.isFinishing()
                || VersionUtils.isJellyBeanMr1OrAbove() && activity.isDestroyed();
        return !invalid;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void resetStatusBarColor(AppCompatActivity activity) {
        // colorPrimaryDark is resolved from the activity's theme, so the bar goes back to its
        // themed color.
        setStatusBarColor(activity, UIUtils.getThemeColor(activity, R.attr.colorPrimaryDark));
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void setStatusBarColor(AppCompatActivity activity, @ColorInt int color) {
        // Below Lollipop, or with a null activity, nothing happens, since Window.setStatusBarColor
        // exists only from API 21.
        if (activity != null && VersionUtils.isLollipopOrAbove()) {
            Window window = activity.getWindow();
            window.setStatusBarColor(color);
        }
    }
}
