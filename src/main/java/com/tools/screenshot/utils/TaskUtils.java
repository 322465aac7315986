package com.tools.screenshot.utils;

import android.support.annotation.Nullable;

import bolts.Task;
import timber.log.Timber;

public final class TaskUtils {

    private TaskUtils() { }

    /**
     * The task's result, or null when it failed or was cancelled.
     */
    @Nullable
    public static <T> T getResult(Task<T> task) {
        if (task.isFaulted()) {
            Timber.e(task.getError(), "task failed");
            return null;
        }
        if (task.isCancelled()) {
            Timber.d("task cancelled");
            return null;
        }
        return task.getResult();
    }
}
