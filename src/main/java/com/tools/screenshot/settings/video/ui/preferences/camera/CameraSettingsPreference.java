/*
 * A settings row that stores no value of its own. It sets only a fixed key, by which the screen
 * can find it.
 */
package com.tools.screenshot.settings.video.ui.preferences.camera;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;

/**
 * Entry that opens the face camera's settings.
 */
public class CameraSettingsPreference extends Preference {
    public static final String KEY = "camera_settings";

    public CameraSettingsPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKey(KEY);
    }
}
