package com.tools.screenshot.utils;

import android.app.Dialog;
import android.support.annotation.Nullable;

import timber.log.Timber;

public final class DialogUtils {

    private DialogUtils() { }

    /**
     * Dismisses a showing dialog. A dialog whose window is already gone, as after its activity was
     * destroyed, throws on dismiss: that is logged and ignored.
     */
    public static void dismissSafely(@Nullable Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                Timber.e(e, "dialog=%s", dialog);
            }
        }
    }
}
