package com.google.android.gms.ads;

import android.content.Context;
import android.support.annotation.Nullable;

/**
 * Stand-in for AdMob's full-screen interstitial, which is not rebuilt here: loading never fills
 * and reports the failure through the listener (see BaseAdView), so there is never one to show.
 */
public final class InterstitialAd {

    private String adUnitId;
    @Nullable
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(@Nullable AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        BaseAdView.postNoFill(adListener);
    }

    public boolean isLoaded() {
        return false;
    }

    // As with the SDK, showing an ad that has not loaded does nothing.
    public void show() {
    }
}
