/*
 * Base fragment that waits until its target view has been laid out, then scales the host
 * activity's bitmap to fit that view while keeping its aspect ratio, resizes the view to match and
 * hands the scaled bitmap to consume. onViewCreated registers a global layout listener, and
 * onGlobalLayout removes it on its first call, so the scaling runs once per view. The host
 * activity must implement BitmapSource and BitmapConsumer. Analytics is injected in onCreate for
 * subclasses to use.
 */
package com.tools.screenshot.ui.edit;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.ui.DaggerUIComponent;
import com.tools.screenshot.utils.ViewUtils;

import javax.inject.Inject;

import timber.log.Timber;

public abstract class AutoScaleBitmapFragment extends Fragment implements ViewTreeObserver.OnGlobalLayoutListener, BitmapConsumer, ChangeTrackingBitmapSource {
    @Inject
    Analytics analytics;

    @NonNull
    abstract View getTargetView();

    /**
     * By default forwards to the host activity; an activity that does not implement BitmapConsumer
     * causes a ClassCastException here.
     */
    @Override
    public void consume(@NonNull Bitmap bitmap) {
        ((BitmapConsumer) getActivity()).consume(bitmap);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerUIComponent.builder()
                .applicationModule(new ApplicationModule(getActivity()))
                .build()
                .inject(this);
    }

    @Override
    public void onGlobalLayout() {
        final View targetView = getTargetView();
        // Removing the listener first keeps the setLayoutParams call below, which triggers another
        // layout pass, from running the scaling again.
        ViewUtils.removeGlobalLayoutListener(targetView, this);

        Timber.d("view width=%d height=%d", targetView.getWidth(), targetView.getHeight());

        final BitmapSource source = (BitmapSource) getActivity();
        final Bitmap bitmap = source != null ? source.bitmap() : null;

        if (bitmap != null) {
            Timber.d("bitmap width=%d height=%d", bitmap.getWidth(), bitmap.getHeight());

            int width, height;
            final ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
            final float aspectRatio = (float) bitmap.getWidth() / (float) bitmap.getHeight();

            Timber.d("aspectRatio=" + aspectRatio);

            // The longer side fits the view. A 1600x800 bitmap (ratio 2.0) in a view 1080 wide
            // gets 1080x540. A 720x1440 bitmap (ratio 0.5) in a view 1600 high gets 800x1600. A
            // square bitmap takes the else branch and matches the view's height.
            if (bitmap.getWidth() > bitmap.getHeight()) {
                width = targetView.getWidth();
                height = Math.round(width / aspectRatio);
            } else {
                height = targetView.getHeight();
                width = Math.round(height * aspectRatio);
            }

            Timber.d("final width=%d height=%d", width, height);

            layoutParams.width = width;
            layoutParams.height = height;
            targetView.setLayoutParams(layoutParams);

            // With filter set to false the scaling uses no bilinear filtering. When the size is
            // unchanged, createScaledBitmap returns the source itself, so the source is recycled
            // only when a new bitmap was made.
            final Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, false);
            Timber.d("scaled bitmap width=%d height=%d", scaled.getWidth(), scaled.getHeight());
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            consume(scaled);
        } else {
            Timber.d("bitmap is null");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is added once the view exists, so the view has been measured when
        // onGlobalLayout reads its width and height.
        getTargetView().getViewTreeObserver().addOnGlobalLayoutListener(this);
    }
}
