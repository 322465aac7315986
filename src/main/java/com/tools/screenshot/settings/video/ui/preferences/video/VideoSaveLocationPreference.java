package com.tools.screenshot.settings.video.ui.preferences.video;

import android.content.Context;
import android.os.Environment;
import android.preference.EditTextPreference;
import android.util.AttributeSet;

import com.tools.screenshot.R;

import java.io.File;

/**
 * Folder recordings are saved to, stored as its path.
 */
public class VideoSaveLocationPreference extends EditTextPreference {
    public VideoSaveLocationPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKey(context.getString(R.string.pref_save_location));
        setDefaultValue(getDefaultSaveLocation());
    }

    /**
     * A "ScreenshotCapture" folder inside the public Movies directory.
     */
    public static String getDefaultSaveLocation() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),
                "ScreenshotCapture").getAbsolutePath();
    }
}
