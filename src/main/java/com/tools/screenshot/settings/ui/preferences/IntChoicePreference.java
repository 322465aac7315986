/*
 * Base preference that stores one int from a fixed set, picked by its label. onClick opens a
 * single-choice dialog over labels, and the picked index is mapped through values into setValue.
 * setValue persists the int and rewrites the summary. The value starts as values[0] and is later
 * replaced by onSetInitialValue.
 */
package com.tools.screenshot.settings.ui.preferences;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.preference.Preference;
import android.util.AttributeSet;

/**
 * A setting stored as one of a few ints, picked by its label from a list. The summary shows the
 * chosen label.
 */
public class IntChoicePreference extends Preference {
    /**
     * Parallel arrays: labels[i] is shown for values[i], so both must be the same length, and
     * values needs at least one entry for the constructor.
     */
    private final CharSequence[] labels;
    private final int[] values;
    private int value;

    protected IntChoicePreference(Context context, AttributeSet attrs, CharSequence[] labels, int[] values) {
        super(context, attrs);
        this.labels = labels;
        this.values = values;
        // Placeholder until onSetInitialValue restores the persisted or default value.
        this.value = values[0];
    }

    /**
     * Linear search returning the first matching index, or -1 when the value is not in the set.
     */
    private int indexOf(int aValue) {
        for (int i = 0; i < values.length; i++) {
            if (values[i] == aValue) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onClick() {
        new AlertDialog.Builder(getContext())
                .setTitle(getTitle())
                .setSingleChoiceItems(labels, indexOf(value), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // which is a position in labels, mapped to the int at the same index of
                        // values; for example, picking the second label stores values[1].
                        setValue(values[which]);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Stores the value if the change listener accepts it.
     */
    public void setValue(int newValue) {
        // If the change listener rejects the value, nothing is stored and the summary stays as it
        // was.
        if (callChangeListener(newValue)) {
            value = newValue;
            persistInt(newValue);
            updateSummary();
        }
    }

    private void updateSummary() {
        int index = indexOf(value);
        // A value missing from the set (for example, a stale persisted int) leaves the summary
        // empty instead of indexing out of range.
        setSummary(index >= 0 ? labels[index] : null);
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        // Reads the default from the XML attribute, using values[0] if it is absent.
        return a.getInt(index, values[0]);
    }

    @Override
    protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        // When restoring, the current value is the fallback for a missing persisted int; otherwise
        // defaultValue must be an Integer or this cast throws.
        value = restorePersistedValue ? getPersistedInt(value) : (Integer) defaultValue;
        updateSummary();
    }
}
