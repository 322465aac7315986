package com.tools.screenshot.helpers.image;

import android.support.annotation.NonNull;

import bolts.Task;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import timber.log.Timber;

/**
 * Actions on saved images shared by the slider, the browser and the images page. Deleting touches
 * files and the media store, so it runs in the background; callers update their lists at once.
 */
public class ImageActionHandler {

    private final DomainModel domainModel;

    public ImageActionHandler(DomainModel domainModel) {
        this.domainModel = domainModel;
    }

    /**
     * Completes with whether the image was deleted.
     */
    public Task<Boolean> delete(@NonNull Image image) {
        return Task.callInBackground(() -> {
            boolean deleted = domainModel.delete(image);
            Timber.d("deleted=%b image=%s", deleted, image);
            return deleted;
        });
    }

    /**
     * Completes with the images that were deleted, in the given order.
     */
    public Task<List<Image>> delete(@NonNull Collection<Image> images) {
        List<Image> toDelete = new ArrayList<>(images);
        return Task.callInBackground(() -> {
            List<Image> deleted = new ArrayList<>();
            for (Image image : toDelete) {
                if (domainModel.delete(image)) {
                    deleted.add(image);
                } else {
                    Timber.e("failed to delete image=%s", image);
                }
            }
            return deleted;
        });
    }
}
