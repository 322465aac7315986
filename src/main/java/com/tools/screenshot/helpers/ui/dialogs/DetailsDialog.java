/*
 * Shows one image file's details in an alert dialog. setImage stores the file's path in the
 * fragment arguments, and onCreateDialog builds the message from that path, so setImage must run
 * before the dialog is shown.
 */
package com.tools.screenshot.helpers.ui.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.format.Formatter;

import com.tools.screenshot.R;
import com.tools.screenshot.domainmodel.Image;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;

/**
 * Shows an image file's details: name, folder, size, resolution and when it was last changed.
 */
public class DetailsDialog extends DialogFragment {

    private static final String ARG_PATH = "path";

    /**
     * Kept in the arguments, so the dialog still knows its image when it is recreated.
     */
    public void setImage(Image image) {
        Bundle args = new Bundle();
        args.putString(ARG_PATH, image.getAbsolutePath());
        setArguments(args);
    }

    String details() {
        // The file is read anew each time the dialog is created. A file that no longer exists
        // gives length 0 and a last-modified time of 0, so its date shows as the epoch.
        File file = new File(getArguments().getString(ARG_PATH));
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is read: decodeFile then returns no bitmap and just fills outWidth and
        // outHeight, which are -1 when the file cannot be decoded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        return getString(R.string.details_text,
                file.getName(),
                file.getParent(),
                Formatter.formatFileSize(getActivity(), file.length()),
                options.outWidth,
                options.outHeight,
                DateFormat.getDateTimeInstance().format(new Date(file.lastModified())));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.details)
                .setMessage(details())
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
