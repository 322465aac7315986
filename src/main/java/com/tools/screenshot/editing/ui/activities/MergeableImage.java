package com.tools.screenshot.editing.ui.activities;

import android.content.Context;

import com.tools.screenshot.domainmodel.Image;

/**
 * An image in the list of images to merge.
 */
final class MergeableImage extends MergeableItem {

    final Image image;

    MergeableImage(Context context, Image image) {
        super(context, image);
        this.image = image;
    }
}
