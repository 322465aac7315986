/*
 * Loads ads by walking a fallback chain of steps posted to a Handler: a Facebook native ad, then
 * an AdMob interstitial, then a native express view, then a banner AdView. Any ad the manager was
 * not given is skipped. Each step either starts a load whose failure posts the next step, or posts
 * the next step at once when its ad is absent. A successful load is reported to a weakly held
 * Listener and posts nothing further, except that closing the interstitial or native express ad
 * moves on to the banner. pause, resume and destroy pass lifecycle events to the view-based ads,
 * and destroy also drops any steps still queued.
 */
package com.tools.screenshot.ads;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.tools.screenshot.ads.utils.FacebookAdUtils;
import com.tools.screenshot.ads.utils.GoogleAdUtils;
import com.tools.screenshot.analytics.Analytics;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Serves as the Facebook AdListener for the native ad, attached to it in step 1 of the handler.
 */
public class AdsManager implements AdListener {
    /**
     * These fields are package-visible and read by AdsHandler, which drives the chain from the
     * manager's state.
     */
    final Analytics analytics;
    /**
     * Created by loadAd and null before then; destroy clears its queue only when it exists.
     */
    AdsHandler handler;
    @Nullable
    InterstitialAd interstitialAd;
    @Nullable
    NativeExpressAdView nativeExpressAdView;
    @Nullable
    AdView adView;
    @Nullable
    private WeakReference<Listener> listenerRef;
    @Nullable
    private NativeAd nativeAd;

    public AdsManager(@NonNull final Analytics analytics, @Nullable final NativeAd nativeAd, @Nullable final InterstitialAd interstitialAd) {
        this(analytics, nativeAd, interstitialAd, null);
    }

    public AdsManager(@NonNull final Analytics analytics, @Nullable final NativeAd nativeAd, @Nullable final InterstitialAd interstitialAd, @Nullable final AdView adView) {
        this.analytics = analytics;
        this.nativeAd = nativeAd;
        this.interstitialAd = interstitialAd;
        // No constructor takes a native express view; while this field stays null, step 3 posts
        // step 4 at once.
        this.nativeExpressAdView = null;
        this.adView = adView;
    }

    public AdsManager(@NonNull final Analytics analytics, @Nullable final AdView adView) {
        this(analytics, null, null, adView);
    }

    public AdsManager(@NonNull final Analytics analytics, @Nullable final InterstitialAd interstitialAd) {
        this(analytics, null, interstitialAd, null);
    }

    /**
     * Forwards the event only while a listener is set and still reachable; otherwise the event is
     * just logged.
     */
    final void notifyAdLoaded(final Object ad) {
        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().onAdLoaded(ad);
        }
        Timber.d("any ad loaded");
    }

    final void notifyAdLoadFailed(final Object ad) {
        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().onAdFailedToLoad(ad);
        }
        Timber.d("any ad load failed");
    }

    /**
     * Only the native, native express and banner ads are destroyed; the interstitial is left
     * alone. A banner destroy failure is logged and swallowed. Steps of loadAd still queued are
     * dropped.
     */
    public void destroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (nativeExpressAdView != null) {
            nativeExpressAdView.destroy();
        }
        if (adView != null) {
            try {
                adView.destroy();
            } catch (Exception e) {
                Timber.d(e);
            }
        }
    }

    @Nullable
    public InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    @Nullable
    public NativeAd getNativeAd() {
        return nativeAd;
    }

    @Nullable
    public NativeExpressAdView getNativeExpressAdView() {
        return nativeExpressAdView;
    }

    @UiThread
    public void loadAd() {
        // Each call replaces any earlier handler. Handler's no-argument constructor binds to the
        // calling thread's Looper, so the steps run on the UI thread.
        handler = new AdsHandler(this);
        // Step 1 runs after a 500 ms delay; the toMillis conversion leaves 500 unchanged.
        handler.sendEmptyMessageDelayed(1, TimeUnit.MILLISECONDS.toMillis(500));
        Timber.d("loading ad");
    }

    @Override
    public void onAdClicked(final Ad ad) {
        // Reports nativeAd, not the ad argument; the click is logged with or without a listener.
        if (nativeAd != null) {
            if (listenerRef != null && listenerRef.get() != null) {
                listenerRef.get().onAdClicked(nativeAd);
            }
            analytics.logAdClick("facebook", nativeAd.getPlacementId());
        }

    }

    @Override
    public void onAdLoaded(final Ad ad) {
        // Reports nativeAd rather than the ad argument and posts no further step, so a loaded
        // native ad ends the chain.
        notifyAdLoaded(nativeAd);
    }

    @Override
    public void onError(final Ad ad, final AdError error) {
        // Reacts only when a native ad exists. The handler is set at this point, because this
        // listener is only attached in step 1, which runs on that handler.
        if (nativeAd != null) {
            Timber.d("failed to load facebook ad=%s", nativeAd.getPlacementId());
            notifyAdLoadFailed(nativeAd);
            analytics.logAdLoadFailure("facebook", nativeAd.getPlacementId());
            // load next
            handler.sendEmptyMessage(2);
        }
    }

    public void pause() {
        if (nativeExpressAdView != null) {
            nativeExpressAdView.pause();
        }
        if (adView != null) {
            adView.pause();
        }
    }

    public void resume() {
        if (nativeExpressAdView != null) {
            nativeExpressAdView.resume();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Held weakly, so the caller must keep its own reference to the listener; otherwise callbacks
     * silently stop once it is collected.
     */
    public void setListener(@NonNull final Listener listener) {
        this.listenerRef = new WeakReference<>(listener);
    }

    public interface Listener {
        void onAdClicked(@NonNull final Object ad);

        void onAdFailedToLoad(@Nullable final Object ad);

        void onAdLoaded(@NonNull final Object ad);
    }

    /**
     * Holds the manager weakly so pending steps do not keep it alive; a message that arrives after
     * the manager is collected is ignored. Message codes 1 to 4 are the steps of the chain, and
     * any other code does nothing.
     */
    static final class AdsHandler extends Handler {
        private final WeakReference<AdsManager> managerRef;

        AdsHandler(@NonNull final AdsManager manager) {
            this.managerRef = new WeakReference<>(manager);
        }

        @Override
        public final void handleMessage(final Message msg) {
            super.handleMessage(msg);
            final AdsManager manager = managerRef.get();
            if (manager != null) {
                switch (msg.what) {
                    // Step 1 loads the Facebook native ad with the manager as its listener, whose
                    // onError posts step 2. With no native ad, it goes straight to step 2.
                    case 1:
                        // facebook loader
                        if (manager.nativeAd != null) {
                            manager.nativeAd.setAdListener(manager);
                            FacebookAdUtils.loadAd(manager.nativeAd);
                        } else {
                            manager.handler.sendEmptyMessage(2);
                        }
                        break;
                    case 2:
                        // admob loader
                        if (manager.interstitialAd == null) {
                            manager.handler.sendEmptyMessage(3);
                        } else {
                            final com.google.android.gms.ads.AdListener listener = new com.google.android.gms.ads.AdListener() {
                                @Override
                                public void onAdClosed() {
                                    manager.handler.sendEmptyMessage(4);
                                }

                                @Override
                                public void onAdFailedToLoad(final int errorCode) {
                                    final String errorString = GoogleAdUtils.getAdErrorString(errorCode);
                                    Timber.d(errorString);
                                    manager.handler.sendEmptyMessage(3);
                                }

                                @Override
                                public void onAdLeftApplication() {
                                    if (manager.interstitialAd == null) {
                                        Timber.e("NULL Admob ??");
                                    } else {
                                        // Leaving the app after a tap is what gets logged as an ad
                                        // click.
                                        manager.analytics.logAdClick("admob", manager.interstitialAd.getAdUnitId());
                                    }
                                }

                                @Override
                                public void onAdLoaded() {
                                    if (manager.interstitialAd == null) {
                                        Timber.e("NULL Admob ??");
                                    } else {
                                        // No step is posted, so the chain pauses here until the
                                        // interstitial is closed.
                                        manager.notifyAdLoaded(manager.interstitialAd);
                                    }
                                }
                            };
                            manager.interstitialAd.setAdListener(listener);
                            manager.interstitialAd.loadAd(GoogleAdUtils.createAdRequestBuilder().build());
                        }
                        break;
                    case 3:
                        // native express ad
                        if (manager.nativeExpressAdView == null) {
                            manager.handler.sendEmptyMessage(4);
                        } else {
                            final com.google.android.gms.ads.AdListener listener = new com.google.android.gms.ads.AdListener() {
                                @Override
                                public void onAdClosed() {
                                    manager.handler.sendEmptyMessage(4);
                                }

                                @Override
                                public void onAdFailedToLoad(final int errorCode) {
                                    final String errorString = GoogleAdUtils.getAdErrorString(errorCode);
                                    Timber.d(errorString);
                                    manager.handler.sendEmptyMessage(4);
                                }

                                @Override
                                public void onAdLeftApplication() {
                                    if (manager.nativeExpressAdView == null) {
                                        Timber.e("NULL Admob ??");
                                    } else {
                                        manager.analytics.logAdClick("admob", manager.nativeExpressAdView.getAdUnitId());
                                    }
                                }

                                @Override
                                public void onAdLoaded() {
                                    if (manager.nativeExpressAdView == null) {
                                        Timber.e("NULL admob ??");
                                    } else {
                                        manager.notifyAdLoaded(manager.nativeExpressAdView);
                                    }
                                }
                            };
                            manager.nativeExpressAdView.setAdListener(listener);
                            // Wrapped so that an exception from loadAd is logged and turned into a
                            // move to the banner step instead of escaping handleMessage.
                            try {
                                manager.nativeExpressAdView.loadAd(GoogleAdUtils.createAdRequestBuilder().build());
                            } catch (Exception e) {
                                Timber.e(e);
                                manager.handler.sendEmptyMessage(4);
                            }
                        }
                        break;
                    case 4:
                        // adview
                        if (manager.adView != null) {
                            final com.google.android.gms.ads.AdListener listener = new com.google.android.gms.ads.AdListener() {
                                @Override
                                public void onAdFailedToLoad(final int errorCode) {
                                    final String errorString = GoogleAdUtils.getAdErrorString(errorCode);
                                    Timber.d(errorString);
                                }

                                @Override
                                public void onAdLeftApplication() {
                                    if (manager.adView == null) {
                                        Timber.e("NULL admob ??");
                                    } else {
                                        manager.analytics.logAdClick("admob", manager.adView.getAdUnitId());
                                    }
                                }

                                @Override
                                public void onAdLoaded() {
                                    if (manager.adView == null) {
                                        Timber.e("NULL admob ??");
                                    } else {
                                        manager.notifyAdLoaded(manager.adView);
                                    }
                                }
                            };
                            manager.adView.setAdListener(listener);
                            // An exception from loadAd is logged and swallowed, which ends the
                            // chain.
                            try {
                                manager.adView.loadAd(GoogleAdUtils.createAdRequestBuilder().build());
                            } catch (Exception e) {
                                Timber.e(e);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
