package com.tools.screenshot.editing.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.view.Menu;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.tools.screenshot.editing.EditingComponent;
import com.tools.screenshot.viewer.views.EmptyListView;

/**
 * What MergeItemsActivity asks of the presenter its subclass creates: the kind of item (image or
 * video) and what merging them means are the presenter's.
 */
interface WatchAnotherVideoListener {

    /**
     * Injects the presenter; called before the screen's views exist.
     */
    void init(EditingComponent component);

    /**
     * Fills the list from the saved state, or else from the screen's intent.
     */
    void restore(MergeItemsActivity activity, @Nullable Bundle savedInstanceState,
                 FastItemAdapter<MergeableItem> fastItemAdapter, EmptyListView emptyListView);

    void saveInstanceState(@Nullable Bundle saveInto, FastItemAdapter<MergeableItem> fastItemAdapter);

    void setupMenu(MergeItemsActivity activity, Menu menu, FastItemAdapter<MergeableItem> adapter);

    /**
     * Lets the user pick one more item.
     */
    void addNewItem(Activity activity, CoordinatorLayout coordinatorLayout);

    /**
     * True when the result was one the presenter asked for.
     */
    boolean handleActivityResult(MergeItemsActivity activity, int requestCode, int resultCode,
                                 @Nullable Intent data);

    void loadItem(MergeItemsActivity activity, Uri uri);

    /**
     * Merges the listed items in their order; images one below another, or side by side.
     */
    void mergeImages(Activity activity, FastItemAdapter<MergeableItem> fastItemAdapter,
                     boolean mergeHorizontally);

    boolean onClick(Activity activity, MergeableItem mergeableItem);

    /**
     * Releases what the presenter holds once the screen is destroyed.
     */
    void destroy();
}
