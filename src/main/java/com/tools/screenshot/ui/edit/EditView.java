/*
 * Callbacks that the presenter and its continuations drive on the edit screen: load result, save
 * result, share, progress dialog, delete message and exit. Through its two parent interfaces it
 * also takes in and supplies bitmaps.
 */
package com.tools.screenshot.ui.edit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.tools.screenshot.ui.common.ImageResult;

interface EditView extends BitmapConsumer, BitmapSource {
    void exit();

    void onBitmapLoadFailed();

    void onBitmapLoaded(@NonNull Bitmap bitmap);

    void onImageSaved(@NonNull Bitmap bitmap, @NonNull ImageResult result);

    void share(@NonNull Intent shareIntent);

    void showFailedToSaveBitmapMessage();

    void showHideProgressDialog(boolean show);

    void showImageDeletedMessage(@NonNull ImageResult result);
}
