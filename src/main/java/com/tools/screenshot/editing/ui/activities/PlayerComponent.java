package com.tools.screenshot.editing.ui.activities;

import android.support.annotation.Nullable;

import com.google.android.gms.ads.InterstitialAd;
import com.tools.screenshot.ads.AdsManager;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.editing.EditingComponent;

import java.lang.ref.WeakReference;

/**
 * Base of the merge screens' presenters: the weakly held view, analytics and the merger's ads.
 */
abstract class PlayerComponent implements WatchAnotherVideoListener {

    final WeakReference<VideoPlayerView> viewRef;

    Analytics analytics;

    @Nullable
    AdsManager adsManager;

    PlayerComponent(VideoPlayerView view) {
        viewRef = new WeakReference<>(view);
    }

    /**
     * Shows the manager's interstitial ad if one has loaded.
     */
    static void showInterstitialAd(@Nullable AdsManager adsManager) {
        InterstitialAd interstitialAd = adsManager == null ? null : adsManager.getInterstitialAd();
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Takes the component's analytics and starts loading the ad; runs on the main thread.
     */
    final void initialize(EditingComponent component, @Nullable AdsManager adsManager) {
        analytics = component.analytics();
        this.adsManager = adsManager;
        if (adsManager != null) {
            adsManager.loadAd();
        }
    }

    @Override
    public void destroy() {
        if (adsManager != null) {
            adsManager.destroy();
            adsManager = null;
        }
    }
}
