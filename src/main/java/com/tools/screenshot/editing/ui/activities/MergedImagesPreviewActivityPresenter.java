package com.tools.screenshot.editing.ui.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.tools.screenshot.ads.AdsManager;
import com.tools.screenshot.ads.AdsModule;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

/**
 * Merges images into one bitmap and saves it as a new image.
 */
public class MergedImagesPreviewActivityPresenter {

    @Inject
    DomainModel domainModel;

    @Inject
    @Named(AdsModule.MANAGER_MERGER)
    @Nullable
    AdsManager adsManager;

    /**
     * The merged image the screen shows; null until merging has finished.
     */
    @Nullable
    Bitmap merged;

    /**
     * The images drawn one below another, or side by side, in the given order, on white where
     * a smaller image leaves room; null when one of them can't be read.
     */
    @Nullable
    static Bitmap merge(@NonNull String[] paths, boolean horizontally) {
        List<Bitmap> bitmaps = new ArrayList<>(paths.length);
        int width = 0;
        int height = 0;
        for (String path : paths) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap == null) {
                Timber.e("could not read image=%s", path);
                for (Bitmap read : bitmaps) {
                    read.recycle();
                }
                return null;
            }
            bitmaps.add(bitmap);
            width = horizontally ? width + bitmap.getWidth() : Math.max(width, bitmap.getWidth());
            height = horizontally ? Math.max(height, bitmap.getHeight()) : height + bitmap.getHeight();
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        int offset = 0;
        for (Bitmap bitmap : bitmaps) {
            canvas.drawBitmap(bitmap, horizontally ? offset : 0, horizontally ? 0 : offset, null);
            offset += horizontally ? bitmap.getWidth() : bitmap.getHeight();
            bitmap.recycle();
        }
        return result;
    }

    @Nullable
    Image save(@NonNull Bitmap bitmap) throws FileNotFoundException {
        return domainModel.save(bitmap);
    }
}
