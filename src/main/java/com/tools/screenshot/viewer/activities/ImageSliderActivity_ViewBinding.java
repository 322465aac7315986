/*
 * Looks up each view in the given hierarchy, casts it and stores it on the activity, then wires
 * the two ad icons to click handlers; unbind clears those fields and listeners, after which the
 * binding cannot be used again. A missing id or a view of the wrong type makes the constructor
 * throw through Butter Knife's required-view helpers, with the quoted description naming the
 * field.
 */
package com.tools.screenshot.viewer.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tools.screenshot.R;
import com.tools.screenshot.viewer.views.EmptyListView;

/**
 * Binds the slider's views and its two ad icons' click handlers to ImageSliderActivity.
 */
public class ImageSliderActivity_ViewBinding implements Unbinder {
    private ImageSliderActivity target;

    /**
     * Kept so unbind can remove the click listener from the same view the constructor set it on.
     */
    private View iconNativeAdView;

    private View iconInterstitialAdView;

    @UiThread
    public ImageSliderActivity_ViewBinding(final ImageSliderActivity target, View source) {
        this.target = target;

        View view;
        target.emptyListView = Utils.findRequiredViewAsType(source, R.id.view_empty_list, "field 'emptyListView'", EmptyListView.class);
        view = Utils.findRequiredView(source, R.id.icon_native_ad, "field 'iconNativeAd' and method 'showNativeAd'");
        target.iconNativeAd = Utils.castView(view, R.id.icon_native_ad, "field 'iconNativeAd'", ImageView.class);
        iconNativeAdView = view;
        // The debouncing listener ignores a click that arrives before the previous one is done, so
        // a fast double tap calls showNativeAd once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showNativeAd(p0);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.viewGroupRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'viewGroupRoot'", ViewGroup.class);
        target.viewGroupBanner = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'viewGroupBanner'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.icon_interstitial_ad, "field 'iconInterstitialAd' and method 'showInterstitialAd'");
        target.iconInterstitialAd = Utils.castView(view, R.id.icon_interstitial_ad, "field 'iconInterstitialAd'", ImageView.class);
        iconInterstitialAdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showInterstitialAd();
            }
        });
        target.loading = Utils.findRequiredView(source, R.id.view_loading, "field 'loading'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageSliderActivity target = this.target;
        // A second unbind throws here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyListView = null;
        target.iconNativeAd = null;
        target.toolbar = null;
        target.viewPager = null;
        target.viewGroupRoot = null;
        target.viewGroupBanner = null;
        target.iconInterstitialAd = null;
        target.loading = null;

        // The anonymous listeners capture the activity, so they are removed before the view
        // references are dropped.
        iconNativeAdView.setOnClickListener(null);
        iconNativeAdView = null;
        iconInterstitialAdView.setOnClickListener(null);
        iconInterstitialAdView = null;
    }
}
