package com.tools.screenshot.home.ui.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;

import com.facebook.ads.NativeAd;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.DividerDrawerItem;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.tools.screenshot.R;
import com.tools.screenshot.ads.AdsManager;
import com.tools.screenshot.ads.AdsModule;
import com.tools.screenshot.ads.nativeads.FacebookNativeAd;
import com.tools.screenshot.billing.IsPremiumUser;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

/**
 * Fills the home screen's drawer: the images and videos pages, then one item per screen of the
 * app, the record item only where recording is possible. A picked item is handed to the activity
 * once the drawer has taken the click. Free users may see a native ad below the items.
 */
public class DrawerPresenter implements AdsManager.Listener {

    @Inject @Nullable @Named(AdsModule.MANAGER_HOME_DRAWER) AdsManager adsManager;
    @Inject @IsPremiumUser boolean isPremiumUser;
    @Inject @Named("RECORD_STATUS") boolean canRecord;
    @Nullable private FrameLayout adContainer;

    Drawer build(@NonNull HomeActivity activity, @NonNull Toolbar toolbar, @Nullable Bundle savedInstanceState) {
        final List<IDrawerItem> items = new ArrayList<>();
        items.add(item(R.id.drawer_item_type_images, R.string.images).withSelectable(true));
        items.add(item(R.id.drawer_item_type_videos, R.string.videos).withSelectable(true));
        items.add(item(R.id.drawer_item_type_web_capture, R.string.web_capture));
        if (canRecord) {
            items.add(item(R.id.drawer_item_type_record, R.string.record));
        }
        items.add(item(R.id.drawer_item_type_triggers, R.string.triggers));
        items.add(item(R.id.drawer_item_type_settings, R.string.settings));
        items.add(new DividerDrawerItem());
        items.add(item(R.id.drawer_item_type_translate, R.string.translate));
        items.add(item(R.id.drawer_item_type_other_apps, R.string.other_apps));
        items.add(item(R.id.drawer_item_type_rate, R.string.rate_title));
        items.add(item(R.id.drawer_item_type_share, R.string.share_app));

        final DrawerBuilder builder = new DrawerBuilder()
                .withActivity(activity)
                .withToolbar(toolbar)
                .addDrawerItems(items.toArray(new IDrawerItem[items.size()]))
                .withOnDrawerItemClickListener((view, position, item) -> {
                    // posted, so the drawer closes before the item's screen opens
                    toolbar.post(SelectDrawerItemRunnable.create(activity, item));
                    return false;
                })
                .withSavedInstance(savedInstanceState);
        if (adsManager != null && !isPremiumUser) {
            adContainer = new FrameLayout(activity);
            builder.withStickyFooter(adContainer);
            adsManager.setListener(this);
            adsManager.loadAd();
        }
        return builder.build();
    }

    /**
     * Only the pages stay selected; the other items open a screen or a dialog over the page.
     */
    private static PrimaryDrawerItem item(int id, @StringRes int name) {
        return new PrimaryDrawerItem().withIdentifier(id).withName(name).withSelectable(false);
    }

    void destroy() {
        if (adsManager != null) {
            adsManager.destroy();
        }
    }

    @Override
    public void onAdLoaded(@NonNull Object ad) {
        if (ad instanceof NativeAd && adContainer != null) {
            new FacebookNativeAd((NativeAd) ad).render(adContainer);
        }
    }

    @Override
    public void onAdFailedToLoad(@Nullable Object ad) {
        Timber.d("no drawer ad");
    }

    @Override
    public void onAdClicked(@NonNull Object ad) {
        Timber.d("drawer ad clicked");
    }
}
