package com.tools.screenshot.home.ui.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import bolts.Task;

import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.tools.screenshot.R;
import com.tools.screenshot.adapters.VideoItem;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.editing.DaggerEditingComponent;
import com.tools.screenshot.helpers.SortMenuPresenter;
import com.tools.screenshot.helpers.ui.dialogs.EnterTextDialog;
import com.tools.screenshot.helpers.video.VideoActionHandler;
import com.tools.screenshot.navigation.Navigator;
import com.tools.screenshot.settings.video.VideoSettingsModule;
import com.tools.screenshot.utils.FragmentUtils;
import com.tools.screenshot.utils.TaskUtils;
import com.tools.screenshot.utils.ToastUtils;
import com.tools.screenshot.viewer.views.EmptyListView;
import com.tools.screenshot.viewer.views.EmptyViewDetailsProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import timber.log.Timber;

/**
 * The home screen's videos page: the recordings in the recorder's output folder. A tap plays one;
 * its actions button offers play, share, rename, delete, trim, join and add audio. The list is
 * read again whenever the page comes back, so videos made by the screens it opened show up.
 */
public class VideosFragment extends Fragment implements VideoItem.Listener, EmptyViewDetailsProvider {

    private static final String MP4 = ".mp4";

    @Inject DomainModel domainModel;
    @Inject SortMenuPresenter<IItem> sortMenuPresenter;
    @Inject VideoActionHandler videoActionHandler;
    @Inject Navigator navigator;
    @Inject EnterTextDialog enterTextDialog;
    @Inject Analytics analytics;
    // read on each load: the save location setting may change while the page lives
    @Inject Provider<VideoSettingsModule.VideoInfo> videoInfo;

    private final FastItemAdapter<IItem> adapter = new FastItemAdapter<>();
    private EmptyListView emptyView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerEditingComponent.builder().applicationModule(new ApplicationModule(getActivity())).build().inject(this);
        setHasOptionsMenu(true);
        adapter.withOnClickListener((view, itemAdapter, item, position) -> {
            videoActionHandler.play(getActivity(), ((VideoItem) item).getVideo());
            return true;
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_media_list, container, false);
        final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        emptyView = (EmptyListView) view.findViewById(R.id.empty_view);
        getActivity().setTitle(R.string.videos);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    private void load() {
        final File directory = videoInfo.get().outputRoot;
        final Context context = getActivity().getApplicationContext();
        Task.callInBackground(() -> domainModel.getVideos(context, directory)).continueWith(task -> {
            final List<Video> videos = TaskUtils.getResult(task);
            if (videos != null && FragmentUtils.isAttached(this)) {
                final List<IItem> items = new ArrayList<>();
                for (Video video : videos) {
                    items.add(new VideoItem(video, this));
                }
                show(items);
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    private void show(List<IItem> items) {
        sortMenuPresenter.sort(items, VideosFragment::fileOf);
        adapter.setNewList(items);
        emptyView.setProvider(this);
    }

    @Nullable
    private static File fileOf(IItem item) {
        return item instanceof VideoItem ? ((VideoItem) item).getVideo().getFile() : null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        sortMenuPresenter.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (sortMenuPresenter.onOptionsItemSelected(item)) {
            show(new ArrayList<>(adapter.getAdapterItems()));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActionsClicked(@NonNull View anchor, @NonNull Video video) {
        final PopupMenu popup = new PopupMenu(getActivity(), anchor);
        popup.inflate(R.menu.menu_video_item);
        popup.setOnMenuItemClickListener(item -> onAction(item.getItemId(), video));
        popup.show();
    }

    private boolean onAction(int id, Video video) {
        if (id == R.id.action_play) {
            videoActionHandler.play(getActivity(), video);
        } else if (id == R.id.action_share) {
            videoActionHandler.share(getActivity(), video);
            analytics.logShareEvent("video", "videos_menu_item");
        } else if (id == R.id.action_rename) {
            rename(video);
        } else if (id == R.id.action_delete) {
            remove(video);
            videoActionHandler.deleteAsync(video);
            analytics.logDeleteEvent("video", "videos_menu_item");
        } else if (id == R.id.action_trim) {
            navigator.trim(getActivity(), Uri.fromFile(video.getFile()));
        } else if (id == R.id.action_join) {
            navigator.mergeVideo(getActivity(), video);
        } else if (id == R.id.action_add_audio) {
            navigator.addAudio(this, video);
        } else {
            return false;
        }
        return true;
    }

    private void remove(Video video) {
        final List<IItem> items = adapter.getAdapterItems();
        for (int i = 0; i < items.size(); i++) {
            if (((VideoItem) items.get(i)).getVideo() == video) {
                adapter.remove(i);
                break;
            }
        }
        emptyView.update();
    }

    /**
     * The new name stays in the video's folder and keeps its extension.
     */
    private void rename(Video video) {
        enterTextDialog.show(getActivity(), R.string.new_name, text -> {
            final String name = text.trim();
            if (name.isEmpty()) {
                return;
            }
            final File file = new File(video.getFile().getParentFile(), name.endsWith(MP4) ? name : name + MP4);
            videoActionHandler.renameAsync(video, new Video(file)).continueWith(task -> {
                if (FragmentUtils.isAttached(this)) {
                    if (task.isFaulted()) {
                        Timber.e(task.getError(), "rename failed");
                        ToastUtils.showShortToast(getActivity(), R.string.task_failed);
                    }
                    load();
                }
                return null;
            }, Task.UI_THREAD_EXECUTOR);
            analytics.logRenameEvent("video");
        });
    }

    @Override
    public boolean showEmptyListView() {
        return adapter.getAdapterItemCount() == 0;
    }

    @Override
    public CharSequence message() {
        return getString(R.string.no_videos);
    }

    @Override
    public int typeIcon() {
        return R.drawable.ic_videocam_black_24dp;
    }

    @Override
    public CharSequence path() {
        return videoInfo.get().outputRoot.getAbsolutePath();
    }
}
