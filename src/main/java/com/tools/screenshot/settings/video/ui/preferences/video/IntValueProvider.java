package com.tools.screenshot.settings.video.ui.preferences.video;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.StringRes;

import com.tools.screenshot.utils.ParseUtils;

/**
 * Reads a list preference's stored string as a number. Key and default are string resources, so
 * the preference screen's XML shares them.
 */
public final class IntValueProvider {
    @StringRes private final int key;
    @StringRes private final int defaultValue;

    IntValueProvider(@StringRes int key, @StringRes int defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public Integer value(Context context, SharedPreferences sharedPreferences) {
        final String defaultText = context.getString(defaultValue);
        return ParseUtils.parseInt(sharedPreferences.getString(context.getString(key), defaultText),
                Integer.parseInt(defaultText));
    }
}
