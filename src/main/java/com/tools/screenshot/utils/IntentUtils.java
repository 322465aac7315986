/*
 * Builds and starts the app's outgoing intents: a mail draft, the store page with a web fallback,
 * and shares of one video, one image or several images. Each share adds a read grant so receivers
 * can open the content uris, and takes optional text. Only the video share is wrapped in a
 * chooser. start catches a missing handler and shows a toast; the store method relies on this for
 * its browser fallback.
 */
package com.tools.screenshot.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.tools.screenshot.R;

import java.io.File;
import java.util.ArrayList;

import timber.log.Timber;

public final class IntentUtils {

    private IntentUtils() { }

    /**
     * A mail to write, with the subject and text filled in.
     */
    @NonNull
    public static Intent getEmailIntent(Context context, String subject, String details) {
        // ACTION_SENDTO with a bare mailto: uri leaves the recipient empty for the user to fill
        // in.
        return new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_SUBJECT, subject)
                .putExtra(Intent.EXTRA_TEXT, details);
    }

    /**
     * Opens the app's store page, in the store app where there is one, else in the browser.
     */
    public static void viewAndroidAppInPlayStore(Context context, String packageName) {
        try {
            // NEW_TASK allows a non-activity context to start this intent.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            // If no browser handles this either, start shows the toast instead of throwing.
            start(context, new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Starts the intent; where no app takes it, says so.
     */
    public static void start(Context context, Intent intent) {
        try {
            // addFlags changes the caller's intent object too, not a copy.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            Timber.e(e, "intent=%s", intent);
            Toast.makeText(context, R.string.no_suitable_app_found, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A chooser for sharing the video, with the text when one is given.
     */
    @NonNull
    public static Intent getShareVideoIntent(Context context, Uri videoUri, @Nullable String text) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("video/*")
                .putExtra(Intent.EXTRA_STREAM, videoUri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (text != null) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        return Intent.createChooser(intent, context.getString(R.string.share));
    }

    /**
     * Null when the image has no uri through the FileProvider.
     */
    @Nullable
    public static Intent createShareIntent(Context context, File imageFile, @Nullable String text) {
        Uri uri = FileUtils.getUri(context, imageFile);
        // getUri gives null for a null file or a path outside the provider's paths, and logs the
        // second case.
        if (uri == null) {
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("image/*")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (text != null) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        return intent;
    }

    @NonNull
    public static Intent createMultipleShareIntent(Context context, ArrayList<Uri> imageUris, @Nullable String text) {
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE)
                .setType("image/*")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (text != null) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        return intent;
    }
}
