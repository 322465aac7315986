package com.tools.screenshot.ads.nativeads;

import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * A native ad as the app shows it, whatever network serves it.
 */
public interface AppNativeAd {

    void setListener(@NonNull Listener listener);

    void loadAd();

    boolean isLoaded();

    /**
     * True once the user has clicked this ad; a clicked ad is not shown again.
     */
    boolean isClicked();

    void loadAdIcon(@NonNull ImageView imageView);

    /**
     * Replaces the container's content with this ad's views, which take the clicks.
     */
    void render(@NonNull ViewGroup container);

    void unregisterView();

    void destroy();

    interface Listener {
        void onAdClicked(@NonNull AppNativeAd nativeAd);

        void onAdFailedToLoad(@NonNull AppNativeAd nativeAd);

        void onAdLoaded(@NonNull AppNativeAd nativeAd);
    }
}
