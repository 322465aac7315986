package com.tools.screenshot.settings.video.ui.preferences.camera;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;

import com.tools.screenshot.R;

/**
 * Whether the face camera is shown while recording. Off by default, as it needs the camera
 * permission.
 */
public class CameraPreference extends CheckBoxPreference {
    public static final boolean DEFAULT_VALUE = false;

    public CameraPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKey(context.getString(R.string.pref_show_camera));
        setDefaultValue(DEFAULT_VALUE);
    }

    public static boolean showCamera(Context context, SharedPreferences sharedPreferences) {
        return sharedPreferences.getBoolean(context.getString(R.string.pref_show_camera),
                DEFAULT_VALUE);
    }
}
