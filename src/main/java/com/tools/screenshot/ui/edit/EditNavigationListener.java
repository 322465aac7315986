/*
 * Bottom-navigation handler that switches the edit activity between the crop, draw and stickers
 * tools. It creates a fresh fragment instance on each selection.
 */
package com.tools.screenshot.ui.edit;

import android.support.design.widget.BottomNavigationView;
import android.view.MenuItem;

import com.tools.screenshot.R;

final class EditNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    private final EditActivity activity;

    private EditNavigationListener(final EditActivity activity) {
        this.activity = activity;
    }

    static BottomNavigationView.OnNavigationItemSelectedListener create(final EditActivity activity) {
        return new EditNavigationListener(activity);
    }

    @Override
    public final boolean onNavigationItemSelected(final MenuItem menuItem) {
        final int id = menuItem.getItemId();

        final boolean match;
        // Each known id passes the tool's class and a new instance to showFragment and reports a
        // match.
        if (id == R.id.crop) {
            activity.showFragment(CropFragment.class, new CropFragment());
            match = true;

        } else if (id == R.id.draw) {
            activity.showFragment(DrawOverBitmapFragment.class, new DrawOverBitmapFragment());
            match = true;

        } else if (id == R.id.stickers) {
            activity.showFragment(StickersFragment.class, new StickersFragment());
            match = true;

        } else {
            // Any other item returns false, which tells BottomNavigationView not to mark it as
            // selected.
            match = false;
        }

        return match;
    }
}
