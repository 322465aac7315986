/*
 * List preference for notification priority. get reads the stored string back from
 * SharedPreferences and parses it into the int priority.
 */
package com.tools.screenshot.settings.ui.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.support.v4.app.NotificationCompat;
import android.util.AttributeSet;

import com.tools.screenshot.utils.ParseUtils;

/**
 * Priority of the app's notifications. As a list preference it stores the
 * NotificationCompat.PRIORITY_* value (-2 to 2) as a string.
 */
public class NotificationPrioritySetting extends ListPreference {
    public static final String KEY = "app_notification_priority";
    /**
     * String form of PRIORITY_DEFAULT, matching the string that list preferences store.
     */
    public static final String DEFAULT_VALUE = String.valueOf(NotificationCompat.PRIORITY_DEFAULT);

    public NotificationPrioritySetting(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Setting the key in code keeps it the same as the KEY that get reads.
        setKey(KEY);
        setDefaultValue(DEFAULT_VALUE);
    }

    public static int get(SharedPreferences sharedPreferences) {
        // PRIORITY_DEFAULT is passed as the second argument, which parseInt uses for a string it
        // cannot parse, so get always returns an int.
        return ParseUtils.parseInt(sharedPreferences.getString(KEY, DEFAULT_VALUE),
                NotificationCompat.PRIORITY_DEFAULT);
    }
}
