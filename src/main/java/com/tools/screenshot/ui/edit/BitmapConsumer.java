/*
 * Callback contract for a component that accepts a non-null bitmap.
 */
package com.tools.screenshot.ui.edit;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

interface BitmapConsumer {
    void consume(@NonNull Bitmap bitmap);
}
