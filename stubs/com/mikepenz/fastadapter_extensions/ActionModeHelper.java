package com.mikepenz.fastadapter_extensions;

import android.support.annotation.MenuRes;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;

/**
 * Stand-in for FastAdapter's ActionModeHelper (fastadapter-extensions; the served 2.x answers
 * clicks with an ActionMode where the app expects a Boolean). A long press selects the item and
 * starts a support action mode with the given menu; while it runs the title counts the selection,
 * and the mode ends, clearing the selection, once nothing is left selected.
 */
public class ActionModeHelper {

    private final FastAdapter<?> adapter;
    @MenuRes
    private final int menuRes;
    private final ActionMode.Callback callback;
    private ActionMode actionMode;

    public ActionModeHelper(FastAdapter<?> adapter, @MenuRes int menuRes, ActionMode.Callback callback) {
        this.adapter = adapter;
        this.menuRes = menuRes;
        this.callback = callback;
    }

    public ActionMode getActionMode() {
        return actionMode;
    }

    /**
     * Called before a tap toggles the item. Null when no action mode runs; true when the tap
     * deselects the last selected item, which ends the mode; false leaves the toggle to the caller.
     */
    public Boolean onClick(AppCompatActivity activity, IItem item) {
        if (actionMode == null) {
            return null;
        }
        final int count = adapter.getSelections().size() + (item.isSelected() ? -1 : 1);
        if (count == 0) {
            actionMode.finish();
            return true;
        }
        actionMode.setTitle(String.valueOf(count));
        return false;
    }

    /**
     * Starts the mode with the pressed item selected, or toggles the item while the mode runs;
     * null when there is no activity to start it in.
     */
    public Boolean onLongClick(AppCompatActivity activity, int position) {
        if (actionMode == null) {
            if (activity == null) {
                return null;
            }
            adapter.select(position);
            actionMode = activity.startSupportActionMode(new ModeCallback());
        } else {
            adapter.toggleSelection(position);
        }
        final int count = adapter.getSelections().size();
        if (actionMode != null && count == 0) {
            actionMode.finish();
        } else if (actionMode != null) {
            actionMode.setTitle(String.valueOf(count));
        }
        return true;
    }

    private final class ModeCallback implements ActionMode.Callback {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(menuRes, menu);
            return callback.onCreateActionMode(mode, menu);
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return callback.onPrepareActionMode(mode, menu);
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return callback.onActionItemClicked(mode, item);
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            actionMode = null;
            adapter.deselect();
            callback.onDestroyActionMode(mode);
        }
    }
}
