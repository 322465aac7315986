/*
 * Builds the image slider's AdsManager from the generated Dagger factories, wired as its component
 * does, loads an ad and follows how the load falls through each network. A Timber tree copies
 * every log message into a list, and an anonymous listener collects the ads reported loaded or
 * failed. After one second of main-looper time, only the native ad has been reported as failed and
 * nothing has loaded. The log shows the Facebook failure before two AdMob no-fill messages.
 * Timber's trees are global, so each test removes them afterwards.
 */
package com.tools.screenshot.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.analytics.AnalyticsModule;
import com.tools.screenshot.analytics.AnalyticsModule_AnalyticsFactory;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.application.ApplicationModule_ContextFactory;
import com.tools.screenshot.billing.BillingModule;
import com.tools.screenshot.billing.BillingModule_BillingProcessorFactory;
import com.tools.screenshot.billing.BillingModule_IsPremiumUserFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {

    /**
     * Log messages in the order the planted tree received them; each test instance starts with an
     * empty list.
     */
    private final List<String> log = new ArrayList<>();

    @After
    public void uproot() {
        // Timber keeps planted trees statically, so without this, later tests would keep writing
        // into this instance's list.
        Timber.uprootAll();
    }

    @Test
    public void imageSliderAdsTryEveryNetworkAndEndWithNoAd() {
        Timber.plant(new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, @NonNull String message, Throwable t) {
                log.add(message);
            }
        });
        // Wired as the slider's component does, for a user the billing library finds unpaid.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdsModule adsModule = new AdsModule(activity);
        BillingModule billingModule = new BillingModule();
        // DoubleCheck makes the context provider hand out one instance, as a scoped binding would.
        // isPremiumUser is left unscoped, so each get goes back to the billing module.
        Provider<Context> context = DoubleCheck.provider(ApplicationModule_ContextFactory.create(new ApplicationModule(activity)));
        Provider<Boolean> isPremiumUser = BillingModule_IsPremiumUserFactory.create(billingModule,
                BillingModule_BillingProcessorFactory.create(billingModule, context));
        Provider<Analytics> analytics = DoubleCheck.provider(AnalyticsModule_AnalyticsFactory.create(new AnalyticsModule()));
        // All three ad factories share the module and the premium provider. get() on the manager
        // factory builds the AdsManager with the banner, interstitial and native ad it will try.
        AdsManager adsManager = AdsModule_AdsManagerImageSliderFactory.create(adsModule, isPremiumUser, analytics,
                AdsModule_AdViewImageSliderFactory.create(adsModule, isPremiumUser),
                AdsModule_InterstitialAdImageSliderFactory.create(adsModule, isPremiumUser),
                AdsModule_NativeAdImageSliderFactory.create(adsModule, isPremiumUser)).get();

        final List<Object> loaded = new ArrayList<>();
        final List<Object> failed = new ArrayList<>();
        AdsManager.Listener listener = new AdsManager.Listener() {
            @Override
            public void onAdClicked(@NonNull Object ad) {
            }

            @Override
            public void onAdFailedToLoad(@Nullable Object ad) {
                failed.add(ad);
            }

            @Override
            public void onAdLoaded(@NonNull Object ad) {
                loaded.add(ad);
            }
        };
        // The listener is set before loadAd, so a failure reported during the load is not lost.
        adsManager.setListener(listener);
        adsManager.loadAd();
        // Advances the main looper by one second of its clock, so posted load results and each
        // fallback step run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);

        // Facebook native, then the AdMob interstitial, then (no native express) the banner.
        assertEquals(Arrays.<Object>asList(adsManager.getNativeAd()), failed);
        assertTrue(loaded.isEmpty());
        assertTrue(log.contains("failed to load facebook ad=YOUR_FB_PLACEMENT_ID_IMAGE_SLIDER"));
        // indexOf gives -1 when a message is missing, so the line above first checks that the
        // Facebook failure is present before this ordering is compared.
        assertTrue(log.indexOf("failed to load facebook ad=YOUR_FB_PLACEMENT_ID_IMAGE_SLIDER") < log.indexOf("admob no fill"));
        // One no-fill for the interstitial and one for the banner; nothing else logs this text.
        assertEquals(2, Collections.frequency(log, "admob no fill"));
        // Tears the manager down once the checks are done.
        adsManager.destroy();
    }
}
