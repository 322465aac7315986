/*
 * Builds the intents the app uses to move between its own screens and to hand files to other apps.
 * The instance methods use the injected context, premium flag and screenshot settings, mainly to
 * decide whether a share carries a promotional line. The static builders take their context as an
 * argument and are called by Navigator, which decides whether to start them and how.
 */
package com.tools.screenshot.navigation;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;

import com.tools.screenshot.R;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.editing.ui.activities.AddAudioActivity;
import com.tools.screenshot.editing.ui.activities.MergeImagesActivity;
import com.tools.screenshot.editing.ui.activities.MergeVideosActivity;
import com.tools.screenshot.editing.ui.activities.TrimVideoActivity;
import com.tools.screenshot.player.VideoPlayerActivity;
import com.tools.screenshot.ui.edit.EditActivity;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;
import com.tools.screenshot.utils.ArrayUtils;

import java.io.File;
import java.util.Locale;

import timber.log.Timber;

public final class IntentFactory {

    private final Context context;
    /**
     * Fixed at construction, so a change in premium status after this object is built is not seen
     * by it.
     */
    private final boolean premiumUser;
    private final ScreenshotSettings settings;

    IntentFactory(Context context, boolean premiumUser, ScreenshotSettings settings) {
        this.context = context;
        this.premiumUser = premiumUser;
        this.settings = settings;
    }

    @NonNull
    public Intent openApp(String packageName) {
        PackageManager packageManager = context.getPackageManager();
        return packageManager.getLaunchIntentForPackage(packageName);
    }

    @NonNull
    public Intent gotoPlayStore(String packageName) {
        // Only an app that handles the market scheme can resolve this intent.
        Uri data = Uri.parse("market://details?id=" + packageName);
        return new Intent(Intent.ACTION_VIEW).setData(data);
    }

    @NonNull
    public Intent edit(Image image) {
        // The editor receives the image as an absolute path string under the IMAGE key, which
        // ExtrasGetter.getImage reads back.
        return new Intent(context, EditActivity.class).putExtra(Extras.IMAGE, image.getAbsolutePath());
    }

    @NonNull
    public Intent share(Image image) {
        // append promotional share text unless promotion is removed or the user is premium
        String shareText = null;
        boolean removePromotion = settings.removePromotion();

        // The promotion is dropped when the setting asks for that or the user is premium.
        // Otherwise the text is the download string, the app name and a fixed URL, joined by
        // single spaces.
        if (removePromotion || premiumUser) {
            Timber.d("Not including promotional message");
        } else {
            String appName = context.getString(R.string.app_name);
            shareText = String.format(
                    Locale.getDefault(),
                    "%s %s %s",
                    context.getString(R.string.download),
                    appName,
                    "https://link.example/app");
        }

        String authority = "com.tools.screenshot.fileprovider";
        // The authority must match a file provider declared for the app, and the image must lie in
        // a path that provider shares, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, authority, image);

        // The read-permission flag lets the receiving app open the content URI; EXTRA_TEXT is null
        // when the promotion was skipped.
        return new Intent(Intent.ACTION_SEND)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .setType("image/*")
                .putExtra(Intent.EXTRA_TEXT, shareText)
                .putExtra(Intent.EXTRA_STREAM, uri);
    }

    @NonNull
    static Intent createPlayVideoIntent(Context context, Video video) {
        return new Intent(context, VideoPlayerActivity.class)
                .setData(Uri.fromFile(video.getFile()));
    }

    @NonNull
    static Intent createAacViewIntent(String filename) {
        Uri uri = Uri.fromFile(new File(filename));
        // The MIME type is set explicitly so that viewers handling AAC audio can claim a file URI
        // that carries no type of its own.
        return new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "audio/aac");
    }

    @NonNull
    static Intent createTrimVideoIntent(Context context, Uri uri) {
        return new Intent(context, TrimVideoActivity.class).setData(uri);
    }

    @NonNull
    static Intent createMergeVideoIntent(Context context, Uri uri) {
        return new Intent(context, MergeVideosActivity.class).setData(uri);
    }

    @Nullable
    static Intent createMergeImagesIntent(Context context, Image[] images) {
        // Returns null for a null context or an empty image array; otherwise the array goes under
        // the ITEMS key, which ExtrasGetter.getMergeableImages reads back.
        return context == null || ArrayUtils.isEmpty(images) ? null
                : new Intent(context, MergeImagesActivity.class).putExtra(Extras.ITEMS, images);
    }

    @Nullable
    static Intent createAddAudioIntent(Context context, Video video) {
        return new Intent(context, AddAudioActivity.class).setData(Uri.fromFile(video.getFile()));
    }

    @Nullable
    static Intent createMergeImageIntent(Context context, Image image) {
        // Unlike the array form, a single image travels as the intent's data URI, built from its
        // file.
        return context == null || image == null ? null
                : new Intent(context, MergeImagesActivity.class).setData(Uri.fromFile(image));
    }

}
