/*
 * A list setting keyed and defaulted from string resources. PROVIDER is built from the same two
 * resource ids, so readers outside the settings screen look up exactly the key this preference
 * stores.
 */
package com.tools.screenshot.settings.video.ui.preferences.video;

import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;

import com.tools.screenshot.R;

/**
 * Frame rate of the recorded video in frames per second.
 */
public class VideoFrameRatePreference extends ListPreference {
    public static final IntValueProvider PROVIDER =
            new IntValueProvider(R.string.pref_video_frame_rate, R.string.default_video_frame_rate);

    public VideoFrameRatePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKey(context.getString(R.string.pref_video_frame_rate));
        setDefaultValue(context.getString(R.string.default_video_frame_rate));
    }
}
