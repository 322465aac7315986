/*
 * Shows the rate prompt and logs analytics for each outcome. A content view is logged as soon as
 * the dialog is shown, an open event when the user goes to the store page, and a cancel event when
 * they choose Later.
 */
package com.tools.screenshot.helpers.ui.dialogs;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;

import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.utils.IntentUtils;

/**
 * Asks the user to rate the app; agreeing opens its store page.
 */
public class RateDialog {

    private final Analytics analytics;

    public RateDialog(Analytics analytics) {
        this.analytics = analytics;
    }

    public void show(@NonNull final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate_now, (dialog, which) -> {
                    IntentUtils.viewAndroidAppInPlayStore(activity, activity.getPackageName());
                    analytics.logOpenEvent("store", "rate");
                })
                .setNegativeButton(R.string.rate_later, (dialog, which) -> analytics.logCancelEvent("rate"))
                .show();
        // Logged once per show, before any choice is made. Dismissing with back or a touch outside
        // logs nothing more.
        analytics.logContentView("dialog", "rate");
    }
}
