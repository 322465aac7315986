/*
 * Presenter for the video player screen, holding its VideoPlayerView only weakly. Its
 * package-private fields are filled by VideoPlayerActivityPresenter_MembersInjector and shared
 * with small helper classes that read and update them. The five delegating methods create one of
 * those helpers and run it at once, on the calling thread. As a MediaPlayer listener it starts and
 * positions playback once the player is prepared, and on completion it offers an interstitial ad
 * unless one was already shown.
 */
package com.tools.screenshot.player;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.MediaController;
import android.widget.VideoView;

import bolts.Task;

import com.google.android.gms.ads.InterstitialAd;
import com.tools.screenshot.ads.AdsManager;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.domainmodel.MediaMetadataRetrieverWrapper;
import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.helpers.video.VideoActionHandler;
import com.tools.screenshot.navigation.Navigator;
import com.tools.screenshot.utils.IntentUtils;

import java.lang.ref.WeakReference;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

final class VideoPlayerActivityPresenter implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, AdsManager.Listener {

    @Inject
    Analytics analytics;
    @Inject
    VideoActionHandler videoActionHandler;
    @Inject
    MediaMetadataRetrieverWrapper metadataRetriever;
    @Inject
    DomainModel domainModel;
    @Inject
    @Named("MANAGER_PLAYER")
    @Nullable
    AdsManager adsManager;
    @Inject
    Navigator navigator;

    @SuppressWarnings("WeakerAccess")
    final WeakReference<VideoPlayerView> view;
    /**
     * Set to true by InterstitialAdClickListener after it shows an ad; from then on onCompletion
     * stops asking the user to watch one.
     */
    boolean adShown = false;
    /**
     * Tri-state: null or true lets onPrepared start playback, and only false keeps the player
     * paused.
     */
    Boolean autoPlay = null;
    int seekPosition = -1; // -1 means no seek position saved

    /**
     * Must be assigned before onPrepared runs, which calls show() on it without a null check.
     */
    MediaController mediaController;

    VideoPlayerActivityPresenter(VideoPlayerView view) {
        this.view = new WeakReference<>(view);
    }

    static void shareVideo(@NonNull Context context, @NonNull Uri videoUri) {
        Intent intent = IntentUtils.getShareVideoIntent(context, videoUri, null);
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Stores the playback position and whether the video was playing under the keys STATE_POSITION
     * and STATE_PLAYING.
     */
    static void saveState(Bundle state, VideoView videoView) {
        state.putInt("STATE_POSITION", videoView.getCurrentPosition());
        state.putBoolean("STATE_PLAYING", videoView.isPlaying());
    }

    void onVideoLoaded(Task<Video> task, Context context) throws Exception {
        VideoLoadContinuation.create(this, context).then(task);
    }

    /**
     * Reuses the click listener with a null view, which it never reads, so the ad is shown only if
     * it is loaded.
     */
    void showVideoAd() {
        InterstitialAdClickListener.create(this).onClick(null);
    }

    Image saveFrame(int frameTime) throws Exception {
        return SaveFrameCallable.create(this, frameTime).call();
    }

    void onFrameCaptured(Task<Image> task) throws Exception {
        FrameSavedContinuation.create(this).then(task);
    }

    /**
     * The outcome as TaskExecutorDialog.createBooleanResult wraps it.
     */
    Object deleteVideo(Uri uri) throws Exception {
        return DeleteVideoCallable.create(this, uri).call();
    }

    @Override
    public void onAdFailedToLoad(@Nullable Object ad) {

    }

    @Override
    public void onAdLoaded(@NonNull Object ad) {

    }

    @Override
    public void onAdClicked(@NonNull Object ad) {

    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Asks the user only when no ad has been shown yet, an ad is loaded and the view still
        // exists; every other case just logs.
        if (adShown) {
            Timber.d("ad already shown to user");
        } else {
            AdsManager manager = this.adsManager;
            InterstitialAd interstitialAd = manager != null ? manager.getInterstitialAd() : null;
            if (interstitialAd != null && interstitialAd.isLoaded()) {

                VideoPlayerView view = this.view.get();
                if (view == null) {
                    Timber.d("video player fragment view got GC'ed");
                } else {
                    view.askUserToWatchVideoAd();
                }

            } else {
                Timber.d("interstitial ad is null or not laoded");
            }
        }

    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        if (view.get() != null) {
            view.get().showHideProgressBar(false);

            // Example: autoPlay false and seekPosition 4000 skip start() but still seek to 4000
            // and show the controller, leaving playback paused at that point.
            if (autoPlay == null // didn't get a corresponding value
                    || autoPlay) { // had value and its true
                mediaPlayer.start();
            }

            if (seekPosition != -1) {
                mediaPlayer.seekTo(seekPosition);
            }

            mediaController.show();
        }

    }
}
