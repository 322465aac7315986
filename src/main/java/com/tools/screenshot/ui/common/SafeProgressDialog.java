/*
 * Shows and hides an indeterminate progress dialog for an activity that is held only through a
 * weak reference, so a dialog is created only while that activity passes the active check.
 * showHideIndeterminate first dismisses any current dialog, then opens a new one only when asked
 * to. dismiss clears the field, so repeated hide calls find no dialog to act on.
 */
package com.tools.screenshot.ui.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import com.tools.screenshot.utils.ActivityUtils;
import com.tools.screenshot.utils.DialogUtils;

import java.lang.ref.WeakReference;

import timber.log.Timber;

public class SafeProgressDialog {

    private final WeakContextHolder contextHolder;
    @Nullable
    private ProgressDialog progressDialog;

    public SafeProgressDialog(Activity activity) {
        contextHolder = new ActivityContextRef(activity);
    }

    public void dismiss() {
        DialogUtils.dismissSafely(progressDialog);
        // Clearing the field means a second dismiss passes null to dismissSafely.
        progressDialog = null;
    }

    public void showHideIndeterminate(boolean show, @StringRes int titleId) {
        dismiss();
        // The context is read again after the check, and it can be null if the activity has been
        // collected in the meantime.
        if (show && contextHolder.isActive()) {
            Context context = contextHolder.contextRef.get();
            if (context != null) {
                progressDialog = ProgressDialog.show(context, null, context.getString(titleId), true);
            } else {
                Timber.e("context is null");
            }
        }
    }

    /**
     * Base for holders that keep a context weakly and decide whether it can still host a dialog.
     * The private constructor limits subclasses to this enclosing class.
     */
    abstract static class WeakContextHolder {
        final WeakReference<Context> contextRef;

        private WeakContextHolder(Context context) {
            this.contextRef = new WeakReference<>(context);
        }

        abstract boolean isActive();
    }

    private static final class ActivityContextRef extends WeakContextHolder {

        private ActivityContextRef(Activity activity) {
            super(activity);
        }

        @Override
        final boolean isActive() {
            // The cast holds because the only constructor takes an Activity.
            return ActivityUtils.isActive((Activity) contextRef.get());
        }
    }

}
