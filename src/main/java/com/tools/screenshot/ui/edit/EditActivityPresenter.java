/*
 * Runs the edit screen's background work (loading, saving and deleting) as Bolts tasks and returns
 * each result to the view on the UI thread. For every operation it builds a Callable and a
 * Continuation, passing itself to both, so those objects can read the injected fields and `image`.
 * `loadBitmap` has to run first: it sets `image` from the intent, and the share path later reads
 * it. The view is reached only through a weak reference.
 */
package com.tools.screenshot.ui.edit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;

import bolts.Continuation;
import bolts.Task;

import com.bumptech.glide.RequestManager;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.navigation.ExtrasGetter;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.ui.UIComponent;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

import javax.inject.Inject;

public class EditActivityPresenter implements EditContract {

    @Inject ExtrasGetter extrasGetter;
    @Inject DomainModel domainModel;
    @Inject IntentFactory intentFactory;
    @Inject Analytics analytics;

    /**
     * Held weakly so that pending tasks do not keep the activity alive.
     */
    final WeakReference<EditView> viewRef;
    /**
     * Set by `loadBitmap` from the intent extras and replaced through `setImage`; the share path
     * reads it.
     */
    Image image;

    EditActivityPresenter(EditView v, UIComponent component) {
        this.viewRef = new WeakReference<>(v);
        // Injection fills the four `@Inject` fields before any operation can run.
        component.inject(this);
    }

    @Override public void deleteImage() {
        viewRef.get().showHideProgressDialog(true);
        Callable<Boolean> deleteImage = DeleteImageCallable.create(this);
        Continuation<Boolean, Void> onImageDeleted = DeleteCompletedContinuation.create(this);
        // The callable runs on a background thread; `continueWith` then runs the continuation on
        // the UI thread whether the callable succeeded or failed.
        Task.callInBackground(deleteImage).continueWith(onImageDeleted, Task.UI_THREAD_EXECUTOR);
        analytics.logEvent("delete_edited_image");
    }

    @Override public void loadBitmap(Intent intent, DisplayMetrics metrics, RequestManager glide) {
        image = extrasGetter.getImage(intent);
        // A missing image extra is reported at once, and no task is started.
        if (image == null) viewRef.get().onBitmapLoadFailed();
        else {
            Callable<Bitmap> loadImage = ScaledBitmapLoader.create(this, metrics);
            Continuation<Bitmap, Void> callback = BitmapLoadedContinuation.create(this);
            Task.callInBackground(loadImage).continueWith(callback, Task.UI_THREAD_EXECUTOR);
        }
    }

    @Override public void save(@NonNull Bitmap bitmap, boolean delete, boolean share) {
        viewRef.get().showHideProgressDialog(true);
        // The delete flag goes to the save step and the share flag to its continuation.
        Callable<Image> saveBitmap = SaveBitmapCallable.create(this, bitmap, delete);
        Continuation<Image, Void> onImageSaved = SaveCompletedContinuation.create(this, bitmap, share);
        Task.callInBackground(saveBitmap).continueWith(onImageSaved, Task.UI_THREAD_EXECUTOR);
        // A share is logged by shareOriginalImage, which the save's continuation calls.
        if (!share) analytics.logEvent("save_edited_image");
    }

    public void setImage(@NonNull Image image) {this.image = image;}

    @Override public void shareOriginalImage() {
        // Shares whatever `image` holds at the time of the call.
        viewRef.get().share(intentFactory.share(image));
        analytics.logEvent("share_edited_image");
    }
}
