/*
 * Supplies the ad objects that screens inject through Dagger: AdMob banners, Facebook native ads
 * and an AdFactory, plus one AdsManager per screen that bundles Analytics with that screen's ads.
 * Each ad is bound under a @Named string, and an AdsManager provider receives its ads by repeating
 * that string on its parameters. The premium flag therefore reaches a manager in one of two ways:
 * through a null ad, or through the manager's own flag test. The ad builders that are instance
 * methods read the activity field, which only the Activity constructor sets; createAdFactory alone
 * falls back to the injected Context.
 */
package com.tools.screenshot.ads;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.tools.screenshot.ads.nativeads.AppNativeAd;
import com.tools.screenshot.ads.nativeads.FacebookNativeAd;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.billing.IsPremiumUser;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class AdsModule
{
    public static final String MANAGER_IMAGES = "MANAGER_IMAGES";
    public static final String MANAGER_VIDEOS = "MANAGER_VIDEOS";
    public static final String MANAGER_PLAYER = "MANAGER_PLAYER";

    public static final String MANAGER_IMAGE_SLIDER = "MANAGER_IMAGE_SLIDER";
    public static final String MANAGER_TRIGGERS = "MANAGER_TRIGGERS";
    public static final String MANAGER_HOME_DRAWER = "MANAGER_HOME_DRAWER";

    public static final String MANAGER_TRIMMER = "MANAGER_TRIMMER";
    public static final String MANAGER_MERGER = "MANAGER_MERGER";
    public static final String MANAGER_CROPPER = "MANAGER_CROPPER";
    public static final String MANAGER_CANVAS = "MANAGER_CANVAS";
    public static final String MANAGER_STICKERS = "MANAGER_STICKERS";
    public static final String MANAGER_FILTERS = "MANAGER_FILTERS";
    public static final String MANAGER_BROWSER = "MANAGER_BROWSER";
    public static final String MANAGER_SETTINGS = "MANAGER_SETTINGS";

    /**
     * Host activity, or null after the no-argument constructor. Banners and interstitials are
     * built on its application context, and native ads on the activity itself.
     */
    private Activity activity;

    /**
     * Leaves activity null. createAdFactory then uses the injected Context, while the other
     * instance builders read activity directly.
     */
    public AdsModule()
    {

    }

    public AdsModule(@NonNull Activity activity)
    {
        this.activity = activity;
    }

    /**
     * Returns a banner that is configured but not loaded. SMART_BANNER makes its width follow the
     * screen width and its height depend on the device.
     */
    private AdView createAdView(String unitId)
    {
        AdView adView = new AdView(activity.getApplicationContext());

        adView.setAdUnitId(unitId);
        adView.setAdSize(AdSize.SMART_BANNER);

        return adView;
    }

    @Provides
    @Nullable
    @Named(MANAGER_IMAGES)
    static AdsManager createImagesAdsManager(Analytics analytics, @Named("YOUR_ADMOB_AD_UNIT_ID_IMAGES_BANNER") @Nullable AdView adView)
    {
        return adView == null ? null : new AdsManager(analytics, adView);
    }

    /**
     * Same rule as the images manager, bound to the videos banner key.
     */
    @Provides
    @Nullable
    @Named(MANAGER_VIDEOS)
    static AdsManager createVideosAdsManager(Analytics analytics, @Named("YOUR_ADMOB_AD_UNIT_ID_VIDEOS_BANNER") @Nullable AdView adView)
    {
        return adView == null ? null : new AdsManager(analytics, adView);
    }

    @Provides
    @Nullable
    @Named(MANAGER_PLAYER)
    static AdsManager createPlayerAdsManager(Analytics analytics, @Named("YOUR_ADMOB_AD_UNIT_ID_PLAYER_INTERSTITIAL") @Nullable InterstitialAd interstitialAd)
    {
        return interstitialAd == null ? null : new AdsManager(analytics, interstitialAd);
    }

    /**
     * Tests the premium flag rather than its ads, so a free user gets a manager even when some ads
     * are null. For example, isPremiumUser=false with a null native ad still builds one. The
     * constructor order is native, interstitial, banner.
     */
    @Provides
    @Nullable
    @Named(MANAGER_IMAGE_SLIDER)
    static AdsManager createImageSliderAdsManager(@IsPremiumUser boolean isPremiumUser, Analytics analytics
        , @Named("YOUR_ADMOB_AD_UNIT_ID_IMAGE_SLIDER_BANNER") @Nullable AdView adView
        , @Named("YOUR_ADMOB_AD_UNIT_ID_IMAGE_SLIDER_INTERSTITIAL") @Nullable InterstitialAd interstitialAd
        , @Named("YOUR_FB_PLACEMENT_ID_IMAGE_SLIDER") @Nullable NativeAd nativeAd)
    {
        return isPremiumUser ? null : new AdsManager(analytics, nativeAd, interstitialAd, adView);
    }

    /**
     * Same flag test with two ads, passed as native then interstitial.
     */
    @Provides
    @Nullable
    @Named(MANAGER_TRIGGERS)
    static AdsManager createTriggersAdsManager(@IsPremiumUser boolean isPremiumUser, Analytics analytics
        , @Named("YOUR_FB_PLACEMENT_ID_TRIGGERS") @Nullable NativeAd nativeAd
        , @Named("YOUR_ADMOB_AD_UNIT_ID_TRIGGERS_INTERSTITIAL") @Nullable InterstitialAd interstitialAd)
    {
        return isPremiumUser ? null : new AdsManager(analytics, nativeAd, interstitialAd);
    }

    /**
     * From here through the browser manager, each editing screen follows the player manager's
     * rule: one named interstitial in, and null out when that interstitial is null.
     */
    @Provides
    @Nullable
    @Named(MANAGER_TRIMMER)
    static AdsManager createTrimmerAdsManager(Analytics analytics, @Named("YOUR_ADMOB_AD_UNIT_ID_TRIMMER_INTERSTITIAL") @Nullable InterstitialAd interstitialAd)
    {
        return interstitialAd == null ? null : new AdsManager(analytics, interstitialAd);
    }

    @Provides
    @Nullable
    @Named(MANAGER_MERGER)
    static AdsManager createMergerAdsManager(Analytics analytics, @Named("YOUR_ADMOB_AD_UNIT_ID_MERGER_INTERSTITIAL") @Nullable InterstitialAd interstitialAd)
    {
        return interstitialAd == null ? null : new AdsManager(analytics, interstitialAd);
    }

    @Provides
    @Nullable
    @Named(MANAGER_CROPPER)
    static AdsManager createCropperAdsManager(Analytics analytics, @Named("YOUR_ADMOB_AD_UNIT_ID_CROPPER_INTERSTITIAL") @Nullable InterstitialAd interstitialAd)
    {
        return interstitialAd == null ? null : new AdsManager(analytics, interstitialAd);
    }

    @Provides
    @Nullable
    @Named(MANAGER_CANVAS)
    static AdsManager createCanvasAdsManager(Analytics analytics, @Named("YOUR_ADMOB_AD_UNIT_ID_CANVAS_INTERSTITIAL") @Nullable InterstitialAd interstitialAd)
    {
        return interstitialAd == null ? null : new AdsManager(analytics, interstitialAd);
    }

    @Provides
    @Nullable
    @Named(MANAGER_STICKERS)
    static AdsManager createStickersAdsManager(Analytics analytics, @Named("YOUR_ADMOB_AD_UNIT_ID_STICKERS_INTERSTITIAL") @Nullable InterstitialAd interstitialAd)
    {
        return interstitialAd == null ? null : new AdsManager(analytics, interstitialAd);
    }

    @Provides
    @Nullable
    @Named(MANAGER_FILTERS)
    static AdsManager createFiltersAdsManager(Analytics analytics, @Named("YOUR_ADMOB_AD_UNIT_ID_FILTERS_INTERSTITIAL") @Nullable InterstitialAd interstitialAd)
    {
        return interstitialAd == null ? null : new AdsManager(analytics, interstitialAd);
    }

    @Provides
    @Nullable
    @Named(MANAGER_BROWSER)
    static AdsManager createBrowserAdsManager(Analytics analytics, @Named("YOUR_ADMOB_AD_UNIT_ID_BROWSER_INTERSTITIAL") @Nullable InterstitialAd interstitialAd)
    {
        return interstitialAd == null ? null : new AdsManager(analytics, interstitialAd);
    }

    @Provides
    @Nullable
    @Singleton
    final AdFactory createAdFactory(Context context, @IsPremiumUser boolean isPremiumUser)
    {
        // The activity is preferred as the factory's context; the injected Context is used only
        // when the module has no activity.
        return isPremiumUser ? null : new DefaultAdFactory(activity == null ? context : activity);
    }

    @Provides
    @Nullable
    @Named("YOUR_FB_PLACEMENT_ID_TRIGGERS")
    final NativeAd createTriggersNativeAd(@IsPremiumUser boolean isPremiumUser)
    {
        return isPremiumUser ? null : new NativeAd(activity, "YOUR_FB_PLACEMENT_ID_TRIGGERS");
    }

    /**
     * Static, so it takes the injected Context instead of activity. It yields null when the user
     * is premium or the recording status is false; for example, isPremiumUser=false with
     * recordStatus=false gives null. Otherwise it wraps the NativeAd in FacebookNativeAd to fit
     * the AppNativeAd type.
     */
    @Provides
    @Nullable
    @Named("YOUR_FB_PLACEMENT_ID_OVERLAY_TRIGGER")
    static AppNativeAd createRecordNativeAd(Context context, @IsPremiumUser boolean isPremiumUser, @Named("RECORD_STATUS") boolean recordStatus)
    {
        return isPremiumUser || !recordStatus ? null : new FacebookNativeAd(new NativeAd(context, "YOUR_FB_PLACEMENT_ID_OVERLAY_TRIGGER"));
    }

    @Nullable
    final InterstitialAd createInterstitialAd(boolean isPremiumUser, String unitId)
    {
        InterstitialAd interstitialAd = null;

        if (!isPremiumUser)
        {
            // Reads activity, so this needs a module built with the Activity constructor.
            interstitialAd = new InterstitialAd(activity.getApplicationContext());
            interstitialAd.setAdUnitId(unitId);
        }

        return interstitialAd;
    }

    /**
     * Banner behind MANAGER_IMAGES; returning null for premium users is what makes
     * createImagesAdsManager return null.
     */
    @Provides
    @Nullable
    @Named("YOUR_ADMOB_AD_UNIT_ID_IMAGES_BANNER")
    final AdView createImagesAdView(@IsPremiumUser boolean isPremiumUser)
    {
        return isPremiumUser ? null : createAdView("YOUR_ADMOB_AD_UNIT_ID_IMAGES_BANNER");
    }

    @Provides
    @Nullable
    @Named("YOUR_ADMOB_AD_UNIT_ID_VIDEOS_BANNER")
    final AdView createVideosAdView(@IsPremiumUser boolean isPremiumUser)
    {
        return isPremiumUser ? null : createAdView("YOUR_ADMOB_AD_UNIT_ID_VIDEOS_BANNER");
    }

    /**
     * The image slider manager does not null-check this banner; for premium users it returns null
     * through its own flag test instead.
     */
    @Provides
    @Nullable
    @Named("YOUR_ADMOB_AD_UNIT_ID_IMAGE_SLIDER_BANNER")
    final AdView createImageSliderAdView(@IsPremiumUser boolean isPremiumUser)
    {
        return isPremiumUser ? null : createAdView("YOUR_ADMOB_AD_UNIT_ID_IMAGE_SLIDER_BANNER");
    }

    /**
     * Each numbered native ad builder below returns null for premium users and otherwise an
     * unloaded NativeAd on the activity. Method names count in declaration order and differ from
     * the key numbers: createNativeAdFive serves YOUR_FB_PLACEMENT_ID_4, and createNativeAdTwelve
     * serves YOUR_FB_PLACEMENT_ID_10.
     */
    @Provides
    @Nullable
    @Named("YOUR_FB_PLACEMENT_ID_1")
    final NativeAd createNativeAdOne(@IsPremiumUser boolean isPremiumUser)
    {
        return isPremiumUser ? null : new NativeAd(activity, "YOUR_FB_PLACEMENT_ID_1");
    }

    @Provides
    @Nullable
    @Named("YOUR_FB_PLACEMENT_ID_2")
    final NativeAd createNativeAdTwo(@IsPremiumUser boolean isPremiumUser)
    {
        return isPremiumUser ? null : new NativeAd(activity, "YOUR_FB_PLACEMENT_ID_2");
    }

    @Provides
    @Nullable
    @Named("YOUR_FB_PLACEMENT_ID_3")
    final NativeAd createNativeAdThree(@IsPremiumUser boolean isPremiumUser)
    {
        return isPremiumUser ? null : new NativeAd(activity, "YOUR_FB_PLACEMENT_ID_3");
    }

    /**
     * Keyed to the widget activity placement, whose string is also published as
     * PLACEMENT_ID_WIDGET_ACTIVITY.
     */
    @Provides
    @Nullable
    @Named("YOUR_FB_PLACEMENT_ID_WIDGET_ACTIVITY")
    final NativeAd createNativeAdFour(@IsPremiumUser boolean isPremiumUser)
    {
        return isPremiumUser ? null : new NativeAd(activity, "YOUR_FB_PLACEMENT_ID_WIDGET_ACTIVITY");
    }

    @Provides
    @Nullable
    @Named("YOUR_FB_PLACEMENT_ID_4")
    final NativeAd createNativeAdFive(@IsPremiumUser boolean isPremiumUser)
    {
        return isPremiumUser ? null : new NativeAd(activity, "YOUR_FB_PLACEMENT_ID_4");
    }

    @Provides
    @Nullable
    @Named("YOUR_FB_PLACEMENT_ID_5")
    final NativeAd createNativeAdSix(@IsPremiumUser boolean isPremiumUser)
    {
        return isPremiumUser ? null : new NativeAd(activity, "YOUR_FB_PLACEMENT_ID_5");
    }

    @Provides
    @Nullable
    @Named("YOUR_FB_PLACEMENT_ID_6")
    final NativeAd createNativeAdSeven(@IsPremiumUser boolean isPremiumUser)
    {
        return isPremiumUser ? null : new NativeAd(activity, "YOUR_FB_PLACEMENT_ID_6");
    }

    @Provides
    @Nullable
    @Named("YOUR_FB_PLACEMENT_ID_7")
    final NativeAd createNativeAdEight(@IsPremiumUser boolean isPremiumUser)
    {
        return isPremiumUser ? null : new NativeAd(activity, "YOUR_FB_PLACEMENT_ID_7");
    }

    @Provides
    @Nullable
    @Named("YOUR_FB_PLACEMENT_ID_8")
    final NativeAd createNativeAdNine(@IsPremiumUser boolean isPremiumUser)
    {
        return isPremiumUser ? null : new NativeAd(activity, "YOUR_FB_PLACEMENT_ID_8");
    }

    @Provides
    @Nullable
    @Named("YOUR_FB_PLACEMENT_ID_9")
    final NativeAd createNativeAdTen(@IsPremiumUser boolean isPremiumUser)
    {
        return isPremiumUser ? null : new NativeAd(activity, "YOUR_FB_PLACEMENT_ID_9");
    }

    /**
     * Supplies the native ad parameter of the image slider manager.
     */
    @Provides
    @Nullable
    @Named("YOUR_FB_PLACEMENT_ID_IMAGE_SLIDER")
    final NativeAd createNativeAdEleven(@IsPremiumUser boolean isPremiumUser)
    {
        return isPremiumUser ? null : new NativeAd(activity, "YOUR_FB_PLACEMENT_ID_IMAGE_SLIDER");
    }

    @Provides
    @Nullable
    @Named("YOUR_FB_PLACEMENT_ID_10")
    final NativeAd createNativeAdTwelve(@IsPremiumUser boolean isPremiumUser)
    {
        return isPremiumUser ? null : new NativeAd(activity, "YOUR_FB_PLACEMENT_ID_10");
    }

    @Provides
    @Nullable
    @Named("YOUR_FB_PLACEMENT_ID_11")
    final NativeAd createNativeAdThirteen(@IsPremiumUser boolean isPremiumUser)
    {
        return isPremiumUser ? null : new NativeAd(activity, "YOUR_FB_PLACEMENT_ID_11");
    }

    /**
     * Equal to the overlay trigger key and placement id used by createRecordNativeAd; changing one
     * without the others splits them.
     */
    public static final String PLACEMENT_ID_OVERLAY_TRIGGER = "YOUR_FB_PLACEMENT_ID_OVERLAY_TRIGGER";

    /**
     * Equal to the key and placement id of createNativeAdFour; keep the two in step.
     */
    public static final String PLACEMENT_ID_WIDGET_ACTIVITY = "YOUR_FB_PLACEMENT_ID_WIDGET_ACTIVITY";
}
