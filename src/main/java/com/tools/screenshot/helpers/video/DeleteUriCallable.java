/*
 * Deletes the video identified by a Uri through the handler's domain model and returns whatever
 * that delete call returns.
 */
package com.tools.screenshot.helpers.video;

import android.net.Uri;

import java.util.concurrent.Callable;

final class DeleteUriCallable implements Callable {

    private final VideoActionHandler handler;
    private final Uri uri;

    static Callable create(VideoActionHandler handler, Uri uri) {
        return new DeleteUriCallable(handler, uri);
    }

    private DeleteUriCallable(VideoActionHandler handler, Uri uri) {
        this.handler = handler;
        this.uri = uri;
    }

    @Override public Object call() {
        // The result is passed through unchanged, though deleteAsync drops the Task that would
        // carry it.
        return handler.domainModel.deleteVideo(uri);
    }
}
