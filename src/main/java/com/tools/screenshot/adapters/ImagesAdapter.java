/*
 * Drives a list of image items with multi-selection and a contextual action bar. Plain clicks open
 * an image through the Listener; a long click starts action mode, and after that clicks toggle
 * selection instead. The pre-click and pre-long-click hooks consult ActionModeHelper before the
 * ordinary click listener runs. The inner callback turns action-bar choices (share, delete, merge,
 * favorite, select all) into Listener calls and analytics events. The favoriteMode flag, set from
 * outside, decides whether the favorite action marks or unmarks and how it is labelled.
 */
package com.tools.screenshot.adapters;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Size;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter_extensions.ActionModeHelper;
import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.utils.DrawableUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class ImagesAdapter extends FastItemAdapter<IItem> implements FastAdapter.OnClickListener<IItem>, FastAdapter.OnLongClickListener<IItem> {
    /**
     * Declared before the helper on the next line, because field initializers run in order and the
     * helper is built with this callback.
     */
    private final ActionModeCallback actionModeCallback = new ActionModeCallback();
    private final ActionModeHelper actionModeHelper = new ActionModeHelper(this, R.menu.action_mode_images, actionModeCallback);
    /**
     * Held weakly so the adapter does not keep the activity alive; after the activity is gone this
     * yields null, which is passed on as is.
     */
    private final WeakReference<AppCompatActivity> activityRef;
    private final Analytics analytics;
    private final Listener listener;
    private boolean favoriteMode;

    public ImagesAdapter(@NonNull final AppCompatActivity activity, @NonNull final Analytics analytics, @NonNull final Listener listener) {
        activityRef = new WeakReference<>(activity);
        this.analytics = analytics;
        this.listener = listener;
        // Enables multi-selection and selection by long click. The adapter registers itself as
        // pre-click and pre-long-click listener, so action mode logic decides first whether a
        // click goes on to the ordinary listener.
        withSelectable(true);
        withMultiSelect(true);
        withSelectOnLongClick(true);
        withOnPreClickListener(this);
        withOnPreLongClickListener(this);
        // The ordinary click opens the tapped image when the item is an ImageItem; other item
        // types are left unconsumed.
        withOnClickListener((view, adapter, item, position) -> {
            if (item instanceof ImageItem) {
                listener.view(((ImageItem) item).image);
                return true;
            }
            return false;
        });
    }

    /**
     * Does nothing when no action mode is active.
     */
    public void finishActionMode() {
        final ActionMode actionMode = actionModeHelper.getActionMode();
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    @Override
    public boolean onClick(final View v, final IAdapter<IItem> adapter, final IItem item, final int position) {
        // Captured before the helper runs, because the helper may close action mode during this
        // very click, and the branch below must know it had been open.
        final boolean initialActionModeReady = actionModeHelper.getActionMode() != null;
        Boolean consumed = actionModeHelper.onClick(activityRef.get(), item);
        // Worked cases: with no action mode before or after, the result stays null or false, so
        // the click passes on and opens the image. If action mode is still open, the item's
        // selection is toggled and the click is consumed. If this click ended action mode, the
        // click is consumed only when nothing is left selected.
        if (consumed == null || !consumed) {
            if (actionModeHelper.getActionMode() != null) {
                toggleSelection(position);
                consumed = true;
            } else if (initialActionModeReady) {
                consumed = getSelections().isEmpty();
            }
        }
        return consumed != null && consumed;
    }

    @Override
    public boolean onLongClick(final View v, final IAdapter<IItem> adapter, final IItem item, final int position) {
        // Any non-null answer from the helper, true or false, counts as handled; only null lets
        // the long click through.
        final Boolean consumed = actionModeHelper.onLongClick(activityRef.get(), position);
        return consumed != null;
    }

    /**
     * Removes only the first ImageItem whose image equals the argument. Items of other types are
     * skipped, and an absent image leaves the adapter unchanged.
     */
    public void remove(@NonNull final Image image) {
        final List<IItem> adapterItems = getAdapterItems();
        for (int i = 0, size = adapterItems.size(); i < size; i++) {
            IItem item = adapterItems.get(i);
            if (item instanceof ImageItem && ((ImageItem) item).image.equals(image)) {
                // Breaking at once matters, because the removal shifts later items and the cached
                // size would no longer match the list.
                remove(i);
                break;
            }
        }
    }

    /**
     * Only stores the flag. The favorite action reads it when chosen, and the action bar shows it
     * the next time the menu is prepared.
     */
    public void updateFavoriteMode(final boolean favoriteMode) {
        this.favoriteMode = favoriteMode;
    }

    /**
     * Maps action-bar choices onto the selected items, and calls SelectionActionModeCallback's
     * versions after its own work in onDestroyActionMode and onPrepareActionMode.
     */
    private final class ActionModeCallback extends SelectionActionModeCallback {
        /**
         * Sets the favorite flag on each selected image and redraws its item, then reports them
         * all in one markFavorite call. Non-image selections are ignored, and no call is made when
         * nothing is selected.
         */
        private void markSelectedFavorite() {
            final Set<IItem> selectedItems = getSelectedItems();
            if (selectedItems != null && !selectedItems.isEmpty()) {
                final Set<Image> mark = new HashSet<>();
                for (IItem item : selectedItems) {
                    if (item instanceof ImageItem) {
                        ((ImageItem) item).image.setIsFavorite(true);
                        mark.add(((ImageItem) item).image);
                        // mark the item for update
                        notifyItemChanged(getPosition(item));
                    }
                }
                listener.markFavorite(mark);
            }
        }

        /**
         * Keeps only ImageItem selections, so the list can be empty even while something is
         * selected.
         */
        private List<Image> getSelectedImages() {
            final List<Image> images = new ArrayList<>();
            for (IItem item : getSelectedItems()) {
                if (item instanceof ImageItem) {
                    images.add(((ImageItem) item).image);
                }
            }
            return images;
        }

        @Override
        protected AppCompatActivity getActivity() {
            return activityRef.get();
        }

        @Override
        public boolean onActionItemClicked(final ActionMode mode, final MenuItem item) {
            final int id = item.getItemId();
            final boolean handled;
            // Share leaves action mode open. Delete and merge close it, but only when they have
            // images to hand over.
            if ((id == R.id.action_share)) {
                handled = true;
                final List<Image> images = getSelectedImages();
                if (!images.isEmpty()) {
                    listener.share(images);
                }
                analytics.logShareEvent("images", "images_menu_item");
            } else if ((id == R.id.action_delete_confirm)) {
                handled = true;
                final List<Image> images = getSelectedImages();
                if (!images.isEmpty()) {
                    listener.delete(images);
                    ImagesAdapter.this.finishActionMode();
                }
                analytics.logDeleteEvent("images", "images_menu_item");
            } else if ((id == R.id.action_merge)) {
                handled = true;
                final List<Image> images = getSelectedImages();
                if (!images.isEmpty()) {
                    listener.merge(images);
                    ImagesAdapter.this.finishActionMode();
                }
            } else if ((id == R.id.action_delete)) {
                // Consumed, with no further work done here.
                handled = true;
            } else if ((id == R.id.action_favorite)) {
                handled = true;
                // In favorite mode, each selected image item is removed from the adapter, and all
                // their images are then unmarked in a single call.
                if (favoriteMode) {
                    // remove favorite status from selected images
                    final Set<IItem> selectedItems = getSelectedItems();
                    if (selectedItems != null && !selectedItems.isEmpty()) {
                        final Set<Image> unmark = new HashSet<>();
                        for (IItem selectedItem : selectedItems) {
                            if (selectedItem instanceof ImageItem) {
                                // remove the item
                                remove(getPosition(selectedItem));
                                unmark.add(((ImageItem) selectedItem).image);
                            }
                        }
                        listener.unmarkFavorite(unmark);
                    }
                } else {
                    // mark images favorite
                    markSelectedFavorite();
                }
                ImagesAdapter.this.finishActionMode();
                // The logged value is the new status: "true" after marking and "false" after
                // unmarking.
                analytics.logUpdateFavoriteStatusEvent(String.valueOf(!favoriteMode), "images_menu_item");
            } else if ((id == R.id.action_all)) {
                handled = true;
                // Acts as a toggle. With every item selected (say 5 of 5), it clears the selection
                // and leaves action mode. Otherwise (say 3 of 5), it selects everything and the
                // title becomes the number of selected images, 5 when all items are images.
                if (getSelections().size() == getItemCount()) {
                    ImagesAdapter.this.deselect();
                    // and finish
                    ImagesAdapter.this.finishActionMode();
                    analytics.logDeselectEvent("images", "all");
                } else {
                    ImagesAdapter.this.select();
                    mode.setTitle(String.valueOf(getSelectedImages().size()));
                    analytics.logSelectEvent("images", "all");
                }
            } else {
                handled = false;
            }
            return handled;
        }

        @Override
        public boolean onCreateActionMode(final ActionMode mode, final Menu menu) {
            analytics.logEnterEvent("image_selection");
            // Returning true lets the action mode start.
            return true;
        }

        @Override
        public void onDestroyActionMode(final ActionMode mode) {
            analytics.logExitEvent("image_selection");
            super.onDestroyActionMode(mode);
        }

        @Override
        public boolean onPrepareActionMode(final ActionMode mode, final Menu menu) {
            int title;
            int drawableRes;
            if (favoriteMode) {
                title = R.string.unmark;
                drawableRes = R.drawable.ic_favorite_border_white_24dp;
            } else {
                title = R.string.mark_string;
                drawableRes = R.drawable.ic_favorite_white_24dp;
            }
            final MenuItem menuItem = menu.findItem(R.id.action_favorite);
            menuItem.setIcon(drawableRes);
            // Builds a label from the mark or unmark string and the favorites string, joined by
            // one space in the default locale.
            menuItem.setTitle(String.format(Locale.getDefault(), "%s %s", getActivity().getString(title), getActivity().getString(R.string.favorites)));
            // The merge icon is tinted white in code each time the menu is prepared.
            final Drawable drawable = DrawableUtils.getColoredDrawable(getActivity(), R.drawable.ic_merge_black_24dp, Color.WHITE);
            menu.findItem(R.id.action_merge).setIcon(drawable);
            return super.onPrepareActionMode(mode, menu);
        }
    }

    /**
     * Receives the user's choices. Share, delete and merge are only called here with non-empty
     * lists, while the favorite calls get the images of whatever image items were selected.
     */
    public interface Listener {
        void delete(@NonNull @Size(min = 1) final Collection<Image> images);

        void markFavorite(@NonNull @Size(min = 1) final Collection<Image> images);

        void merge(@NonNull @Size(min = 1) final Collection<Image> images);

        void share(@NonNull @Size(min = 1) final Collection<Image> images);

        void unmarkFavorite(@NonNull @Size(min = 1) final Collection<Image> images);

        void view(@NonNull final Image image);
    }
}
