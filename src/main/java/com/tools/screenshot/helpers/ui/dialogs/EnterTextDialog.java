/*
 * Shows an alert with a single text field whose hint is the given string resource. Only the OK
 * button calls the listener, passing the field's text exactly as typed, which may be empty.
 */
package com.tools.screenshot.helpers.ui.dialogs;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

/**
 * Asks for a line of text; only OK hands it on.
 */
public class EnterTextDialog {

    public interface Listener {
        void onTextEntered(@NonNull String text);
    }

    public void show(@NonNull Context context, @StringRes int hint, @NonNull Listener listener) {
        final EditText editText = new EditText(context);
        editText.setHint(hint);
        // Cancel has no handler and just dismisses the dialog, so the listener never hears of it.
        new AlertDialog.Builder(context)
                .setView(editText)
                .setPositiveButton(android.R.string.ok,
                        (dialog, which) -> listener.onTextEntered(editText.getText().toString()))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
