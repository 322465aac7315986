/*
 * Joins several video files into one new file in the background and returns it as a Video, or null
 * when the join fails. The handler supplies the output path, the editor that does the join and the
 * domain model that wraps the result.
 */
package com.tools.screenshot.helpers.video;

import ab.mp4.parser.video.editor.AppendOperationInput;

import android.content.Context;

import com.tools.screenshot.domainmodel.Video;

import java.util.Collection;
import java.util.concurrent.Callable;

final class AppendVideoCallable implements Callable {

    private final VideoActionHandler handler;
    private final Context context;
    private final Collection paths;

    static Callable create(VideoActionHandler handler, Collection paths, Context context) {
        return new AppendVideoCallable(handler, paths, context);
    }

    private AppendVideoCallable(VideoActionHandler handler, Collection paths, Context context) {
        this.handler = handler;
        this.paths = paths;
        this.context = context;
    }

    @Override public Object call() {

        // A new output path is requested from the generator on each call, so each run writes to
        // the path it gets at that moment.
        String outputPath = handler.fileGenerator.generateFilePath();
        AppendOperationInput input = new AppendOperationInput(paths, outputPath);
        boolean successful = handler.mp4ParserEditor.append(input);
        Video result;
        if (successful) {
            result = handler.domainModel.createVideo(context, outputPath);
        } else {
            result = null;
        }

        return result;
    }
}
