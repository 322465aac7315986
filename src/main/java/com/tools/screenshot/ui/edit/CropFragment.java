/*
 * Fragment that shows the host activity's bitmap in a CropImageView and lets the user crop or
 * rotate it. Each action replaces the shown bitmap with the view's cropped result. The bitmap is
 * held only weakly. bitmap() hands it to callers, and hasUnsavedChanges reports whether crop or
 * rotate has run. Analytics is injected in onCreate, the views are bound in onCreateView, and the
 * clicks reach crop and rotateRight through CropFragment_ViewBinding.
 */
package com.tools.screenshot.ui.edit;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.theartofdev.edmodo.cropper.CropImageView;
import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.ui.DaggerUIComponent;
import com.tools.screenshot.utils.ToastUtils;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import timber.log.Timber;

public class CropFragment extends Fragment implements BitmapConsumer, ChangeTrackingBitmapSource {
    @Inject
    Analytics analytics;
    @BindView(R.id.image_view)
    CropImageView cropImageView;

    /**
     * Weak, so bitmap() can return null once the shown bitmap has been collected; callers must
     * handle null.
     */
    private WeakReference<Bitmap> bitmapRef;
    private boolean unsavedChanges;

    private void showBitmap(Bitmap bitmap) {
        this.bitmapRef = new WeakReference<>(bitmap);
        cropImageView.setImageBitmap(bitmapRef.get());
    }

    @Nullable
    @Override
    public Bitmap bitmap() {
        return bitmapRef != null ? bitmapRef.get() : null;
    }

    /**
     * Shows a bitmap pushed in from outside without setting unsavedChanges.
     */
    @Override
    public void consume(@NonNull Bitmap bitmap) {
        showBitmap(bitmap);
    }

    @OnClick(R.id.crop)
    void crop() {
        // The flag is set before the attempt, so a failed crop still counts as an unsaved change.
        unsavedChanges = true;
        try {
            showBitmap(cropImageView.getCroppedImage());
        } catch (Exception e) {
            ToastUtils.showShortToast(getActivity(), R.string.get_crop_failed_msg);
            Timber.e(e);
        }
        analytics.logEvent("crop_image");
    }

    @Override
    public boolean hasUnsavedChanges() {
        return unsavedChanges;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerUIComponent.builder()
                .applicationModule(new ApplicationModule(getActivity()))
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_crop, container, false);
        ButterKnife.bind(this, v);
        // The host activity must implement BitmapSource, or this cast throws.
        final Bitmap bitmap = ((BitmapSource) getActivity()).bitmap();
        if (bitmap != null) {
            showBitmap(bitmap);
        } else {
            Timber.d("bitmap is null");
        }
        return v;
    }

    @Override
    public void onStop() {
        // Exceptions from the framework's onStop are logged and swallowed, so stopping the
        // fragment does not end in a crash.
        try {
            super.onStop();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @OnClick(R.id.rotate)
    void rotateRight() {
        // Rotates the image by 90 degrees.
        cropImageView.rotateImage(90);
        // The turned bitmap becomes the one shown and saved, as after a crop.
        unsavedChanges = true;
        showBitmap(cropImageView.getCroppedImage());
        analytics.logEvent("rotate_right_image");
    }
}
