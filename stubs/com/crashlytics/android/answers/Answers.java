package com.crashlytics.android.answers;

import android.util.Log;

/**
 * Stand-in for Crashlytics' Answers analytics service, which is not rebuilt here: it writes each
 * event to the log and sends nothing anywhere.
 */
public class Answers {

    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logCustom(CustomEvent event) {
        Log.i("Answers", event.toString());
    }
}
