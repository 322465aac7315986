/*
 * Loads the images in the configured output folder on a background thread, filters them by the
 * favourites switch and sorts them with the shared sort menu. On the UI thread it then hands them
 * to a three-column grid adapter. The adapter reports user actions back through the Listener
 * methods: deletes and favourite changes are written in the background, and merges and views are
 * sent to other screens. Every onResume repeats the load, and so does every RESULT_OK from those
 * screens; the fragment also answers the empty view's questions.
 */
package com.tools.screenshot.home.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import bolts.Task;

import com.mikepenz.fastadapter.IItem;
import com.tools.screenshot.R;
import com.tools.screenshot.adapters.ImageItem;
import com.tools.screenshot.adapters.ImagesAdapter;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.billing.IsPremiumUser;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.editing.DaggerEditingComponent;
import com.tools.screenshot.helpers.SortMenuPresenter;
import com.tools.screenshot.helpers.image.ImageActionHandler;
import com.tools.screenshot.navigation.Navigator;
import com.tools.screenshot.settings.screenshot.annotations.OutputDir;
import com.tools.screenshot.utils.FragmentUtils;
import com.tools.screenshot.utils.ImageUtils;
import com.tools.screenshot.utils.TaskUtils;
import com.tools.screenshot.viewer.activities.ImageSliderActivityIntentBuilder;
import com.tools.screenshot.viewer.views.EmptyListView;
import com.tools.screenshot.viewer.views.EmptyViewDetailsProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The home screen's images page: the screenshot folder's images in a grid, or only its
 * favourites. A tap opens the image in the slider; a long press starts selecting them, to share,
 * delete, merge or mark as favourites. Screens it opens that report a change reload it.
 */
public class ImagesFragment extends Fragment implements ImagesAdapter.Listener, EmptyViewDetailsProvider {

    /**
     * Request codes for the slider and the merge screen. Any RESULT_OK reloads the page, but only
     * REQUEST_MERGE also opens the returned image.
     */
    private static final int REQUEST_VIEW = 1;
    private static final int REQUEST_MERGE = 2;

    @Inject DomainModel domainModel;
    @Inject SortMenuPresenter<IItem> sortMenuPresenter;
    @Inject ImageActionHandler imageActionHandler;
    @Inject Navigator navigator;
    @Inject Analytics analytics;
    @Inject @IsPremiumUser boolean isPremiumUser;
    // read on each load: the folder setting may change while the page lives
    @Inject @OutputDir Provider<File> outputDir;

    /**
     * Made anew in each onCreateView, so a recreated view starts with an empty list until the next
     * load fills it.
     */
    private ImagesAdapter adapter;
    private EmptyListView emptyView;
    /**
     * Kept across view recreation because it is a fragment field. load applies it, and
     * onCreateView and the menu copy it into the adapter and the check box.
     */
    private boolean favoritesOnly;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before onCreateView and onResume, because they read analytics,
        // outputDir and domainModel.
        DaggerEditingComponent.builder().applicationModule(new ApplicationModule(getActivity())).build().inject(this);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_media_list, container, false);
        adapter = new ImagesAdapter((AppCompatActivity) getActivity(), analytics, this);
        adapter.updateFavoriteMode(favoritesOnly);
        final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setAdapter(adapter);
        emptyView = (EmptyListView) view.findViewById(R.id.empty_view);
        getActivity().setTitle(R.string.images);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the page. Android delivers onActivityResult before onResume, so
        // a RESULT_OK leads to two loads in a row.
        load();
    }

    @Override
    public void onDestroyView() {
        // Closes any open selection mode before the view it belongs to is destroyed.
        adapter.finishActionMode();
        super.onDestroyView();
    }

    private void load() {
        final File directory = outputDir.get();
        // The continuation runs on the UI thread. A null result leaves the grid unchanged, and if
        // the fragment was detached during the read the update is skipped, so it never touches a
        // dead view.
        Task.callInBackground(() -> domainModel.getImages(directory)).continueWith(task -> {
            final List<Image> images = TaskUtils.getResult(task);
            if (images != null && FragmentUtils.isAttached(this)) {
                final List<IItem> items = new ArrayList<>();
                for (Image image : images) {
                    // With favoritesOnly false every image passes; with it true only favourites
                    // pass, so five images of which two are favourites give two items.
                    if (!favoritesOnly || image.isFavorite()) {
                        items.add(new ImageItem(image));
                    }
                }
                show(items);
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    private void show(List<IItem> items) {
        // Any open selection ends before the list is replaced. The items are then sorted in place
        // and set, and setProvider comes last so the empty view reads the new count.
        adapter.finishActionMode();
        sortMenuPresenter.sort(items, ImagesFragment::fileOf);
        adapter.setNewList(items);
        emptyView.setProvider(this);
    }

    @Nullable
    private static File fileOf(IItem item) {
        // Image is used as a File here, so the item's image serves as its own file key for
        // sorting. Items of any other type give null.
        return item instanceof ImageItem ? ((ImageItem) item).getImage() : null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        sortMenuPresenter.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_images, menu);
        menu.findItem(R.id.action_show_favorites).setChecked(favoritesOnly);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (sortMenuPresenter.onOptionsItemSelected(item)) {
            // Only the order has changed, so a copy of the current items is re-sorted without
            // reading the folder again.
            show(new ArrayList<>(adapter.getAdapterItems()));
            return true;
        }
        if (item.getItemId() == R.id.action_show_favorites) {
            // isChecked still holds the old state, so the new value is its opposite: an unchecked
            // item turns filtering on. The filter is applied in load, so the list is read again.
            favoritesOnly = !item.isChecked();
            item.setChecked(favoritesOnly);
            adapter.updateFavoriteMode(favoritesOnly);
            load();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the slider, the editor behind it or the merge screen changed the folder
        if (resultCode == Activity.RESULT_OK) {
            load();
            // the merged image opens in the slider (the key ExtrasGetter.getMergedImage reads)
            final String merged = data == null ? null : data.getStringExtra("EXTRA_IMAGES_ADDED");
            // The returned path is used only for a merge; if the extra is missing, nothing opens.
            if (requestCode == REQUEST_MERGE && merged != null) {
                view(new Image(merged));
            }
        }
    }

    /**
     * The grid drops the images at once; the files go in the background, and a failure brings
     * back what is still there.
     */
    @Override
    public void delete(@NonNull Collection<Image> images) {
        for (Image image : images) {
            adapter.remove(image);
        }
        emptyView.update();
        // The count is taken before the asynchronous delete. If three images were asked for and
        // two came back, or the result is null, a reload brings back whatever is still on disk.
        final int count = images.size();
        imageActionHandler.delete(images).continueWith(task -> {
            final List<Image> deleted = TaskUtils.getResult(task);
            if ((deleted == null || deleted.size() < count) && FragmentUtils.isAttached(this)) {
                load();
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void markFavorite(@NonNull Collection<Image> images) {
        setFavorite(images, true);
    }

    @Override
    public void unmarkFavorite(@NonNull Collection<Image> images) {
        setFavorite(images, false);
        emptyView.update();
    }

    private void setFavorite(Collection<Image> images, boolean favorite) {
        // The write runs in the background with no continuation, and the grid is not reloaded
        // after it.
        Task.callInBackground(() -> {
            domainModel.setFavorite(images, favorite);
            return null;
        });
    }

    @Override
    public void merge(@NonNull Collection<Image> images) {
        // The array is sized to the collection, so toArray fills it instead of allocating another.
        // The result comes back through onActivityResult as REQUEST_MERGE.
        navigator.mergeImages(this, images.toArray(new Image[images.size()]), REQUEST_MERGE);
    }

    @Override
    public void share(@NonNull Collection<Image> images) {
        final ArrayList<Uri> uris = new ArrayList<>();
        for (Image image : images) {
            uris.add(Uri.fromFile(image));
        }
        ImageUtils.shareImages(getActivity(), uris, isPremiumUser);
    }

    @Override
    public void view(@NonNull Image image) {
        startActivityForResult(new ImageSliderActivityIntentBuilder().path(image.getAbsolutePath()).build(getActivity()), REQUEST_VIEW);
    }

    @Override
    public boolean showEmptyListView() {
        // True when the filter or deletions leave no items, including favourites mode when there
        // are no favourites.
        return adapter.getAdapterItemCount() == 0;
    }

    @Override
    public CharSequence message() {
        return getString(R.string.no_images);
    }

    @Override
    public int typeIcon() {
        return R.drawable.ic_image_black_24dp;
    }

    @Override
    public CharSequence path() {
        // Reads the provider again, so the empty view shows the folder that is currently set.
        return outputDir.get().getAbsolutePath();
    }
}
