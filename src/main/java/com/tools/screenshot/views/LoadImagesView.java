package com.tools.screenshot.views;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.Size;

import com.tools.screenshot.domainmodel.Image;

import java.util.List;

/**
 * Receives the results of the image loading tasks, on the main thread.
 */
public interface LoadImagesView {

    /**
     * @param parent the folder the images were loaded from
     */
    void showImages(@Nullable String parent, @NonNull @Size(min = 1) List<Image> images);

    void showNoImagesView(@Nullable String parent);

    void showLoading();

    void hideLoading();
}
