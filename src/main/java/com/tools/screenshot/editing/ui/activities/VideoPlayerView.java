package com.tools.screenshot.editing.ui.activities;

import android.net.Uri;
import android.support.annotation.NonNull;

/**
 * The merge screen as its presenter drives it. Held weakly, so it may be gone between calls.
 */
interface VideoPlayerView {

    /**
     * Appends the item to the list to merge.
     */
    void addNewItem(@NonNull MergeableItem item);

    void showLoadingItemFailedMessage(@NonNull String message);

    /**
     * Loads the picked file at the uri as a new item.
     */
    void loadItem(@NonNull Uri uri);
}
