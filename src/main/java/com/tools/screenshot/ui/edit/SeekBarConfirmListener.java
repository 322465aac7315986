/*
 * Dialog button handler that, on click, pushes the seek bar's value to a ValueListener through
 * DrawOverBitmapFragment.setFromSeekBar. That listener is, for example, the size or opacity
 * listener.
 */
package com.tools.screenshot.ui.edit;

import android.content.DialogInterface;
import android.widget.SeekBar;

final class SeekBarConfirmListener implements DialogInterface.OnClickListener {
    private final DrawOverBitmapFragment.ValueListener listener;
    private final SeekBar seekBar;

    private SeekBarConfirmListener(
            final DrawOverBitmapFragment.ValueListener listener,
            final SeekBar seekBar
    ) {
        this.listener = listener;
        this.seekBar = seekBar;
    }

    static DialogInterface.OnClickListener create(
            final DrawOverBitmapFragment.ValueListener listener,
            final SeekBar seekBar
    ) {
        return new SeekBarConfirmListener(listener, seekBar);
    }

    @Override
    public final void onClick(final DialogInterface di, final int which) {
        // Both the dialog and the button index are ignored, so any button wired to this listener
        // applies the value.
        DrawOverBitmapFragment.setFromSeekBar(this.listener, this.seekBar);
    }
}
