/*
 * Reports whether a platform or support fragment is attached to a live activity. It checks the
 * host with ActivityUtils.isActive and then the fragment's own detached flag.
 */
package com.tools.screenshot.utils;

import android.app.Activity;
import android.app.Fragment;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

public class FragmentUtils {

    public static boolean isAttached(@Nullable Fragment fragment) {
        Activity activity = fragment == null ? null : fragment.getActivity();
        // A null fragment gives a null activity, which isActive rejects, so the && stops before
        // fragment.isDetached is called.
        return ActivityUtils.isActive(activity) && !fragment.isDetached();
    }

    public static boolean isAttached(@Nullable android.support.v4.app.Fragment fragment) {
        FragmentActivity activity = fragment == null ? null : fragment.getActivity();
        return ActivityUtils.isActive(activity) && !fragment.isDetached();
    }
}
