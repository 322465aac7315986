/*
 * Supplies the current bitmap, or null when none is available.
 */
package com.tools.screenshot.ui.edit;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;

interface BitmapSource {

    @Nullable
    Bitmap bitmap();
}
