package com.tools.screenshot.settings.ui.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.support.annotation.ColorInt;
import android.support.annotation.StyleRes;
import android.util.AttributeSet;

import com.tools.screenshot.R;
import com.tools.screenshot.preferences.IntPreference;

/**
 * The app's colour theme. It stores an int, the index into THEMES (not a style id, which changes
 * between builds), so the IntPreference readers and this preference share one value.
 */
public class ThemeSetting extends IntChoicePreference {
    public static final String KEY = "screenshot_app_theme";
    public static final int DEFAULT_VALUE = 0;
    private static final int[] THEMES = {
            R.style.AppTheme_Blue, R.style.AppTheme_Red, R.style.AppTheme_Green
    };

    public ThemeSetting(Context context, AttributeSet attrs) {
        super(context, attrs, context.getResources().getTextArray(R.array.theme_names),
                new int[]{0, 1, 2});
        setKey(KEY);
        setDefaultValue(DEFAULT_VALUE);
    }

    public static IntPreference intPreference(SharedPreferences sharedPreferences) {
        return new IntPreference(sharedPreferences, KEY, DEFAULT_VALUE);
    }

    @StyleRes
    public static int getThemeRes(SharedPreferences sharedPreferences) {
        return THEMES[sharedPreferences.getInt(KEY, DEFAULT_VALUE)];
    }

    /**
     * The colorPrimary the chosen theme declares.
     */
    @ColorInt
    public static int getPrimaryColor(Context context, SharedPreferences sharedPreferences) {
        final TypedArray array = context.obtainStyledAttributes(getThemeRes(sharedPreferences),
                new int[]{R.attr.colorPrimary});
        final int color = array.getColor(0, 0);
        array.recycle();
        return color;
    }
}
