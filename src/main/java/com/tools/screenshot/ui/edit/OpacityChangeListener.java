/*
 * Turns a 0–100 opacity value into the 0–255 range, stores it on the drawing fragment and applies
 * it.
 */
package com.tools.screenshot.ui.edit;

final class OpacityChangeListener implements DrawOverBitmapFragment.ValueListener {
    private final DrawOverBitmapFragment fragment;

    OpacityChangeListener(final DrawOverBitmapFragment fragment) { this.fragment = fragment; }

    @Override
    public final void setValue(final int val) {
        //convert back to range 0 - 255
        final int opacity = Math.round(255f * val / 100f);
        // For example, 50 gives round(127.5) = 128, 0 gives 0 and 100 gives 255.
        fragment.settings.setOpacity(opacity);
        fragment.applyOpacity();
    }
}
