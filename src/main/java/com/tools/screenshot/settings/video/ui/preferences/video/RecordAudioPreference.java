/*
 * A checkbox setting whose key and default both come from resources. The static reader uses the
 * same two resources, so the settings screen and the recording code agree on key and default.
 */
package com.tools.screenshot.settings.video.ui.preferences.video;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;

import com.tools.screenshot.R;

/**
 * Whether the microphone is recorded with the screen. Off by default, as it needs the audio
 * permission.
 */
public class RecordAudioPreference extends CheckBoxPreference {
    public RecordAudioPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKey(context.getString(R.string.pref_record_audio));
        setDefaultValue(context.getResources().getBoolean(R.bool.default_record_audio));
    }

    /**
     * Returns the stored choice, or the resource default when the key has never been written.
     */
    public static boolean recordAudio(Context context, SharedPreferences sharedPreferences) {
        return sharedPreferences.getBoolean(context.getString(R.string.pref_record_audio),
                context.getResources().getBoolean(R.bool.default_record_audio));
    }
}
