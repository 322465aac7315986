/*
 * Bitmap source that also reports whether it holds edits that are not yet saved.
 */
package com.tools.screenshot.ui.edit;

interface ChangeTrackingBitmapSource extends BitmapSource {
    boolean hasUnsavedChanges();
}
