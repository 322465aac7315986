/*
 * Captures a HomeActivity and a drawer item so that, when run later, the activity selects the
 * drawer entry whose identifier matches the item.
 */
package com.tools.screenshot.home.ui.activities;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

final class SelectDrawerItemRunnable implements Runnable {
    private final HomeActivity activity;
    private final IDrawerItem item;

    private SelectDrawerItemRunnable(HomeActivity activity, IDrawerItem item) {
        this.activity = activity;
        this.item = item;
    }

    static Runnable create(HomeActivity activity, IDrawerItem item) {
        return new SelectDrawerItemRunnable(activity, item);
    }

    @Override
    public void run() {
        // The identifier is read when the runnable runs, not when it is created.
        activity.selectDrawerItem(item.getIdentifier());
    }
}
