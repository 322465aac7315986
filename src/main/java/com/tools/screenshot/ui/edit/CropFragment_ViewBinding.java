/*
 * Binds CropFragment's views from its inflated layout. It finds the CropImageView and the crop and
 * rotate buttons by id, and routes the two buttons' clicks to crop and rotateRight through
 * debouncing listeners. It keeps the button views so that unbind can detach their listeners.
 * unbind also clears the fragment's view field and may run only once; a second call throws
 * IllegalStateException.
 */
package com.tools.screenshot.ui.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.theartofdev.edmodo.cropper.CropImageView;
import com.tools.screenshot.R;

public class CropFragment_ViewBinding implements Unbinder {
    private CropFragment target;

    private View cropView;

    private View rotateView;

    @UiThread
    public CropFragment_ViewBinding(final CropFragment target, View source) {
        this.target = target;

        View view;
        // The description string names the member in the error raised when the id is absent from
        // the layout.
        target.cropImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'cropImageView'", CropImageView.class);
        view = Utils.findRequiredView(source, R.id.crop, "method 'crop'");
        cropView = view;
        // The debouncing listener collapses rapid repeated taps into a single call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.crop();
            }
        });
        view = Utils.findRequiredView(source, R.id.rotate, "method 'rotateRight'");
        rotateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.rotateRight();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CropFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a repeated unbind fails the check above.
        this.target = null;

        target.cropImageView = null;

        cropView.setOnClickListener(null);
        cropView = null;
        rotateView.setOnClickListener(null);
        rotateView = null;
    }
}
