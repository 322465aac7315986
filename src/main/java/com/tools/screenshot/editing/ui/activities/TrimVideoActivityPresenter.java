package com.tools.screenshot.editing.ui.activities;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import bolts.Task;

import com.tools.screenshot.ads.AdsManager;
import com.tools.screenshot.ads.AdsModule;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.helpers.video.VideoActionHandler;

import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Loads the video to trim and trims it between whole seconds.
 */
public class TrimVideoActivityPresenter {

    @Inject
    VideoActionHandler videoActionHandler;

    @Inject
    Analytics analytics;

    @Inject
    @Named(AdsModule.MANAGER_TRIMMER)
    @Nullable
    AdsManager adsManager;

    @Inject
    DomainModel domainModel;

    /**
     * The video's length in whole seconds, a started second counting as one; at least one.
     */
    static int durationSecs(@NonNull Video video) {
        return Math.max(1, (int) Math.ceil(video.getDuration() / 1000.0));
    }

    Task<Video> loadVideo(Context context, final Uri uri) {
        final Context appContext = context.getApplicationContext();
        return Task.callInBackground(() -> domainModel.getVideo(appContext, uri));
    }

    /**
     * The work that writes the part of the video from startSecs to stopSecs as a new video.
     */
    Callable<?> trim(Context context, Video video, int startSecs, int stopSecs) {
        analytics.logEvent("trim_video");
        return videoActionHandler.trimCallable(context, video, startSecs, stopSecs);
    }
}
