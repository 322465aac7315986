package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's ad listener: the callbacks the app overrides, each doing nothing by
 * default.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }
}
