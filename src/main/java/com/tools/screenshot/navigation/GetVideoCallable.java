/*
 * Runs in the background for ExtrasGetter.getVideoForAddingMusic: when called, it asks the
 * getter's domain model for the video at the stored URI, passing the stored context, and returns
 * it untyped.
 */
package com.tools.screenshot.navigation;

import android.content.Context;
import android.net.Uri;

import java.util.concurrent.Callable;

final class GetVideoCallable implements Callable {
    private final ExtrasGetter getter;
    /**
     * ExtrasGetter supplies the application context here.
     */
    private final Context context;
    private final Uri uri;

    private GetVideoCallable(ExtrasGetter getter, Context context, Uri uri) {
        this.getter = getter;
        this.context = context;
        this.uri = uri;
    }

    static Callable create(ExtrasGetter getter, Context context, Uri uri) {
        return new GetVideoCallable(getter, context, uri);
    }

    @Override
    public Object call() throws Exception {
        return getter.domainModel.getVideo(context, uri);
    }
}
