/*
 * Builds and launches intents for an image file: view, edit, print, set-as and share. The view,
 * edit, print and set-as actions first turn the File into a Uri through FileUtils.getUri, and when
 * that returns null they log and stop. Shares go through showChooser, with a promotional text from
 * buildShareText for users who are not premium. Failures to find a handling app surface as toasts.
 */
package com.tools.screenshot.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.tools.screenshot.R;
import com.tools.screenshot.helpers.ui.activities.PrintDialogActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import timber.log.Timber;

public class ImageUtils {

    /**
     * Build a text to be shared while sharing the image.
     *
     * @param context Context
     * @param isPremiumUser a boolean indicating a premium user
     * @return a text for user
     */
    private static String buildShareText(Context context,
                                         boolean isPremiumUser) {
        // Premium users get null, so no text is attached; for everyone else, the download label,
        // the app name and a fixed link are joined by single spaces in the default locale.
        return isPremiumUser ? null :
                String.format(Locale.getDefault(), "%s %s %s",
                        context.getString(R.string.download),
                        context.getString(R.string.app_name),
                        "https://download.example/app");
    }

    /**
     * Shows a chooser intent. Wraps {@link Intent#createChooser(Intent, CharSequence)} and shows
     * toast in case the intent is not supported.
     *
     * @param context the context
     * @param intent  the intent to show
     * @param title   the title of the chooser window
     */
    private static void showChooser(Context context, Intent intent, String title) {
        // A null intent, which getShareIntent may return, makes this a silent no-op with no toast.
        if (intent != null) {
            // The loading toast appears before the chooser starts, even when starting then fails.
            Toast.makeText(context, R.string.loading, Toast.LENGTH_SHORT).show();

            Intent chooser = Intent.createChooser(intent, title);
            // NEW_TASK is needed because callers may pass a context that is not an Activity, and
            // Android refuses to start an activity from such a context without it.
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(chooser);
            } catch (ActivityNotFoundException e) {
                // When no app can take the intent, a toast is shown and the exception is logged;
                // the caller gets no signal.
                Context appContext = context.getApplicationContext();
                Toast.makeText(appContext, R.string.no_suitable_app_found, Toast.LENGTH_SHORT).show();
                Timber.e(e);
            }
        }
    }

    public static String getResolution(File imageFile) {
        // get the dimension of the image
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds makes decodeFile read only the image header and fill outWidth and
        // outHeight without allocating pixels, so large screenshots cost little memory.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;

        // For example, a 1080 by 1920 image gives "1080 x 1920"; if decoding fails, whatever sizes
        // BitmapFactory left in options are printed as they are.
        return imageWidth + " x " + imageHeight;
    }

    /**
     * Get a share intent.
     *
     * @param context       Context
     * @param imageFile    Image file to share
     * @param isPremiumUser a boolean indicating a premium user
     * @return Share intent
     */
    @Nullable
    public static Intent getShareIntent(Context context,
                                        File imageFile,
                                        boolean isPremiumUser) {

        // The null text for premium users is passed on to IntentUtils.createShareIntent unchanged.
        String text = buildShareText(context, isPremiumUser);

        return IntentUtils.createShareIntent(context, imageFile, text);
    }

    /**
     * Starts an activity to edit the file.
     */
    public static void onEdit(@Nullable final Activity activity, @Nullable final File image, int requestCode) {
        // Stops when the activity is null, finishing or destroyed, since a chooser cannot be
        // started from it.
        if (activity == null || !ActivityUtils.isActive(activity)) {
            Timber.d("activity is not active");
            return;
        }

        Uri uri = FileUtils.getUri(activity, image);
        if (uri == null) {
            Timber.e("uri is null for image=%s", image);
            return;
        }

        Intent intent = new Intent(Intent.ACTION_EDIT);
        intent.setDataAndType(uri, "image/*");
        // Grants the receiving editor read access to the content Uri; setFlags replaces any flags
        // set earlier.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        try {
            // The result comes back to the activity's onActivityResult with requestCode; the
            // chooser has no title.
            activity.startActivityForResult(Intent.createChooser(intent, null), requestCode);
        } catch (ActivityNotFoundException e) {
            // The toast shows the exception's own text rather than a string resource.
            Toast.makeText(activity, e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    public static void open(@Nullable Context context, @Nullable File image) {
        // A null context or image is logged and ignored.
        if (context == null || image == null) {
            Timber.e("context=%s or image=%s is null", context, image);
            return;
        }

        Uri uri = FileUtils.getUri(context, image);
        if (uri == null) {
            Timber.e("uri is null for image=%s", image);
            return;
        }

        // ACTION_VIEW is started directly, without a chooser, so the system's default handling
        // decides which viewer opens.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "image/*");
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Context appContext = context.getApplicationContext();
            Toast.makeText(appContext, R.string.no_suitable_app_found, Toast.LENGTH_SHORT).show();
        }
    }

    public static void print(Context context,
                             File imageFile) {

        Uri uri = FileUtils.getUri(context, imageFile);
        if (uri == null) {
            Timber.e("uri=null for imageFile=%s", imageFile);
            return;
        }

        // Explicit intent to the app's own PrintDialogActivity, carrying the Uri as data and the
        // file's title in the title extra.
        Intent i = new Intent(context, PrintDialogActivity.class);
        i.setDataAndType(uri, "image/*");
        i.putExtra("title", FileUtils.getTitle(imageFile));
        context.startActivity(i);
    }

    public static void setAs(Activity activity, File imageFile) {
        Uri uri = FileUtils.getUri(activity, imageFile);
        if (uri == null) {
            Timber.e("uri=null for imageFile=%s", imageFile);
            return;
        }

        // ACTION_ATTACH_DATA offers the image to other apps to attach elsewhere, such as to a
        // contact, through a chooser titled with set_as.
        Intent i = new Intent(Intent.ACTION_ATTACH_DATA);
        i.setDataAndType(uri, "image/*");
        i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(i, activity.getString(R.string.set_as)));
    }

    /**
     * Shares an image.
     *
     * @param context   Context
     * @param imageFile Image file to share
     */
    public static void share(Context context,
                             File imageFile,
                             boolean isPremiumUser) {

        // May be null, which showChooser ignores.
        Intent intent = getShareIntent(context, imageFile, isPremiumUser);

        showChooser(context, intent, context.getString(R.string.share));
    }

    public static void shareImages(Context context,
                                   ArrayList<Uri> imageUris,
                                   boolean isPremiumUser) {

        // Multiple shares follow the same promotional-text rule as single shares, and all the Uris
        // go into one intent.
        String text = buildShareText(context, isPremiumUser);
        Intent intent = IntentUtils.createMultipleShareIntent(context, imageUris, text);
        showChooser(context, intent, context.getString(R.string.share));
    }
}
