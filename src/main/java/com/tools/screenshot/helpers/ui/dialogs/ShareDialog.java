/*
 * Builds a share text from the app name and a store link made from the package name. It wraps that
 * text in a plain-text ACTION_SEND intent, puts the intent in a chooser and starts it.
 */
package com.tools.screenshot.helpers.ui.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.utils.IntentUtils;

/**
 * Lets the user tell others about the app: a chooser of apps to send its store link with.
 */
public class ShareDialog {

    private final Analytics analytics;

    public ShareDialog(Analytics analytics) {
        this.analytics = analytics;
    }

    public void show(@NonNull Activity activity) {
        String text = activity.getString(R.string.share_app_text, activity.getString(R.string.app_name),
                "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        IntentUtils.start(activity, Intent.createChooser(send, activity.getString(R.string.share)));
        // Logged as soon as the chooser is started, whether or not the user then picks an app and
        // sends.
        analytics.logShareEvent("app", "share_dialog");
    }
}
