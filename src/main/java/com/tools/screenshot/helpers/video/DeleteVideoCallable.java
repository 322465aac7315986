/*
 * Deletes a Video object through the handler's domain model when run, for use with the background
 * task started by VideoActionHandler.deleteAsync.
 */
package com.tools.screenshot.helpers.video;

import com.tools.screenshot.domainmodel.Video;

import java.util.concurrent.Callable;

final class DeleteVideoCallable implements Callable {

    private final VideoActionHandler handler;
    private final Video video;

    static Callable create(VideoActionHandler handler, Video video) {
        return new DeleteVideoCallable(handler, video);
    }

    private DeleteVideoCallable(VideoActionHandler handler, Video video) {
        this.handler = handler;
        this.video = video;
    }

    @Override public Object call() {
        // The delete happens only when call() runs, not at creation, so the caller decides the
        // thread.
        return handler.domainModel.delete(video);
    }
}
