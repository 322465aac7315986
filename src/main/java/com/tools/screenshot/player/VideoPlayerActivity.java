/*
 * Plays the video whose URI comes as the intent's data, with frame capture, sharing, deletion,
 * trimming and merging in the options menu. onCreate builds a DaggerPlayerComponent for this
 * activity, injects the presenter, starts loading an ad and goes through the permission helper.
 * loadVideo then fetches the video as a bolts Task and hands the result to the presenter on the UI
 * thread. The presenter holds the playback state (media controller, metadata retriever, ads
 * manager) and calls back through the VideoPlayerView methods here. Most of those methods do
 * nothing once ActivityUtils reports the activity inactive.
 */
package com.tools.screenshot.player;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import bolts.Continuation;
import bolts.Task;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tools.screenshot.R;
import com.tools.screenshot.activities.BackNavigableActivity;
import com.tools.screenshot.ads.AdsModule;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.helpers.ui.dialogs.TaskExecutorDialog;
import com.tools.screenshot.utils.ActivityUtils;
import com.tools.screenshot.utils.DrawableUtils;
import com.tools.screenshot.utils.ToastUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

import timber.log.Timber;

@RuntimePermissions
public class VideoPlayerActivity extends BackNavigableActivity implements VideoPlayerView {
    /**
     * These bound views stay null until setContentView and ButterKnife.bind run in onCreate, which
     * never happens when the intent has no URI.
     */
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.video_view)
    VideoView videoView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.image_view)
    ImageView imageView;

    /**
     * Created when the field initializes, before onCreate, so the presenter's reference to this
     * view exists before injection fills its other fields.
     */
    private final VideoPlayerActivityPresenter presenter =
            new VideoPlayerActivityPresenter(this);
    private Uri videoUri;

    /**
     * Called through VideoPlayerPermissionHelper, which runs it only once storage
     * write permission is granted.
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    final void loadVideo(Bundle savedInstanceState) {
        // On recreation, the bundle restores autoPlay and seekPosition. Bundle.getBoolean and
        // getInt return false and 0 when a key is absent.
        presenter.view.get().showHideProgressBar(true);
        if (savedInstanceState != null) {
            presenter.autoPlay = savedInstanceState.getBoolean("STATE_PLAYING");
            presenter.seekPosition = savedInstanceState.getInt("STATE_POSITION");
        }
        // The continuation captures the application context, which outlives this activity, rather
        // than the activity itself.
        Context context = getApplicationContext();
        Continuation continuation = task -> {
            presenter.onVideoLoaded(task, context);
            return null;
        };
        // The continuation runs on Task.UI_THREAD_EXECUTOR, so onVideoLoaded can touch views
        // whether the task failed or succeeded.
        presenter.videoActionHandler.getVideo(this, videoUri)
                .continueWith(continuation, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Asks the user, through a snackbar, whether to watch a video ad.
     */
    @Override
    public void askUserToWatchVideoAd() {
        if (ActivityUtils.isActive(this)) {
            Snackbar.make(coordinatorLayout, R.string.watch_another_video, Snackbar.LENGTH_INDEFINITE)
                    .setAction(android.R.string.yes, view -> presenter.showVideoAd())
                    .show();
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a URI, the activity only shows the failure toast and finishes: no component,
        // layout or ad is set up, and onDestroy's null checks cover that path.
        videoUri = getIntent().getData();
        if (videoUri == null) {
            onLoadingVideoFailed();
        } else {
            PlayerComponent playerComponent = DaggerPlayerComponent.builder()
                    .applicationModule(new ApplicationModule(this))
                    .adsModule(new AdsModule(this))
                    .build();
            // Injection comes before binding the layout, so the presenter has its fields before
            // any view callback can reach it.
            playerComponent.inject(presenter);

            setContentView(R.layout.activity_video_player);

            ButterKnife.bind(this);

            // The injected adsManager is checked for null before the presenter becomes its
            // listener and an ad load begins.
            if (presenter.adsManager != null) {
                presenter.adsManager.setListener(presenter);
                presenter.adsManager.loadAd();
            }

            // savedInstanceState is passed through so that loadVideo, once allowed to run, can
            // restore playback state.
            VideoPlayerPermissionHelper.playWithPermission(this, savedInstanceState);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_video_player, menu);

        // The capture icon is tinted white and the delete and trim icons black, each from its own
        // drawable.
        Drawable drawable = DrawableUtils.getColoredDrawable(this, R.drawable.ic_camera_white_24dp, Color.WHITE);
        menu.findItem(R.id.capture).setIcon(drawable);

        drawable = DrawableUtils.getColoredDrawable(this, R.drawable.ic_delete_white_24dp, Color.BLACK);
        menu.findItem(R.id.delete).setIcon(drawable);

        drawable = DrawableUtils.getColoredDrawable(this, R.drawable.ic_content_cut_white_24dp, Color.BLACK);
        menu.findItem(R.id.trim).setIcon(drawable);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // videoView is null when the activity finished before setContentView, so each release step
        // checks its field first.
        if (videoView != null) {
            videoView.setOnPreparedListener(null);
        }
        if (presenter.adsManager != null) {
            // Fields are nulled after release so later code that tests them for null skips them.
            presenter.adsManager.destroy();
            presenter.adsManager = null;
        }
        if (presenter.mediaController != null) {
            presenter.mediaController.setAnchorView(null);
            presenter.mediaController = null;
        }
        // nothing is injected when the activity was started without a video
        if (presenter.metadataRetriever != null) {
            presenter.metadataRetriever.release();
            presenter.metadataRetriever = null;
        }
        super.onDestroy();
    }

    /**
     * Shows the saved frame with an animation.
     *
     * @param file The frame image file.
     */
    @Override
    public void onFrameSaved(@NonNull File file) {
        if (ActivityUtils.isActive(this)) {
            Animation animation =
                    AnimationUtils.loadAnimation(this, R.anim.frame_captured);
            animation.setAnimationListener(new HideImageOnAnimationEnd(imageView));
            imageView.setVisibility(View.VISIBLE);

            // Clearing first cancels any earlier Glide load into the same view before the new
            // frame loads with the capture animation.
            Glide.clear(imageView);
            Glide.with(this).load(file).animate(animation).into(imageView);
        }
    }

    /**
     * Shows an error message and closes the player.
     */
    @Override
    public void onLoadingVideoFailed() {
        if (ActivityUtils.isActive(this)) {
            ToastUtils.showShortToast(this, R.string.video_load_failed);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean processed = true;

        int itemId = item.getItemId();
        if (itemId == R.id.capture) {
            // Capture needs the injected retriever, so without one it only logs an error.
            if (presenter.metadataRetriever == null) {
                Timber.e("retriever is null");
            } else {
                // The position is read on the UI thread, since VideoView must be used there, and
                // the int is captured for the background task. saveFrame runs off the UI thread
                // and its result comes back on the UI thread.
                int currentPosition = videoView.getCurrentPosition();
                Callable callable = () -> presenter.saveFrame(currentPosition);
                Continuation continuation = task -> {
                    presenter.onFrameCaptured(task);
                    return null;
                };
                Task.callInBackground(callable).continueWith(continuation, Task.UI_THREAD_EXECUTOR);
            }
        } else if (itemId == R.id.share) {
            VideoPlayerActivityPresenter.shareVideo(this, videoUri);
        } else if (itemId == R.id.delete) {
            // Playback stops before deletion. The URI is copied to a local for the lambda, and the
            // activity finishes once the dialog reports a result.
            videoView.stopPlayback();
            Uri uri = videoUri;
            TaskExecutorDialog.execute(this, () -> presenter.deleteVideo(uri), result -> finish());
        } else if (itemId == R.id.trim) {
            presenter.navigator.trim(this, videoUri);
            // Trim and merge each navigate first and then log a content-view event naming the
            // screen and "player".
            presenter.analytics.logContentView("screen", "trim", "player");
        } else if (itemId == R.id.merge) {
            presenter.navigator.mergeVideo(this, videoUri);
            presenter.analytics.logContentView("screen", "merge_video", "player");
        } else {
            // Any other item goes to the superclass, and its answer becomes the return value.
            processed = super.onOptionsItemSelected(item);
        }

        return processed;
    }

    /**
     * Forwards the result so the permission helper can run loadVideo when permission is granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        VideoPlayerPermissionHelper.onPermissionResult(this, requestCode, grantResults);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Playback state is written through the presenter from the current videoView, to be read
        // back in loadVideo.
        VideoPlayerActivityPresenter.saveState(outState, videoView);
    }

    @Override
    public void prepareVideoView() {
        // The presenter becomes both the prepared and the completion listener. onDestroy later
        // clears the prepared listener and the controller's anchor. requestFocus lets the view
        // take key input.
        presenter.mediaController = new MediaController(videoView.getContext());
        videoView.setMediaController(presenter.mediaController);
        presenter.mediaController.setAnchorView(videoView);
        videoView.setOnPreparedListener(presenter);
        videoView.setOnCompletionListener(presenter);
        videoView.setVideoURI(videoUri);
        videoView.requestFocus();
    }

    @Override
    public void setRequestedOrientation(int newRequestedOrientation) {
        // Orientation changes are ignored once the activity is no longer active.
        if (ActivityUtils.isActive(this)) {
            super.setRequestedOrientation(newRequestedOrientation);
        }
    }

    /**
     * Show/hide the progress bar.
     *
     * @param show true to show, false to hide.
     */
    @Override
    public void showHideProgressBar(boolean show) {
        if (ActivityUtils.isActive(this)) {
            int visibility = show ? View.VISIBLE : View.GONE;
            progressBar.setVisibility(visibility);
        }
    }

    @Override
    public void updateTitle(@NonNull CharSequence title) {
        if (ActivityUtils.isActive(this)) {
            setTitle(title);
        }
    }

    /**
     * Hide an image view once the animation ends.
     */
    private static final class HideImageOnAnimationEnd implements Animation.AnimationListener {
        /**
         * Holds the view weakly, so a pending animation does not keep the ImageView alive, and the
         * view is hidden only if it still exists.
         */
        private final WeakReference<ImageView> viewRef;

        HideImageOnAnimationEnd(ImageView imageView) {
            viewRef = new WeakReference<>(imageView);
        }

        @Override
        public final void onAnimationEnd(Animation animation) {
            ImageView imageView = viewRef.get();
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
        }

        @Override
        public final void onAnimationRepeat(Animation animation) {
        }

        @Override
        public final void onAnimationStart(Animation animation) {
        }
    }
}
