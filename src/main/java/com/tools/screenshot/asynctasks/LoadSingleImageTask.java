package com.tools.screenshot.asynctasks;

import android.net.Uri;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.views.LoadImagesView;

import java.lang.ref.WeakReference;
import java.util.Collections;

/**
 * Resolves one image from a uri (a file or a content uri handed over by another app) off the main
 * thread and hands it to the view as a one-image list from its folder. The view is held weakly.
 */
public class LoadSingleImageTask extends AsyncTask<Void, Void, Image> {
    private final Uri uri;
    private final WeakReference<LoadImagesView> viewReference;
    private final DomainModel domainModel;

    public LoadSingleImageTask(@NonNull Uri uri, @Nullable LoadImagesView view, @NonNull DomainModel domainModel) {
        this.uri = uri;
        this.viewReference = new WeakReference<>(view);
        this.domainModel = domainModel;
    }

    @Override
    protected void onPreExecute() {
        LoadImagesView view = viewReference.get();
        if (view != null) {
            view.showLoading();
        }
    }

    @Override
    protected Image doInBackground(Void... params) {
        return domainModel.getImage(uri);
    }

    @Override
    protected void onPostExecute(@Nullable Image image) {
        LoadImagesView view = viewReference.get();
        if (view != null) {
            view.hideLoading();
            // A uri that resolves to no readable image leaves the view with nothing to show.
            if (image == null) {
                view.showNoImagesView(null);
            } else {
                view.showImages(image.getParent(), Collections.singletonList(image));
            }
        }
    }
}
