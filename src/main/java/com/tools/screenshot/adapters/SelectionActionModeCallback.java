package com.tools.screenshot.adapters;

import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.view.Menu;

import com.tools.screenshot.utils.ActivityUtils;

/**
 * Action mode over a list's selection: while it runs the status bar turns dark grey, like the
 * mode's bar, and it gets the theme's colour back when the mode ends.
 */
public abstract class SelectionActionModeCallback implements ActionMode.Callback {

    /**
     * The activity the mode runs in; null once it is gone.
     */
    protected abstract AppCompatActivity getActivity();

    @Override
    public boolean onPrepareActionMode(final ActionMode mode, final Menu menu) {
        ActivityUtils.setStatusBarColor(getActivity(), Color.DKGRAY);
        return true;
    }

    @Override
    public void onDestroyActionMode(final ActionMode mode) {
        final AppCompatActivity activity = getActivity();
        if (activity != null) {
            ActivityUtils.resetStatusBarColor(activity);
        }
    }
}
