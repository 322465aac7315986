/*
 * Click listener that shows or hides the native ad panel of the TriggerOverlayManager it was built
 * with, flipping between VISIBLE and GONE on each click; the static create method returns it typed
 * as a plain click handler.
 */
package com.tools.screenshot.screenshot;

import android.view.View;

final class NativeAdToggleListener implements View.OnClickListener {

    private final TriggerOverlayManager manager;

    private NativeAdToggleListener(TriggerOverlayManager manager) {
        this.manager = manager;
    }

    static View.OnClickListener create(TriggerOverlayManager manager) {
        return new NativeAdToggleListener(manager);
    }

    @Override
    public final void onClick(final View view) {
        manager.nativeAdView.setVisibility(manager.nativeAdView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
