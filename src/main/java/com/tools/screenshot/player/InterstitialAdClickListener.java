/*
 * Click handler that shows the presenter's interstitial ad when one is loaded, then records on the
 * presenter that an ad was shown.
 */
package com.tools.screenshot.player;

import android.view.View;

import com.google.android.gms.ads.InterstitialAd;

final class InterstitialAdClickListener implements View.OnClickListener {
    private final VideoPlayerActivityPresenter presenter;

    private InterstitialAdClickListener(VideoPlayerActivityPresenter presenter) {
        this.presenter = presenter;
    }

    static View.OnClickListener create(VideoPlayerActivityPresenter presenter) {
        return new InterstitialAdClickListener(presenter);
    }

    @Override
    public final void onClick(View view) {
        // The ads manager is nullable, so a missing manager or an unloaded ad makes the click a
        // no-op; the clicked view is never read.
        InterstitialAd interstitialAd = presenter.adsManager != null?presenter.adsManager.getInterstitialAd():null;
        if(interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
            presenter.adShown = true;
        }

    }
}
