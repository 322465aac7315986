package com.tools.screenshot.helpers.ui.dialogs;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import bolts.Task;

import com.tools.screenshot.R;
import com.tools.screenshot.ui.common.SafeProgressDialog;
import com.tools.screenshot.utils.ActivityUtils;
import com.tools.screenshot.utils.TaskUtils;
import com.tools.screenshot.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

/**
 * Runs a piece of work in the background behind a progress dialog, then says whether it worked.
 * The work worked when it returns a successful {@link #createBooleanResult} or any other non-null
 * value; null, a failed boolean result or an exception mean it failed.
 */
public final class TaskExecutorDialog {

    private TaskExecutorDialog() { }

    /**
     * Told on the main thread once the work is done, with what it returned (null when it threw).
     */
    public interface Listener {
        void onTaskFinished(@Nullable Object result);
    }

    private static final class BooleanResult {
        final boolean success;

        BooleanResult(boolean success) {
            this.success = success;
        }
    }

    @NonNull
    public static Object createBooleanResult(boolean success) {
        return new BooleanResult(success);
    }

    public static void execute(@NonNull Activity activity, @NonNull Callable<?> work) {
        execute(activity, work, null);
    }

    public static void execute(@NonNull Activity activity, @NonNull Callable<?> work,
                               @Nullable Listener listener) {
        SafeProgressDialog progressDialog = new SafeProgressDialog(activity);
        progressDialog.showHideIndeterminate(true, R.string.task_working);
        // the activity may be gone when the work ends
        WeakReference<Activity> activityRef = new WeakReference<>(activity);
        Task.callInBackground(work).continueWith(task -> {
            progressDialog.dismiss();
            Object result = TaskUtils.getResult(task);
            boolean success = result instanceof BooleanResult ? ((BooleanResult) result).success : result != null;
            Activity current = activityRef.get();
            if (ActivityUtils.isActive(current)) {
                ToastUtils.showShortToast(current, success ? R.string.task_done : R.string.task_failed);
            }
            if (listener != null) {
                listener.onTaskFinished(result);
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }
}
