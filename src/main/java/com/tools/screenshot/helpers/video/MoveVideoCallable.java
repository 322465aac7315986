/*
 * Moves a stored video to a new video's location through the domain model; renameAsync runs it in
 * the background.
 */
package com.tools.screenshot.helpers.video;

import com.tools.screenshot.domainmodel.Video;

import java.io.IOException;
import java.util.concurrent.Callable;

final class MoveVideoCallable implements Callable {

    private final VideoActionHandler handler;
    private final Video from;
    private final Video to;

    static Callable create(VideoActionHandler handler, Video video, Video newVideo) {
        return new MoveVideoCallable(handler, video, newVideo);
    }

    private MoveVideoCallable(VideoActionHandler handler, Video from, Video to) {
        this.handler = handler;
        this.from = from;
        this.to = to;
    }

    /**
     * An IOException from move leaves the method and fails the background Task; on success null is
     * returned to fit Task<Void>.
     */
    @Override public Object call() throws IOException {

        handler.domainModel.move(from, to);
        return null;
    }
}
