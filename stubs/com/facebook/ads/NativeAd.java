package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

/**
 * Stand-in for Facebook Audience Network's native ad, which is not rebuilt here: no request goes
 * out and none is filled. As the SDK does, the failure arrives later on the main thread through
 * the listener (onError with NO_FILL), and the ad keeps no content.
 */
public class NativeAd implements Ad {

    private final String placementId;
    @Nullable
    private AdListener adListener;
    @Nullable
    private View registeredView;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setAdListener(@Nullable AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onError(NativeAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return false;
    }

    // The ad's content: none, as nothing is ever filled.
    @Nullable
    public String getAdTitle() {
        return null;
    }

    @Nullable
    public String getAdBody() {
        return null;
    }

    @Nullable
    public String getAdCallToAction() {
        return null;
    }

    @Nullable
    public Image getAdIcon() {
        return null;
    }

    /**
     * A click on the view counts as a click on the ad; no page is opened.
     */
    public void registerViewForInteraction(View view) {
        unregisterView();
        registeredView = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adListener != null) {
                    adListener.onAdClicked(NativeAd.this);
                }
            }
        });
    }

    public void unregisterView() {
        if (registeredView != null) {
            registeredView.setOnClickListener(null);
            registeredView = null;
        }
    }

    public void destroy() {
        unregisterView();
        adListener = null;
    }

    /**
     * Nothing is downloaded: the view is cleared, as there is never an image to show.
     */
    public static void downloadAndDisplayImage(@Nullable Image image, ImageView imageView) {
        imageView.setImageDrawable(null);
    }

    /**
     * An image of the ad; none exists, as nothing is ever filled.
     */
    public static final class Image {
        private Image() {
        }
    }
}
