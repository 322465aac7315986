/*
 * Adapts a Facebook NativeAd to AppNativeAd. loadAd registers this object as the SDK ad's
 * listener, and the load, error and click callbacks are then passed on to the app's listener. The
 * expected order is setListener, then loadAd, then render once loaded, unregisterView when the
 * views go away, and destroy at the end.
 */
package com.tools.screenshot.ads.nativeads;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.tools.screenshot.R;
import com.tools.screenshot.ads.utils.FacebookAdUtils;

import timber.log.Timber;

/**
 * An AppNativeAd served by Facebook's Audience Network.
 */
public class FacebookNativeAd implements AppNativeAd, AdListener {

    private final NativeAd nativeAd;
    @Nullable
    private Listener listener;
    /**
     * Set on the first click callback and never cleared.
     */
    private boolean clicked;

    public FacebookNativeAd(@NonNull NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public void setListener(@NonNull Listener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        // The listener is attached here rather than in the constructor. An ad that is wrapped but
        // never loaded through this class, such as an already loaded ad, keeps the listener it
        // already has.
        nativeAd.setAdListener(this);
        FacebookAdUtils.loadAd(nativeAd);
    }

    @Override
    public boolean isLoaded() {
        return nativeAd.isAdLoaded();
    }

    @Override
    public boolean isClicked() {
        return clicked;
    }

    @Override
    public void loadAdIcon(@NonNull ImageView imageView) {
        NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), imageView);
    }

    @Override
    public void render(@NonNull ViewGroup container) {
        container.removeAllViews();
        // Inflating with a root attaches the layout and returns the container itself, so the whole
        // container is registered for clicks below.
        final View view = View.inflate(container.getContext(), R.layout.view_native_ad, container);
        loadAdIcon((ImageView) view.findViewById(R.id.ad_icon));
        ((TextView) view.findViewById(R.id.ad_title)).setText(nativeAd.getAdTitle());
        ((TextView) view.findViewById(R.id.ad_body)).setText(nativeAd.getAdBody());
        ((TextView) view.findViewById(R.id.ad_call_to_action)).setText(nativeAd.getAdCallToAction());
        nativeAd.registerViewForInteraction(view);
    }

    @Override
    public void unregisterView() {
        nativeAd.unregisterView();
    }

    @Override
    public void destroy() {
        nativeAd.destroy();
    }

    @Override
    public void onAdClicked(Ad ad) {
        // The flag is set before the listener is notified, so the listener already sees isClicked
        // as true.
        clicked = true;
        if (listener != null) {
            listener.onAdClicked(this);
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // Logs the placement and the SDK's message; no retry is made here.
        Timber.d("failed to load facebook ad=%s error=%s", nativeAd.getPlacementId(), error.getErrorMessage());
        if (listener != null) {
            listener.onAdFailedToLoad(this);
        }
    }
}
