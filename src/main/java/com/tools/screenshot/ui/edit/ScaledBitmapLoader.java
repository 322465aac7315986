/*
 * Background task that decodes the presenter's image file at a power-of-two subsample chosen from
 * the screen size, so large images shrink toward the display dimensions. It first reads only the
 * image bounds, then decodes for real with the computed factor.
 */
package com.tools.screenshot.ui.edit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import java.util.concurrent.Callable;

import timber.log.Timber;

final class ScaledBitmapLoader implements Callable {
    private final EditActivityPresenter presenter;
    private final DisplayMetrics metrics;

    private ScaledBitmapLoader(final EditActivityPresenter presenter, final DisplayMetrics metrics) {
        this.presenter = presenter;
        this.metrics = metrics;
    }

    static Callable create(final EditActivityPresenter presenter, final DisplayMetrics metrics) {
        return new ScaledBitmapLoader(presenter, metrics);
    }

    @Override
    public final Object call() {
        final String path = presenter.image.getAbsolutePath();

        final BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        final int reqWidth = metrics.widthPixels;
        final int reqHeight = metrics.heightPixels;

        final int width = options.outWidth;
        final int height = options.outHeight;
        int inSampleSize = 1;

        // Example: a 4320×7680 image on a 1080×1920 screen halves to 2160×3840. The loop doubles
        // the factor 1→2→4 while both halves divided by it still reach the screen size. It stops
        // at 4, giving a 1080×1920 decode. An image that already fits keeps a factor of 1.
        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) >= reqHeight
                && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        // Decode bitmap with inSampleSize set
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        final Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        Timber.d(
            "screen width=%d height=%d bitmap width=%d height=%d",
            reqWidth, reqHeight,
            bitmap.getWidth(), bitmap.getHeight()
        );
        return bitmap;
    }
}
