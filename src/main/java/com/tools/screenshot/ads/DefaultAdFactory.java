/*
 * Builds overlay trigger ads from the context it holds. The returned ad loads nothing until the
 * caller calls loadAd on it.
 */
package com.tools.screenshot.ads;

import android.content.Context;
import android.support.annotation.NonNull;

import com.facebook.ads.NativeAd;
import com.tools.screenshot.ads.nativeads.AppNativeAd;
import com.tools.screenshot.ads.nativeads.FacebookNativeAd;

/**
 * Each call makes a new, not yet loaded, Facebook native ad.
 */
public class DefaultAdFactory implements AdFactory {

    private final Context context;

    public DefaultAdFactory(@NonNull Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public AppNativeAd createOverlayTriggerNativeAd() {
        // Each call wraps a new SDK NativeAd for the overlay trigger placement, so two returned
        // ads never share load or click state.
        return new FacebookNativeAd(new NativeAd(context, AdsModule.PLACEMENT_ID_OVERLAY_TRIGGER));
    }
}
