/*
 * Collects the images added and deleted in one activity and carries them back to the caller as two
 * parcelable list extras under "IMAGES_ADDED" and "IMAGES_DELETED". The Intent constructor reads
 * the same keys that setResult writes.
 */
package com.tools.screenshot.ui.common;

import android.app.Activity;
import android.content.Intent;

import com.tools.screenshot.domainmodel.Image;

import java.util.ArrayList;

public class ImageResult {
    private ArrayList<Image> addedImages;
    private ArrayList<Image> deletedImages;

    public ImageResult() {
        this.addedImages = new ArrayList<>();
        this.deletedImages = new ArrayList<>();
    }

    public ImageResult(Intent data) {
        this.addedImages = data.getParcelableArrayListExtra("IMAGES_ADDED");
        this.deletedImages = data.getParcelableArrayListExtra("IMAGES_DELETED");

        // A missing extra becomes an empty list, so getAdded and getDeleted never return null. For
        // example, an Intent that carries only "IMAGES_ADDED" yields an empty deleted list.
        if (this.addedImages == null) {
            this.addedImages = new ArrayList<>();
        }
        if (this.deletedImages == null) {
            this.deletedImages = new ArrayList<>();
        }
    }

    /**
     * Returns this so that calls can be chained, as in new ImageResult().added(a).deleted(b).
     */
    public ImageResult added(Image image) {
        addedImages.add(image);
        return this;
    }

    public ImageResult deleted(Image image) {
        deletedImages.add(image);
        return this;
    }

    /**
     * Returns the live list, so a caller's edits change what setResult later sends.
     */
    public ArrayList<Image> getAdded() {
        return addedImages;
    }

    public ArrayList<Image> getDeleted() {
        return deletedImages;
    }

    public void setResult(Activity context, int code) {
        context.setResult(code, new Intent().putExtra("IMAGES_ADDED", addedImages)
                .putExtra("IMAGES_DELETED", deletedImages));
    }

}
