/*
 * A list setting whose key and default value are both string resources. The same two resource ids
 * are handed to PROVIDER, so code reading the value uses the key the screen writes.
 */
package com.tools.screenshot.settings.video.ui.preferences.video;

import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;

import com.tools.screenshot.R;

/**
 * Bit rate of the recorded video in bits per second.
 */
public class VideoBitRatePreference extends ListPreference {
    public static final IntValueProvider PROVIDER =
            new IntValueProvider(R.string.pref_video_bit_rate, R.string.default_video_bit_rate);

    public VideoBitRatePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKey(context.getString(R.string.pref_video_bit_rate));
        setDefaultValue(context.getString(R.string.default_video_bit_rate));
    }
}
