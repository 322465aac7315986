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

    /**
     * Every clicked item is checked and applyDrawer runs, even for an unknown id that leaves the
     * drawer unchanged. Returning true marks the click as handled.
     */
    @Override
    public final boolean onMenuItemClick(final MenuItem item) {
        final DrawOverBitmapFragment fragment = this.fragment;
        item.setChecked(true);

        final int i = item.getItemId();
        if (i == R.id.pen) {
            DrawOverBitmapFragment.DrawSettings.setDrawer(fragment.settings, CanvasView.Drawer.PEN);

        } else if (i == R.id.line) {
            DrawOverBitmapFragment.DrawSettings.setDrawer(fragment.settings, CanvasView.Drawer.LINE);

        } else if (i == R.id.rectangle) {
            DrawOverBitmapFragment.DrawSettings.setDrawer(fragment.settings, CanvasView.Drawer.RECTANGLE);

        } else if (i == R.id.circle) {
            DrawOverBitmapFragment.DrawSettings.setDrawer(fragment.settings, CanvasView.Drawer.CIRCLE);

        } else if (i == R.id.ellipse) {
            DrawOverBitmapFragment.DrawSettings.setDrawer(fragment.settings, CanvasView.Drawer.ELLIPSE);

        } else if (i == R.id.arc) {
            // The arc item maps to the QUBIC_BEZIER drawer.
            DrawOverBitmapFragment.DrawSettings.setDrawer(fragment.settings, CanvasView.Drawer.QUBIC_BEZIER);
        }

        fragment.applyDrawer();

        return true;
    }
}
