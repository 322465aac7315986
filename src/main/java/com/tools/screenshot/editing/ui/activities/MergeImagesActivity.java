/*
 * Image-merging version of MergeItemsActivity; its only change is supplying a
 * MergeImagesActivityPresenter bound to itself.
 */
package com.tools.screenshot.editing.ui.activities;

import android.support.annotation.NonNull;

public class MergeImagesActivity extends MergeItemsActivity {

    @Override
    @NonNull
    final WatchAnotherVideoListener createPresenter() {
        return new MergeImagesActivityPresenter(this);
    }

}
