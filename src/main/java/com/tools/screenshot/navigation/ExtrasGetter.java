/*
 * Reads images and videos back out of incoming intents. Plain lookups build an Image from a
 * filename extra or cast a parcelable array to Image. Lookups that start from the intent's data
 * URI run the domain model on a Bolts background thread and return the pending Task. Most methods
 * return null when the wanted value is missing.
 */
package com.tools.screenshot.navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import bolts.Task;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.utils.ArrayUtils;
import com.tools.screenshot.utils.StringUtils;

import timber.log.Timber;

public final class ExtrasGetter {

    /**
     * Package-visible so GetImageCallable and GetVideoCallable can call the domain model from the
     * background thread.
     */
    final DomainModel domainModel;

    ExtrasGetter(DomainModel domainModel) {
        this.domainModel = domainModel;
    }

    @Nullable
    public Image getImage(Intent intent) {
        Bundle extras = intent.getExtras();
        String filename = extras.getString(Extras.IMAGE);
        return StringUtils.isEmpty(filename) ? null : new Image(filename);
    }

    @Nullable
    public Task<Image> getMergeableImage(Intent intent) {
        Task<Image> task = null;

        if (intent != null) {
            Uri uri = intent.getData();

            if (uri != null) {
                // The Task is returned at once, so callers must continue on it to receive the
                // Image.
                task = Task.callInBackground(GetImageCallable.create(this, uri));
            }
        }

        return task;
    }

    @Nullable
    public Image[] getMergeableImages(Intent intent) {
        Image[] images = null;

        if (intent != null) {
            Parcelable[] parcelables = intent.getParcelableArrayExtra(Extras.ITEMS);

            if (!ArrayUtils.isEmpty(parcelables)) {
                images = new Image[parcelables.length];

                for (int i = 0; i < parcelables.length; i++) {
                    // Every element is cast to Image, so the array must hold only Image
                    // parcelables; any other type throws ClassCastException.
                    images[i] = (Image) parcelables[i];
                }
            }
        }

        return images;
    }

    @Nullable
    public Image getMergedImage(Intent intent) {
        Image image = null;

        if (intent != null) {
            String filename = intent.getStringExtra("EXTRA_IMAGES_ADDED");

            if (!StringUtils.isEmpty(filename)) {
                image = new Image(filename);
            }
        }

        return image;
    }

    @Nullable
    public Task<Video> getVideoForAddingMusic(Context context, Intent intent) {
        Task task = null;
        // A null intent and an intent without a data URI both reach the error branch: the problem
        // is logged and null is returned.
        Uri uri = intent == null ? null : intent.getData();

        if (uri == null) {
            Timber.e("uri is null for context=%s intent=%s", context, intent);
        } else {
            // The application context is passed rather than the caller's context, so the
            // background job holds no reference to the caller.
            task = Task.callInBackground(GetVideoCallable.create(this, context.getApplicationContext(), uri));
        }

        return task;
    }
}
