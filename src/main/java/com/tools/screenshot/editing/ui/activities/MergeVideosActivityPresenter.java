package com.tools.screenshot.editing.ui.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.view.Menu;

import bolts.Task;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.tools.screenshot.R;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.editing.EditingComponent;
import com.tools.screenshot.helpers.ui.dialogs.TaskExecutorDialog;
import com.tools.screenshot.helpers.video.VideoActionHandler;
import com.tools.screenshot.picker.MediaPicker;
import com.tools.screenshot.utils.ActivityUtils;
import com.tools.screenshot.viewer.views.EmptyListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

/**
 * Presenter for joining videos: the first from the screen's intent, more through the video
 * picker, joined in list order into a new video that then plays.
 */
public class MergeVideosActivityPresenter extends PlayerComponent implements MediaPicker.PickListener {

    @Inject
    DomainModel domainModel;

    @Inject
    @Named("VIDEO")
    MediaPicker videoPicker;

    @Inject
    VideoActionHandler videoActionHandler;

    MergeVideosActivityPresenter(VideoPlayerView view) {
        super(view);
    }

    private static List<String> paths(FastItemAdapter<MergeableItem> fastItemAdapter) {
        List<String> paths = new ArrayList<>();
        for (MergeableItem item : fastItemAdapter.getAdapterItems()) {
            paths.add(item.file.getAbsolutePath());
        }
        return paths;
    }

    @Override
    public void init(EditingComponent component) {
        super.initialize(component, component.adsManagerMergerVideos());
        component.inject(this);
        videoPicker.setPickListener(this);
    }

    @Override
    public void restore(MergeItemsActivity activity, @Nullable Bundle savedInstanceState,
                        FastItemAdapter<MergeableItem> fastItemAdapter, EmptyListView emptyListView) {
        final String[] paths = savedInstanceState == null ? null
                : savedInstanceState.getStringArray("EXTRA_VIDEOS");
        if (paths != null) {
            // synchronously, so the clips keep their order
            for (String path : paths) {
                fastItemAdapter.add(new MergeableVideo(activity, new Video(new File(path))));
            }
            fastItemAdapter.withSavedInstanceState(savedInstanceState);
            emptyListView.update();
        } else if (activity.getIntent().getData() != null) {
            loadItem(activity, activity.getIntent().getData());
        } else {
            Timber.e("no video was specified");
        }
    }

    @Override
    public void saveInstanceState(@Nullable Bundle saveInto, FastItemAdapter<MergeableItem> fastItemAdapter) {
        if (saveInto != null) {
            final List<String> paths = paths(fastItemAdapter);
            saveInto.putStringArray("EXTRA_VIDEOS", paths.toArray(new String[paths.size()]));
            fastItemAdapter.saveInstanceState(saveInto);
        }
    }

    @Override
    public void setupMenu(MergeItemsActivity activity, Menu menu, FastItemAdapter<MergeableItem> adapter) {
        menu.findItem(R.id.merge_images).setVisible(adapter.getItemCount() >= 2);
        // clips only join one after another
        menu.findItem(R.id.merge_horizontally).setVisible(false);
        menu.findItem(R.id.merge_vertically).setTitle(R.string.join_videos);
    }

    @Override
    public void addNewItem(Activity activity, CoordinatorLayout coordinatorLayout) {
        try {
            videoPicker.pick(activity);
        } catch (ActivityNotFoundException e) {
            Timber.e(e);
            Snackbar.make(coordinatorLayout, R.string.no_suitable_app_found, Snackbar.LENGTH_SHORT)
                    .show();
        }
        analytics.logContentView("screen", "video_picker");
    }

    @Override
    public boolean handleActivityResult(MergeItemsActivity activity, int requestCode, int resultCode,
                                        @Nullable Intent data) {
        return videoPicker.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void loadItem(final MergeItemsActivity activity, Uri uri) {
        final String failed = activity.getString(R.string.video_load_failed);
        final Context context = activity.getApplicationContext();
        Task.callInBackground(() -> domainModel.getVideo(context, uri)).continueWith(task -> {
            final VideoPlayerView view = viewRef.get();
            final Video video = task.getResult();
            if (view != null && video != null) {
                view.addNewItem(new MergeableVideo(activity, video));
            } else if (view != null) {
                view.showLoadingItemFailedMessage(failed);
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void mergeImages(final Activity activity, FastItemAdapter<MergeableItem> fastItemAdapter,
                            boolean mergeHorizontally) {
        TaskExecutorDialog.execute(activity, videoActionHandler.appendCallable(activity, paths(fastItemAdapter)),
                result -> {
                    if (result instanceof Video && ActivityUtils.isActive(activity)) {
                        videoActionHandler.play(activity, (Video) result);
                        showInterstitialAd(adsManager);
                        activity.finish();
                    }
                });
        analytics.logContentView("screen", "merge_videos");
    }

    @Override
    public boolean onClick(Activity activity, MergeableItem mergeableVideo) {
        videoActionHandler.play(activity, ((MergeableVideo) mergeableVideo).video);
        return true;
    }

    @Override
    public void onMediaPicked(@Nullable Uri uri) {
        if (uri != null && viewRef.get() != null) {
            viewRef.get().loadItem(uri);
        }
    }
}
