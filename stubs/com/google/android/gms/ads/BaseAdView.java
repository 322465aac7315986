package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.widget.FrameLayout;

/**
 * Stand-in for the common part of AdMob's ad views, which are not rebuilt here: no request goes
 * out and none is filled. As the SDK does, the failure arrives later on the main thread through
 * the listener, and the view stays empty.
 */
abstract class BaseAdView extends FrameLayout {

    private String adUnitId;
    @Nullable
    private AdListener adListener;

    BaseAdView(Context context) {
        super(context);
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
        postNoFill(adListener);
    }

    // Nothing plays or is held, so there is nothing to pause, resume or release.
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }

    static void postNoFill(@Nullable final AdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }
}
