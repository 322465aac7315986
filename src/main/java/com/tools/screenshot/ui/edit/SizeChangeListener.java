/*
 * Stores a picked brush size on the drawing fragment, unchanged and unlike opacity, then applies
 * it.
 */
package com.tools.screenshot.ui.edit;

final class SizeChangeListener implements DrawOverBitmapFragment.ValueListener {
    private final DrawOverBitmapFragment fragment;

    SizeChangeListener(final DrawOverBitmapFragment fragment) { this.fragment = fragment; }

    @Override
    public final void setValue(final int val) {
        fragment.settings.setSize(val);
        fragment.applyBrushSize();
    }
}
