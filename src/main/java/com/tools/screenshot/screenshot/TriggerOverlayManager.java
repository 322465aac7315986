/*
 * Floating overlay trigger built on AbstractOverlayManager. A click on its button either toggles a
 * small menu of record, screenshot and ad entries or fires the chosen action directly, and
 * requests are reported through the Listener interface. The constructor registers preference
 * listeners, so changes to size, opacity or theme restyle the icon and switching the overlay
 * preference attaches or detaches it; destroy() removes these listeners and releases the ad. The
 * icon, menu and ad views exist only after createView has run, so the apply methods log an error
 * until then. When an AdFactory is present, a native ad is created up front, shown once loaded,
 * and replaced after the user has clicked it.
 */
package com.tools.screenshot.screenshot;

import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tools.screenshot.R;
import com.tools.screenshot.ads.AdFactory;
import com.tools.screenshot.ads.nativeads.AppNativeAd;
import com.tools.screenshot.notifications.NotificationProvider;
import com.tools.screenshot.preferences.IntPreference;
import com.tools.screenshot.preferences.PreferenceListener;
import com.tools.screenshot.preferences.PreferenceProvider;
import com.tools.screenshot.settings.ui.preferences.ThemeSetting;
import com.tools.screenshot.triggers.preferences.OnOverlayClickPreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonOpacityPreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonPreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonSizePreference;
import com.tools.screenshot.utils.SizeUtils;
import com.tools.screenshot.utils.ViewUtils;
import com.tools.screenshot.widgets.AbstractOverlayManager;

import timber.log.Timber;

final class TriggerOverlayManager extends AbstractOverlayManager implements AppNativeAd.Listener {

    // non-null if we have/can show ads
    // null if we don't want/can't show ads for some reason
    @Nullable private final AdFactory adFactory;
    /**
     * The current ad, which reloadNativeAd replaces after a click. It is null when adFactory is
     * null or when the factory returned no ad.
     */
    @Nullable private AppNativeAd nativeAd;
    // are we allowed to record screen
    private boolean canRecord;
    /**
     * Passed to ThemeSetting to read the primary color used for the icon background.
     */
    @NonNull private final SharedPreferences preferences;
    @NonNull private final OverlayButtonSizePreference sizePreference;
    @NonNull private final OverlayButtonOpacityPreference opacityPreference;
    @NonNull private final IntPreference themePreference;
    /**
     * Its registered listener attaches or detaches the overlay, and attach() rereads its value
     * before showing anything.
     */
    @NonNull final OverlayButtonPreference buttonPreference;
    /**
     * Read on every overlay click when recording is allowed; the stored string selects the ASK_ME,
     * RECORD or SCREENSHOT branch.
     */
    final OnOverlayClickPreference onClickPreference;
    /**
     * Assigned in createView and null before then, which is why applyTheme, applyIconSize and
     * applyIconOpacity check it first.
     */
    @Nullable private ImageView iconMenu;
    /**
     * Menu container toggled by setMenuVisible; assigned in createView.
     */
    private View menuView;
    /**
     * listener is read at click time, not when the view is built, so a Listener set after
     * createView still receives the call.
     */
    private final View.OnClickListener recordClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onRecord();
            }
        }
    };
    /**
     * Counterpart of the record handler for the menu's screenshot entry, calling onScreenshot.
     */
    private final View.OnClickListener screenshotClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onScreenshot();
            }
        }
    };
    /**
     * Panel holding the rendered ad. NativeAdToggleListener flips its visibility, and
     * setMenuVisible saves and restores it.
     */
    View nativeAdView;

    /**
     * Receiver of record and screenshot requests. Every call site checks it for null, so with no
     * listener set, clicks do nothing.
     */
    @Nullable Listener listener;
    /**
     * Ad panel visibility remembered while the menu is hidden. It starts as GONE, so the first
     * time the menu opens the ad panel stays hidden.
     */
    private int savedNativeAdVisibility = View.GONE;

    TriggerOverlayManager(@NonNull Service service, @NonNull NotificationProvider notificationProvider,
                          @NonNull final OverlayButtonPreference prefOverlay,
                          @NonNull final OverlayButtonOpacityPreference prefOpacity,
                          @NonNull final OverlayButtonSizePreference prefSize,
                          @NonNull final IntPreference prefTheme,
                          @NonNull final SharedPreferences sharedPreferences,
                          @NonNull OnOverlayClickPreference prefOnClick,
                          @Nullable final AdFactory adFactory,
                          final boolean canRecord) {
        super(service, notificationProvider);

        this.preferences = sharedPreferences;
        this.adFactory = adFactory;
        // The ad is only created here, not loaded. createView or reloadNativeAd starts loading it
        // and sets this manager as its listener.
        this.nativeAd = adFactory != null ? adFactory.createOverlayTriggerNativeAd() : null;
        this.canRecord = canRecord;
        this.sizePreference = prefSize;
        this.opacityPreference = prefOpacity;
        this.themePreference = prefTheme;
        this.buttonPreference = prefOverlay;
        this.onClickPreference = prefOnClick;

        // The overlay follows its preferences while it lives; destroy() unregisters these.
        final PreferenceListener<Integer> looksListener = new PreferenceListener<Integer>() {
            @Override
            public void onPreferenceChanged(PreferenceProvider<Integer> preference, Integer value) {
                applyTheme();
                applyIconSize();
                applyIconOpacity();
            }
        };
        prefSize.registerListener(looksListener);
        prefOpacity.registerListener(looksListener);
        prefTheme.registerListener(looksListener);
        prefOverlay.registerListener(new PreferenceListener<Boolean>() {
            @Override
            public void onPreferenceChanged(PreferenceProvider<Boolean> preference, Boolean value) {
                // true calls attach(), which checks the preference again; false detaches.
                if (value) {
                    attach();
                } else {
                    detach();
                }
            }
        });
    }

    /**
     * Runs whenever the overlay is attached or the menu is shown. It swaps in a fresh ad only if
     * the current one was clicked; otherwise it only logs.
     */
    private void refreshNativeAdIfClicked() {
        // refreshing ads since user might have clicked on it
        if (nativeAd != null && nativeAd.isClicked()) {
            reloadNativeAd();
        } else {
            Timber.d("nativeAd=%s is null or not clicked", nativeAd);
        }
    }

    /**
     * Destroys the current ad and asks the factory for another; with no current ad it does
     * nothing, so a null ad stays null.
     */
    private void reloadNativeAd() {
        if (nativeAd != null) {
            // we clicked on ad last time, load new one
            nativeAd.destroy();
            nativeAd = adFactory != null ? adFactory.createOverlayTriggerNativeAd() : null;
            if (nativeAd != null) {
                // The listener is set before loadAd, so onAdLoaded reaches this manager when
                // loading finishes.
                nativeAd.setListener(this);
                nativeAd.loadAd();
            }
        }
    }

    final void applyTheme() {

        if (iconMenu != null) {
            // The color is read from shared preferences on each call, so the theme listener can
            // recolor the icon while the overlay is showing.
            final int color = ThemeSetting.getPrimaryColor(service, preferences);
            ViewUtils.setBackgroundColor(iconMenu, color);
        } else {
            Timber.e("iconMenu is null");
        }
    }

    /**
     * Showing the menu restores the ad panel to its saved visibility and refreshes a clicked ad.
     * Hiding it first saves the panel's visibility and then hides the panel, so a panel that was
     * open comes back open with the menu. Nothing happens until createView has set menuView.
     */
    final void setMenuVisible(boolean visible) {
        if (menuView != null) {
            if (visible) {
                this.menuView.setVisibility(View.VISIBLE);

                if (nativeAdView != null) {
                    nativeAdView.setVisibility(this.savedNativeAdVisibility);
                }

                refreshNativeAdIfClicked();

            } else {
                this.menuView.setVisibility(View.GONE);

                // The visibility is saved before the panel is hidden; reading it afterwards would
                // always store GONE.
                this.savedNativeAdVisibility = nativeAdView.getVisibility();

                if (nativeAdView != null) {
                    nativeAdView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Attaches overlay to screen only when the overlay button preference is enabled.
     */
    @Override
    public final void attach() {

        // The preference is read on each call, so an attach request while the overlay is disabled
        // does nothing.
        if (buttonPreference.get()) {
            refreshNativeAdIfClicked();
            super.attach();
        }
    }

    /**
     * The size preference in dp is converted to pixels and rounded, and the same value is used for
     * width and height so the icon stays square. For example, a conversion result of 95.6 gives 96
     * by 96 pixels.
     */
    final void applyIconSize() {

        if (iconMenu != null) {
            // updating icon size
            final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iconMenu.getLayoutParams();
            layoutParams.width = Math.round(SizeUtils.convertDpToPixel(sizePreference.getInDp(), service));
            layoutParams.height = layoutParams.width;
            iconMenu.setLayoutParams(layoutParams);
        } else {
            Timber.e("iconMenu is null");
        }

    }

    final void applyIconOpacity() {

        if (iconMenu != null) {
            // The preference's opacity value is applied directly as the view's alpha.
            iconMenu.setAlpha(opacityPreference.getOpacity());
        } else {
            Timber.e("iconMenu is null");
        }

    }

    /**
     * Inflates the menu layout, styles the icon, wires the record, screenshot and ad buttons, and
     * then prepares the ad.
     */
    @NonNull
    @Override
    protected final View createView(Context context) {
        final View view = View.inflate(context, R.layout.view_overlay_menu_main, null);

        // finding views
        iconMenu = (ImageView) view.findViewById(R.id.icon_menu);

        // Styling runs only after iconMenu is found; called earlier, the apply methods would only
        // log errors.
        applyTheme();
        applyIconSize();
        applyIconOpacity();

        menuView = view.findViewById(R.id.menu);

        // finding menu items
        final View recordButton = view.findViewById(R.id.record);
        recordButton.setOnClickListener(recordClickListener);

        // setup take screenshot button
        final View screenshotButton = view.findViewById(R.id.screenshot);
        screenshotButton.setOnClickListener(screenshotClickListener);

        // setup ad button
        final View adButton = view.findViewById(R.id.native_ad_icon);
        // The toggle listener reads nativeAdView from this manager at click time, and that field
        // is assigned on the next line.
        adButton.setOnClickListener(NativeAdToggleListener.create(this));

        nativeAdView = view.findViewById(R.id.native_ad);

        // setup native ads if possible
        if (nativeAd != null) {
            // there is some preloaded ad
            if (nativeAd.isLoaded()) {
                // A loaded ad that was already clicked is replaced. An unclicked loaded ad is
                // shown at once by calling onAdLoaded directly, because that method needs menuView
                // and nativeAdView, which exist only from this point.
                if (nativeAd.isClicked()) {
                    // we need new one, user clicked on the ad
                    reloadNativeAd();
                } else {
                    // show preloaded ad
                    onAdLoaded(nativeAd);
                }
            } else {
                // load new one
                nativeAd.setListener(this);
                // An ad that has not loaded yet gets this manager as its listener, so onAdLoaded
                // runs when it finishes.
                nativeAd.loadAd();
            }
        }

        return view;
    }

    @Override
    public final void destroy() {
        // Removes the listeners registered in the constructor, including the overlay preference's,
        // so afterwards the manager no longer attaches or detaches when that preference changes.
        buttonPreference.unregisterListener();
        opacityPreference.unregisterListener();
        sizePreference.unregisterListener();
        themePreference.unregisterListener();

        if (this.nativeAd != null) {
            this.nativeAd.destroy();
        }

        super.destroy();
    }

    @Override
    @NonNull
    protected final String keyPosX() {
        // Distinct keys for this overlay's x and y position, handed to AbstractOverlayManager
        // through keyPosX and keyPosY.
        return "pref_x_pos_overlay_trigger";
    }

    @Override
    @NonNull
    protected final String keyPosY() {
        return "pref_y_pos_overlay_trigger";
    }

    @Override
    public final void onAdClicked(@NonNull AppNativeAd nativeAd) {
        // After a click, the ad view is unregistered and both the panel and the menu's ad button
        // are hidden. The next time the overlay is attached or the menu is shown,
        // refreshNativeAdIfClicked replaces the ad.
        nativeAd.unregisterView();

        this.nativeAdView.setVisibility(View.GONE);

        // hide button from menu

        final View adButton = this.menuView.findViewById(R.id.native_ad_icon);
        adButton.setVisibility(View.GONE);
    }

    /**
     * A failed load is ignored, and no retry is started here.
     */
    @Override
    public final void onAdFailedToLoad(@NonNull AppNativeAd nativeAd) {
    }

    @Override
    public final void onAdLoaded(@NonNull AppNativeAd nativeAd) {
        // show button to open ad container
        final ImageView adIcon = (ImageView) this.menuView.findViewById(R.id.native_ad_icon);
        nativeAd.loadAdIcon(adIcon);
        // The ad button is made visible only once an ad has loaded.
        adIcon.setVisibility(View.VISIBLE);

        // use actual ad container as view container and set its width to device width
        nativeAd.render(this.nativeAdView.findViewById(R.id.native_ad_container));

        final ViewGroup.LayoutParams layoutParams = this.nativeAdView.getLayoutParams();
        // Sets the panel width to the display width in pixels, for example 1080 on a screen 1080
        // pixels wide, so the ad spans the screen whatever the menu's own width.
        layoutParams.width = this.service.getResources().getDisplayMetrics().widthPixels;
        this.nativeAdView.setLayoutParams(layoutParams);
    }


    @Override
    protected final void onViewClicked(View view) {

        // Without recording support the click preference is ignored and every click takes a
        // screenshot.
        if (canRecord) {
            // we support recording for this device
            switch (onClickPreference.get()) {
                case "ASK_ME": {
                    // Toggles the menu, so a visible menu is hidden and a hidden one is shown,
                    // with the ad panel following through setMenuVisible.
                    setMenuVisible(menuView.getVisibility() != View.VISIBLE);
                    break;
                }

                case "RECORD": {
                    if (listener != null) {
                        listener.onRecord();
                    }
                    break;
                }

                case "SCREENSHOT": {
                    if (listener != null) {
                        listener.onScreenshot();
                    }
                    break;
                }

                // Any other stored value makes the click do nothing.
                default: {
                    // do nothing
                    break;
                }
            }
        } else if (listener != null) {
            // we don't support recording, just take screenshot
            listener.onScreenshot();
        }
    }

    /**
     * Implemented by the owner to act on record and screenshot requests, whether they come from
     * the menu or from a direct click on the button.
     */
    public interface Listener {

        void onRecord();

        void onScreenshot();

    }
}
