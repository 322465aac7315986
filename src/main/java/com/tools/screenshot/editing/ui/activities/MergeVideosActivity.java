package com.tools.screenshot.editing.ui.activities;

import android.support.annotation.NonNull;

/**
 * Video variant of the merge screen: joins clips one after another.
 */
public class MergeVideosActivity extends MergeItemsActivity {

    @Override
    @NonNull
    final WatchAnotherVideoListener createPresenter() {
        return new MergeVideosActivityPresenter(this);
    }
}
