package com.tools.screenshot.picker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;

/**
 * Picks one file of a media type (image, video or audio) through the system picker. Each picker
 * has its own request code, so a screen with several can tell their results apart.
 */
public class MediaPicker {

    public interface PickListener {
        /**
         * The picked file, or null when the pick was cancelled.
         */
        void onMediaPicked(@Nullable Uri uri);
    }

    private final String mimeType;
    private final int requestCode;
    @Nullable
    private PickListener pickListener;

    MediaPicker(String mimeType, int requestCode) {
        this.mimeType = mimeType;
        this.requestCode = requestCode;
    }

    public void setPickListener(@Nullable PickListener pickListener) {
        this.pickListener = pickListener;
    }

    /**
     * Throws ActivityNotFoundException when no app can pick this type.
     */
    public void pick(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType(mimeType)
                .addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * True when the result is this picker's; the listener then gets the picked file.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode != this.requestCode) {
            return false;
        }
        Uri uri = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
        if (pickListener != null) {
            pickListener.onMediaPicked(uri);
        }
        return true;
    }
}
