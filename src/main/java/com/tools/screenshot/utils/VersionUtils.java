/*
 * Compares the device's Build.VERSION.SDK_INT with platform version codes through one helper, so
 * each check is true on its named version and on every later one.
 */
package com.tools.screenshot.utils;

import android.os.Build;

public class VersionUtils {

    static boolean isJellyBeanOrAbove() {
        return isSdkAtLeast(Build.VERSION_CODES.JELLY_BEAN);
    }

    private static boolean isSdkAtLeast(int sdk) {
        // For example, on an API 22 device isLollipopOrAbove (21) is true and isMarshmallowOrAbove
        // (23) is false.
        return Build.VERSION.SDK_INT >= sdk;
    }

    public static boolean isJellyBeanMr1OrAbove() {
        return isSdkAtLeast(Build.VERSION_CODES.JELLY_BEAN_MR1);
    }

    public static boolean isJellyBeanMr2OrAbove() {
        return isSdkAtLeast(Build.VERSION_CODES.JELLY_BEAN_MR2);
    }

    public static boolean isKitkatOrAbove() {
        return isSdkAtLeast(Build.VERSION_CODES.KITKAT);
    }

    public static boolean isLollipopOrAbove() {
        return isSdkAtLeast(Build.VERSION_CODES.LOLLIPOP);
    }

    public static boolean isMarshmallowOrAbove() {
        return isSdkAtLeast(Build.VERSION_CODES.M);
    }
}
