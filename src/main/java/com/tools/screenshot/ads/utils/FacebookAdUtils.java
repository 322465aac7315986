package com.tools.screenshot.ads.utils;

import android.support.annotation.NonNull;

import com.facebook.ads.NativeAd;

import timber.log.Timber;

public final class FacebookAdUtils {

    private FacebookAdUtils() {
    }

    /**
     * The outcome arrives through the ad's listener, which must be set before.
     */
    public static void loadAd(@NonNull NativeAd nativeAd) {
        Timber.d("loading facebook ad=%s", nativeAd.getPlacementId());
        nativeAd.loadAd();
    }
}
