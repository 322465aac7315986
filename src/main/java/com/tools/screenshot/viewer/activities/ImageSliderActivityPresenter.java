/*
 * Holds the image viewer's injected services and carries out its actions: loading a folder,
 * delete, share, print, rename, and handling results from the edit and merge screens. init must
 * run first, because every injected field is null until ViewerComponent.inject fills it. The view
 * is held only through a WeakReference, and results go back to it through its callbacks.
 */
package com.tools.screenshot.viewer.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.Size;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.tools.screenshot.R;
import com.tools.screenshot.ads.AdsManager;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.asynctasks.LoadDirectoryImagesTask;
import com.tools.screenshot.asynctasks.LoadSingleImageTask;
import com.tools.screenshot.billing.IsPremiumUser;
import com.tools.screenshot.clipboard.ClipboardService;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.helpers.SettingsApplier;
import com.tools.screenshot.helpers.image.ImageActionHandler;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.navigation.Navigator;
import com.tools.screenshot.settings.screenshot.ImageGenerator;
import com.tools.screenshot.ui.common.ImageResult;
import com.tools.screenshot.utils.CollectionUtils;
import com.tools.screenshot.utils.ImageUtils;
import com.tools.screenshot.utils.StringUtils;
import com.tools.screenshot.viewer.ViewerComponent;
import com.tools.screenshot.views.ImageSliderActivityView;
import com.tools.screenshot.views.LoadImagesView;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class ImageSliderActivityPresenter {
    @IsPremiumUser
    @Inject
    boolean premiumUser;

    @Inject
    ClipboardService clipboardService;
    @Inject
    Navigator navigator;
    @Inject
    SettingsApplier settingsApplier;
    @Inject
    IntentFactory intentFactory;
    @Inject
    Analytics analytics;

    @Inject
    ImageActionHandler imageActionHandler;
    @Inject
    ImageGenerator imageGenerator;
    @Inject
    Bitmap.CompressFormat compressFormat;

    @Nullable
    @Inject
    @Named("MANAGER_IMAGE_SLIDER")
    AdsManager adsManager;

    @Inject
    DomainModel domainModel;

    /**
     * get() returns null once the activity is collected; delete and the single-path tail of
     * handleActivityResult use the result without checking it.
     */
    final WeakReference<ImageSliderActivityView> viewReference;

    /**
     * Receives results for request code 1: only the first loaded image is added to the view, and
     * the loading and empty callbacks do nothing, so no loading indicator shows.
     */
    private final LoadImagesView loadImagesListener = new LoadImagesView() {
        @Override
        public void showImages(@Nullable String parent, @NonNull @Size(min = 1) List<Image> images) {
            if (viewReference.get() != null) {
                viewReference.get().addNewImage(images.get(0));
            }
        }

        @Override
        public void showNoImagesView(@Nullable String parent) {

        }

        @Override
        public void showLoading() {

        }

        @Override
        public void hideLoading() {

        }
    };

    public ImageSliderActivityPresenter(@NonNull ImageSliderActivityView view) {
        // Called while the activity is being constructed, so nothing here may touch injected
        // fields.
        viewReference = new WeakReference<>(view);
    }

    void loadDirectoryImages(@NonNull String path) {
        // The task gets the view as it is now, which is null if the activity has already been
        // collected.
        new LoadDirectoryImagesTask(viewReference.get(), domainModel, path).execute();
    }

    public void init(@NonNull ViewerComponent viewerComponent) {
        // Injection comes first so the null check on adsManager and the analytics call see the
        // injected values.
        viewerComponent.inject(this);

        if (adsManager != null) {
            // Makes the activity the receiver of ad loaded, failed and clicked callbacks.
            adsManager.setListener(viewReference.get());
        }

        analytics.logContentView("screen", "image_slider");
    }

    public void loadAd() {
        if (adsManager != null) {
            adsManager.loadAd();
        }
    }

    public void delete(@NonNull Image image) {
        // The file is deleted first, and then the view drops the image from the pager.
        imageActionHandler.delete(image);
        viewReference.get().remove(image);

        analytics.logDeleteEvent("image", "image_slider");
    }

    public void share(@NonNull Context context, @NonNull Image image) {
        ImageUtils.share(context, image, premiumUser);

        analytics.logShareEvent("image", "image_slider");
    }

    public void print(@NonNull Context context, @NonNull Image image) {
        ImageUtils.print(context, image);

        analytics.logContentView("screen", "print_image");
    }

    public void rename(@NonNull Context context, @NonNull final Image image) {
        View layout = View.inflate(context, R.layout.dialog_edit_text, null);
        final EditText editText = (EditText) layout.findViewById(R.id.edit_text);

        String fileName = image.getName();
        // The name is shown up to the first dot, e.g. "shot.v2.png" shows "shot". The index is
        // passed on so the listener can rebuild the full name. A name without a dot is shown whole.
        int index = fileName.indexOf('.');
        index = index == -1 ? fileName.length() : index;
        editText.setText(fileName.substring(0, index));

        // The OK listener gets the full original name and the cut index so it can rebuild the
        // extension; cancel only needs the presenter.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.rename))
                .setView(layout)
                .setPositiveButton(context.getString(android.R.string.ok),
                        RenameClickListener.create(this, editText, image, fileName, index))
                .setNegativeButton(context.getString(android.R.string.cancel),
                        RenameCancelListener.create(this));
        AlertDialog dialog = builder.create();
        dialog.show();

        analytics.logContentView("dialog", "rename");
    }

    public void handleActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Uri uri = data == null ? null : data.getData();
        Timber.d("handleActivityResult: reqCode=%d resultCode=%d data=%s", requestCode, resultCode, uri);
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK && uri != null) {
                    // The edited image comes back as a Uri, is loaded alone, and goes to the head
                    // of the pager.
                    new LoadSingleImageTask(uri, loadImagesListener, domainModel).execute();
                }
                // Returning keeps request code 1 out of the single-path handling below, as does
                // the default case for unknown codes.
                return;
            case 2:
                break;
            case 3:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    ImageSliderActivityView view = viewReference.get();
                    if (view != null) {
                        ImageResult result = new ImageResult(data);
                        List<Image> images = result.getAdded();
                        if (!CollectionUtils.isEmpty(images)) {
                            // Each addNewImage call adds at the head and selects page 0, so the
                            // pager ends on the last image in the added list.
                            for (Image image : images) {
                                view.addNewImage(image);
                            }
                        }
                        images = result.getDeleted();
                        if (!CollectionUtils.isEmpty(images)) {
                            for (Image image : images) {
                                view.remove(image);
                            }
                        }
                    }
                }
                break;
            default:
                return;
        }

        // Request codes 2 and 3 may also report a single added/deleted image path
        if (resultCode == Activity.RESULT_OK && data != null) {
            // Each extra holds one image path; a non-empty added path is shown at the head and a
            // non-empty deleted path is removed from the pager.
            String added = data.getStringExtra("EXTRA_IMAGES_ADDED");
            String deleted = data.getStringExtra("EXTRA_IMAGES_DELETED");

            if (!StringUtils.isEmpty(added)) {
                viewReference.get().addNewImage(new Image(added));
            }
            if (!StringUtils.isEmpty(deleted)) {
                viewReference.get().remove(new Image(deleted));
            }

            Timber.d("handleCropDrawFilterResult(): added=%s deleted=%s", added, deleted);
        }
    }
}
