package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for AdMob's banner view: loading never fills (see BaseAdView).
 */
public class AdView extends BaseAdView {

    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }
}
