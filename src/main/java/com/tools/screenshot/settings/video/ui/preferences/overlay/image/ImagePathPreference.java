package com.tools.screenshot.settings.video.ui.preferences.overlay.image;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.EditTextPreference;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Path of the image shown as the overlay; none until the user picks one.
 */
public class ImagePathPreference extends EditTextPreference {
    public static final String KEY = "overlay_image_path";

    public ImagePathPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKey(KEY);
    }

    /**
     * Loads the chosen image into the view. With none chosen the view keeps what it shows.
     */
    public static void load(ImageView imageView) {
        final String path = PreferenceManager.getDefaultSharedPreferences(imageView.getContext())
                .getString(KEY, null);
        if (path != null) {
            Glide.with(imageView.getContext()).load(new File(path)).into(imageView);
        }
    }
}
