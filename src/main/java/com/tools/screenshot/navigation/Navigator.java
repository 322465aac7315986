/*
 * Starts screens for image and video actions from activities, fragments or plain contexts. Each
 * method gets an intent from IntentFactory's static builders and launches it. The methods differ
 * in their guards: some go through startIntent or first check that the activity or fragment can
 * still be used, while others start the intent directly.
 */
package com.tools.screenshot.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.utils.ActivityUtils;
import com.tools.screenshot.utils.FragmentUtils;

public class Navigator {

    private final IntentFactory intentFactory;

    Navigator(IntentFactory intentFactory) {
        this.intentFactory = intentFactory;
    }

    private static void startIntent(Context context, Intent intent) {
        // Skips the launch when either the context or the intent is null.
        if (context != null && intent != null) {
            context.startActivity(intent);
        }
    }

    public void addAudio(Fragment fragment, Video video) {
        Activity activity = fragment.getActivity();
        Intent intent = IntentFactory.createAddAudioIntent(activity, video);
        fragment.startActivity(intent);
    }

    public void mergeImage(Activity activity, Image image, int requestCode) {
        Intent intent = IntentFactory.createMergeImageIntent(activity, image);

        // The result is requested only while the activity is active and an intent could be built,
        // which needs both a non-null activity and a non-null image.
        if (ActivityUtils.isActive(activity) && intent != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public void mergeImages(Fragment fragment, Image[] images, int requestCode) {
        if (fragment != null) {
            Activity activity = fragment.getActivity();
            Intent intent = IntentFactory.createMergeImagesIntent(activity, images);

            // Needs an attached fragment and a non-empty image array; otherwise nothing is
            // started.
            if (FragmentUtils.isAttached(fragment) && intent != null) {
                fragment.startActivityForResult(intent, requestCode);
            }
        }
    }

    public void mergeVideo(Context context, Uri uri) {
        Intent intent = IntentFactory.createMergeVideoIntent(context, uri);
        startIntent(context, intent);
    }

    public void mergeVideo(Context context, Video video) {
        // Converts the video's file to a file URI and reuses the URI overload, so both overloads
        // share the null guard in startIntent.
        Uri uri = Uri.fromFile(video.getFile());
        mergeVideo(context, uri);
    }

    public void openAacFile(Context context, String filename) {
        Intent intent = IntentFactory.createAacViewIntent(filename);
        // This and the two methods below start the intent directly on the given context, so that
        // context must be non-null.
        context.startActivity(intent);
    }

    public void play(Context context, Video video) {
        Intent intent = IntentFactory.createPlayVideoIntent(context, video);
        context.startActivity(intent);
    }

    public void trim(Context context, Uri uri) {
        Intent intent = IntentFactory.createTrimVideoIntent(context, uri);
        context.startActivity(intent);
    }
}
