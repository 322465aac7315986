package com.pavelsikun.vintagechroma;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pavelsikun.vintagechroma.colormode.ColorMode;

/**
 * Stand-in for VintageChroma's ChromaDialog: a swatch over one seek bar each for red, green and
 * blue, their values in decimal, starting at the initial colour; OK reports the opaque colour.
 */
public class ChromaDialog extends DialogFragment {
    private int color;
    private OnColorSelectedListener listener;

    public static class Builder {
        private final ChromaDialog dialog = new ChromaDialog();

        public Builder initialColor(int color) { dialog.color = color; return this; }

        /**
         * The mode is ignored here, unlike VintageChroma, which builds the dialog's channels from
         * it.
         */
        public Builder colorMode(ColorMode mode) { return this; }

        /**
         * The mode is ignored here, unlike VintageChroma, which writes channel values in the mode
         * given, decimal or hex.
         */
        public Builder indicatorMode(IndicatorMode mode) { return this; }

        public Builder onColorSelected(OnColorSelectedListener listener) { dialog.listener = listener; return this; }

        public ChromaDialog create() { return dialog; }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        final View swatch = new View(context);
        swatch.setBackgroundColor(color | 0xFF000000);
        root.addView(swatch, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 3 * pad));
        for (final String channel : new String[]{"R", "G", "B"}) {
            final int shift = channel.equals("R") ? 16 : channel.equals("G") ? 8 : 0;
            final TextView value = new TextView(context);
            value.setText(channel + " " + (color >> shift & 0xFF));
            SeekBar bar = new SeekBar(context);
            bar.setMax(255);
            bar.setProgress(color >> shift & 0xFF);
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    color = color & ~(0xFF << shift) | progress << shift;
                    value.setText(channel + " " + progress);
                    swatch.setBackgroundColor(color | 0xFF000000);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) { }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) { }
            });
            root.addView(value);
            root.addView(bar);
        }
        return new AlertDialog.Builder(context)
                .setView(root)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onColorSelected(color | 0xFF000000);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
