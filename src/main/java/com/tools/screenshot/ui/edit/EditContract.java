/*
 * Operations the edit screen asks of its presenter: loading the image as a bitmap, saving an
 * edited bitmap, deleting the image, and sharing it.
 */
package com.tools.screenshot.ui.edit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;

import com.bumptech.glide.RequestManager;

interface EditContract {
    void deleteImage();

    void loadBitmap(Intent intent, DisplayMetrics metrics, RequestManager request);

    void save(@NonNull Bitmap bitmap, boolean deleteSource, boolean share);

    void shareOriginalImage();
}
