package com.tools.screenshot.ads;

import android.support.annotation.NonNull;

import com.tools.screenshot.ads.nativeads.AppNativeAd;

/**
 * Makes ads for places that outlive an activity, such as the overlay trigger, which asks again for
 * a fresh ad once the user has clicked the current one.
 */
public interface AdFactory {

    @NonNull
    AppNativeAd createOverlayTriggerNativeAd();
}
