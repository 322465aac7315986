/*
 * Drives the merge-images screen. Images enter the list from a saved-state bundle, the launch
 * intent, or the image picker, and are added to the view as MergeableImage items. init must run
 * first, because it injects the fields and registers this presenter as the picker's listener.
 * Merging collects the file paths of all adapter items and starts MergedImagesPreviewActivity with
 * request code 21321. A successful result from it becomes this activity's result and closes the
 * screen. The view is reached only through the inherited viewRef weak reference, and activities
 * captured by async continuations are also held weakly.
 */
package com.tools.screenshot.editing.ui.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.view.Menu;

import bolts.Continuation;
import bolts.Task;

import com.android.internal.util.Predicate;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.tools.screenshot.R;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.editing.EditingComponent;
import com.tools.screenshot.navigation.ExtrasGetter;
import com.tools.screenshot.picker.MediaPicker;
import com.tools.screenshot.utils.ArrayUtils;
import com.tools.screenshot.utils.CollectionUtils;
import com.tools.screenshot.viewer.views.EmptyListView;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class MergeImagesActivityPresenter extends PlayerComponent implements MediaPicker.PickListener {

    @Inject
    ExtrasGetter extrasGetter;

    @Inject
    @Named("IMAGE")
    MediaPicker imagePicker;

    @Inject
    DomainModel domainModel;

    MergeImagesActivityPresenter(VideoPlayerView view) {
        super(view);
    }

    private void handleLoadedImage(MergeItemsActivity activity,
                                   Task<Image> imageTask) {
        // A weak reference keeps a pending image load from holding the activity alive.
        final WeakReference<MergeItemsActivity> activityRef = new WeakReference<>(activity);
        imageTask.continueWith(new Continuation<Image, Object>() {
            @Override
            public Object then(Task<Image> task) throws Exception {
                Image image = null;
                if (task.isCompleted()) {
                    image = task.getResult();
                }
                // If the view is gone, the loaded image is dropped without a message.
                final VideoPlayerView view = viewRef.get();
                if (view != null) {
                    final MergeItemsActivity activity = activityRef.get();
                    if (activity != null) {
                        // A null image, however it arises, shows the failed-to-load message
                        // instead of adding an item.
                        if (image != null) {
                            view.addNewItem(new MergeableImage(activity, image));
                        } else {
                            view.showLoadingItemFailedMessage(activity.getString(R.string.failed_to_load_image));
                        }
                    } else {
                        Timber.d("activity got GC'ed");
                    }
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void addNewItem(Activity activity, CoordinatorLayout coordinatorLayout) {
        // pick throws ActivityNotFoundException when no app can handle the pick, and this becomes
        // a short snackbar. The analytics event below is logged either way.
        try {
            imagePicker.pick(activity);
        } catch (ActivityNotFoundException e) {
            Timber.e(e);
            Snackbar.make(coordinatorLayout, R.string.no_suitable_app_found, Snackbar.LENGTH_SHORT)
                    .show();
        }
        analytics.logContentView("screen", "image_picker");
    }

    @Override
    public boolean handleActivityResult(MergeItemsActivity activity, int requestCode, int resultCode, @Nullable Intent data) {
        // Picker results are checked first; only unclaimed results are matched against the preview
        // request code.
        boolean handled = imagePicker.handleActivityResult(requestCode, resultCode, data);
        if (!handled) {
            switch (requestCode) {
                case 21321:
                    // A successful preview passes its data on as this activity's result and closes
                    // the screen. Any other outcome for 21321 is still marked handled and only
                    // logged, so it never reaches the caller's fallback.
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        handled = true;
                        activity.setResult(Activity.RESULT_OK, data);
                        activity.finish();
                    } else {
                        handled = true;
                        Timber.d("merge preview resultCode=%d, data=%s", resultCode, data);
                    }
                    break;
            }
        }
        return handled;
    }

    @Override
    public void init(EditingComponent component) {
        // The order matters: the base class is initialised, then the fields are injected, and only
        // then is imagePicker non-null, so the listener can be set.
        super.initialize(component, component.adsManagerMergerVideos());
        component.inject(this);
        imagePicker.setPickListener(this);
    }

    @Override
    public void loadItem(final MergeItemsActivity activity, final Uri uri) {
        // DomainModel.getImage runs on the Bolts background executor; handleLoadedImage then moves
        // the result back to the UI thread.
        final Task<Image> imageTask = Task.callInBackground(new Callable<Image>() {
            @Override
            public Image call() throws Exception {
                return domainModel.getImage(uri);
            }
        });
        handleLoadedImage(activity, imageTask);
    }

    @Override
    public void mergeImages(Activity activity, FastItemAdapter<MergeableItem> fastItemAdapter, boolean mergeHorizontally) {
        final List<MergeableItem> items = fastItemAdapter.getAdapterItems();
        // An empty list only logs, and no preview is started.
        if (CollectionUtils.isEmpty(items)) {
            Timber.d("nothing to merge");
        } else {
            // The paths keep adapter order. Example: items for a.png then b.png give a two-element
            // array with a.png's absolute path first.
            final String[] paths =
                    CollectionUtils.convertToArray(items, new CollectionUtils.Function<MergeableItem, String>() {
                        @Override
                        public String apply(MergeableItem mergeableImage) {
                            return mergeableImage.file.getAbsolutePath();
                        }
                    }, new CollectionUtils.Generator<String>() {
                        @NonNull
                        @Override
                        public String[] generate(int size) {
                            return new String[size];
                        }
                    });
            final Intent intent;
            if (mergeHorizontally) {
                intent = MergedImagesPreviewActivity.intentStartHorizontally(activity, paths);
            } else {
                intent = MergedImagesPreviewActivity.intentStart(activity, paths);
            }
            // 21321 must match the case in handleActivityResult, or the preview's result would not
            // be forwarded.
            activity.startActivityForResult(intent, 21321);
            analytics.logContentView("screen", "merge_images_preview");
        }
    }

    @Override
    public boolean onClick(Activity activity, MergeableItem mergeableVideo) {
        Timber.d("mergeable image clicked");
        // Returning true consumes the click; images have no click action beyond the log.
        return true;
    }

    @Override
    public void onMediaPicked(@Nullable Uri uri) {
        // A picked uri is passed to the view's loadItem. A null uri or a collected view is
        // ignored.
        if (uri != null && viewRef.get() != null) {
            viewRef.get().loadItem(uri);
        }
    }

    @Override
    public void restore(final MergeItemsActivity activity, @Nullable Bundle savedInstanceState,
                        FastItemAdapter<MergeableItem> fastItemAdapter, EmptyListView emptyListView) {
        // A saved bundle takes priority over the intent, so a recreated screen does not load the
        // intent's images a second time.
        if (savedInstanceState != null) {

            Image[] images = null;
            if (savedInstanceState != null) {
                // The "EXTRA_IMAGES" key is written by saveInstanceState. Elements are cast one by
                // one because a Parcelable[] array cannot itself be cast to Image[].
                final Parcelable[] parcelableArray = savedInstanceState.getParcelableArray("EXTRA_IMAGES");
                if (parcelableArray != null && parcelableArray.length > 0) {
                    images = new Image[parcelableArray.length];
                    for (int i = 0; i < parcelableArray.length; i++) {
                        images[i] = (Image) parcelableArray[i];
                    }
                }
            }
            if (images != null && images.length > 0) {
                for (Image image : images) {
                    fastItemAdapter.add(new MergeableImage(activity, image));
                }
                // The adapter's own saved state is applied after the items are re-added, so it
                // matches the restored list.
                fastItemAdapter.withSavedInstanceState(savedInstanceState);
                emptyListView.update();
            } else {
                // This case is reached when saveInstanceState wrote nothing because the list was
                // empty.
                Timber.e("saved bundle is non null but could not find images'");
            }
        } else {
            final Intent intent = activity.getIntent();
            // On a fresh start an image array from the intent is tried first, then a single image
            // task; if neither is present, only a log entry results.
            final Image[] images = extrasGetter.getMergeableImages(intent);
            if (ArrayUtils.isEmpty(images)) {
                final Task<Image> imageTask = extrasGetter.getMergeableImage(intent);
                if (imageTask != null) {
                    handleLoadedImage(activity, imageTask);
                } else {
                    Timber.e("no images or image was specified");
                }
            } else {
                final VideoPlayerView view = viewRef.get();
                for (Image image : images) {
                    // These images are already loaded, so they are added directly without a
                    // background task.
                    view.addNewItem(new MergeableImage(activity, image));
                }
            }
        }
    }

    @Override
    public void saveInstanceState(@Nullable Bundle saveInto,
                                  FastItemAdapter<MergeableItem> fastItemAdapter) {
        if (saveInto == null) {
            Timber.e("outState or adapter is null");
        } else {
            final List<MergeableItem> adapterItems = fastItemAdapter.getAdapterItems();

            final CollectionUtils.Function<MergeableItem, Image> imageFunction =
                    new CollectionUtils.Function<MergeableItem, Image>() {

                        @Override
                        public Image apply(MergeableItem mergeableItem) {
                            // The predicate below keeps only MergeableImage items, which is the
                            // type this cast expects.
                            return ((MergeableImage) mergeableItem).image;
                        }
                    };
            final Predicate<MergeableItem> imageTypePredicate = new Predicate<MergeableItem>() {
                @Override
                public boolean apply(MergeableItem mergeableItem) {
                    return mergeableItem instanceof MergeableImage;
                }
            };
            final List<Image> images = CollectionUtils.filterAndConvert(adapterItems, imageTypePredicate, imageFunction);
            if (CollectionUtils.isEmpty(images)) {
                Timber.d("nothing to put in save instance state");
            } else {
                // Both the image array and the adapter state are written only when at least one
                // image exists.
                saveInto.putParcelableArray("EXTRA_IMAGES", images.toArray(new Image[images.size()]));
                fastItemAdapter.saveInstanceState(saveInto);
            }
        }
    }

    @Override
    public void setupMenu(MergeItemsActivity activity, Menu menu, FastItemAdapter<MergeableItem> adapter) {
        // Merging needs at least two items: with one item the action is hidden, with two it is
        // shown.
        menu.findItem(R.id.merge_images)
                .setVisible(adapter.getItemCount() >= 2);
    }

}
