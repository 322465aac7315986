package com.tools.screenshot.ads.ui.fragments;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.tools.screenshot.ads.nativeads.FacebookNativeAd;
import com.tools.screenshot.utils.ViewUtils;

/**
 * Shows the loaded ad of its activity, which must be a NativeAdActivity: the Facebook native ad,
 * else the native express ad. Added to a container it shows in place (a tab); shown with show()
 * it is a dialog.
 */
public class NativeAdFragment extends DialogFragment {

    @Nullable
    private FacebookNativeAd shownAd;

    public static NativeAdFragment newFragment() {
        return new NativeAdFragment();
    }

    public static NativeAdFragment newDialog() {
        final NativeAdFragment fragment = new NativeAdFragment();
        fragment.setStyle(STYLE_NO_TITLE, 0);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        final FrameLayout adContainer = new FrameLayout(getActivity());
        final NativeAdActivity activity = (NativeAdActivity) getActivity();
        final NativeAd nativeAd = activity.nativeAd();
        if (nativeAd != null && nativeAd.isAdLoaded()) {
            // Not loaded again, so clicks still reach the listener that loaded it.
            shownAd = new FacebookNativeAd(nativeAd);
            shownAd.render(adContainer);
        } else {
            ViewUtils.addView(adContainer, activity.nativeExpressAdView());
        }
        return adContainer;
    }

    @Override
    public void onDestroyView() {
        if (shownAd != null) {
            shownAd.unregisterView();
            shownAd = null;
        }
        // Frees the native express view, so another screen can show it.
        ((ViewGroup) getView()).removeAllViews();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((NativeAdActivity) getActivity()).onNativeAdFragmentDestroyed();
    }

    /**
     * The activity that holds the ads this fragment shows.
     */
    public interface NativeAdActivity {
        @Nullable
        NativeAd nativeAd();

        @Nullable
        NativeExpressAdView nativeExpressAdView();

        void onNativeAdFragmentDestroyed();
    }
}
