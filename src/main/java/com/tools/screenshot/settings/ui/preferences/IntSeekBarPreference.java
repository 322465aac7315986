/*
 * Base dialog preference for an int in [min, max]. onCreateDialogView builds a seek bar whose
 * progress is the value minus min, with a live label showing progress plus min. Closing the dialog
 * with the positive button passes that number to setValue, which persists it and shows it as the
 * summary. Cancelling changes nothing.
 */
package com.tools.screenshot.settings.ui.preferences;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * A setting stored as an int between min and max, picked with a seek bar in a dialog. The summary
 * shows the stored number.
 */
public class IntSeekBarPreference extends DialogPreference {
    private final int min;
    private final int max;
    /**
     * Last accepted value; it also seeds the seek bar each time the dialog opens.
     */
    private int value;
    /**
     * Replaced with each new dialog view, and read again when that dialog closes.
     */
    private SeekBar seekBar;

    protected IntSeekBarPreference(Context context, AttributeSet attrs, int min, int max) {
        super(context, attrs);
        this.min = min;
        this.max = max;
        // Placeholder until onSetInitialValue restores the persisted or default value.
        this.value = min;
    }

    @Override
    protected View onCreateDialogView() {
        final TextView valueView = new TextView(getContext());
        valueView.setText(String.valueOf(value));
        seekBar = new SeekBar(getContext());
        // SeekBar progress starts at 0, so the range is shifted by min. For example, min 5 and max
        // 30 give a bar maximum of 25, and a value of 12 starts at progress 7.
        seekBar.setMax(max - min);
        seekBar.setProgress(value - min);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only the label follows the thumb; nothing is stored until the dialog is
                // confirmed.
                valueView.setText(String.valueOf(progress + min));
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // 16 dp converted to pixels, for example 32 px at density 2.0. Rounding keeps whole
        // pixels.
        int padding = Math.round(16 * getContext().getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(valueView);
        layout.addView(seekBar);
        return layout;
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);
        // Only the positive button stores anything; any other close keeps the old value.
        if (positiveResult) {
            // Undoes the shift by min: progress 7 with min 5 stores 12.
            setValue(seekBar.getProgress() + min);
        }
    }

    /**
     * Stores the value if the change listener accepts it.
     */
    public void setValue(int newValue) {
        // If the change listener rejects the value, it is neither stored nor shown.
        if (callChangeListener(newValue)) {
            value = newValue;
            persistInt(newValue);
            setSummary(String.valueOf(newValue));
        }
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        // Reads the default from the XML attribute, using min if it is absent.
        return a.getInt(index, min);
    }

    @Override
    protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        // When restoring, the current value is the fallback for a missing persisted int; otherwise
        // defaultValue must be an Integer or this cast throws.
        value = restorePersistedValue ? getPersistedInt(value) : (Integer) defaultValue;
        setSummary(String.valueOf(value));
    }
}
