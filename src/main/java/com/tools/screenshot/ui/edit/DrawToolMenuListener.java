/*
 * Popup-menu handler that maps the chosen drawing-tool item to a CanvasView drawer. It stores the
 * drawer in the fragment's settings and then asks the fragment to apply it.
 */
package com.tools.screenshot.ui.edit;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.android.graphics.CanvasView;
import com.tools.screenshot.R;

final class DrawToolMenuListener implements PopupMenu.OnMenuItemClickListener {
    private final DrawOverBitmapFragment fragment;

    private DrawToolMenuListener(final DrawOverBitmapFragment fragment) {
        this.fragment = fragment;
    }

    static PopupMenu.OnMenuItemClickListener create(final DrawOverBitmapFragment fragment) {
        return new DrawToolMenuListener(fragment);
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem item) {
        // Marks the picked item as checked so the menu shows the current tool.
        item.setChecked(true);

        final int id = item.getItemId();
        if (id == R.id.pen) {
            fragment.settings.setDrawer(CanvasView.Drawer.PEN);

        } else if (id == R.id.line) {
            fragment.settings.setDrawer(CanvasView.Drawer.LINE);

        } else if (id == R.id.rectangle) {
            fragment.settings.setDrawer(CanvasView.Drawer.RECTANGLE);

        } else if (id == R.id.circle) {
            fragment.settings.setDrawer(CanvasView.Drawer.CIRCLE);

        } else if (id == R.id.ellipse) {
            fragment.settings.setDrawer(CanvasView.Drawer.ELLIPSE);

        } else if (id == R.id.arc) {
            // The arc item selects the bezier drawer.
            fragment.settings.setDrawer(CanvasView.Drawer.QUBIC_BEZIER);
        }

        // This runs for every click, so an unmatched id just reapplies the drawer already stored
        // in settings.
        fragment.applyDrawer();

        // Returning true reports every item click as handled, matched or not.
        return true;
    }
}
