package com.tools.screenshot.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;

public final class PackageUtils {

    /**
     * Returns this app's versionName, or null when the lookup fails.
     */
    public static String getVersion(Context context) {
        String version = null;

        try {
            PackageManager pm = context.getPackageManager();
            // Flags are 0 because only versionName is needed.
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }

        return version;
    }

    /**
     * Checks whether a package is installed.
     *
     * @param appId   the qualified application id (package name)
     * @return true if the package exists otherwise false
     */
    public static boolean isPackageInstalled(@NonNull Context context, @NonNull String appId) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed.
            // That exception is the "not installed" answer.
            context.getPackageManager().getPackageInfo(appId, PackageManager.GET_META_DATA);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
