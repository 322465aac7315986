package com.tools.screenshot.asynctasks;

import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.views.LoadImagesView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Lists a folder's images (newest first) off the main thread and hands them to the view. The view
 * is held weakly, so a running task does not keep a closed screen alive.
 */
public class LoadDirectoryImagesTask extends AsyncTask<Void, Void, List<Image>> {
    private final WeakReference<LoadImagesView> viewReference;
    private final DomainModel domainModel;
    private final String path;

    public LoadDirectoryImagesTask(@Nullable LoadImagesView view, @NonNull DomainModel domainModel, @NonNull String path) {
        this.viewReference = new WeakReference<>(view);
        this.domainModel = domainModel;
        this.path = path;
    }

    @Override
    protected void onPreExecute() {
        LoadImagesView view = viewReference.get();
        if (view != null) {
            view.showLoading();
        }
    }

    @Override
    protected List<Image> doInBackground(Void... params) {
        return domainModel.getImages(new File(path));
    }

    @Override
    protected void onPostExecute(List<Image> images) {
        LoadImagesView view = viewReference.get();
        if (view != null) {
            view.hideLoading();
            if (images.isEmpty()) {
                view.showNoImagesView(path);
            } else {
                view.showImages(path, images);
            }
        }
    }
}
