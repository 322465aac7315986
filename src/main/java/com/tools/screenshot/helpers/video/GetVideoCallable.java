/*
 * Looks up a Video for a Uri through the handler's domain model; VideoActionHandler.getVideo runs
 * it in the background and hands back the lookup as a Task.
 */
package com.tools.screenshot.helpers.video;

import android.content.Context;
import android.net.Uri;

import java.util.concurrent.Callable;

final class GetVideoCallable implements Callable {

    private final VideoActionHandler handler;
    private final Context context;
    private final Uri uri;

    static Callable create(VideoActionHandler handler, Context context, Uri uri) {
        return new GetVideoCallable(handler, context, uri);
    }

    private GetVideoCallable(VideoActionHandler handler, Context context, Uri uri) {
        this.handler = handler;
        this.context = context;
        this.uri = uri;

    }

    @Override public Object call() {
        // The stored context is the application context taken by getVideo.
        return handler.domainModel.getVideo(context, uri);
    }
}
