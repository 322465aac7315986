/*
 * Wraps a HomeActivity in a Runnable so that a launch of a fresh HomeActivity, started from that
 * activity, can be posted or deferred.
 */
package com.tools.screenshot.home.ui.activities;

import android.content.Intent;

final class LaunchHomeRunnable implements Runnable {
    private final HomeActivity activity;

    private LaunchHomeRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    static Runnable create(HomeActivity activity) {
        return new LaunchHomeRunnable(activity);
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, HomeActivity.class));
    }
}
