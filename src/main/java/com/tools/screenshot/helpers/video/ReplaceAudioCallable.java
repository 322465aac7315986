/*
 * Replaces a video's audio track using a prepared input, then wraps the output file as a Video, or
 * returns null when the edit fails. VideoActionHandler.replaceAudio builds the input, including
 * its output path, before this callable is created.
 */
package com.tools.screenshot.helpers.video;

import ab.mp4.parser.video.editor.ReplaceAudioOperationInput;

import android.content.Context;

import com.tools.screenshot.domainmodel.Video;

import java.util.concurrent.Callable;

final class ReplaceAudioCallable implements Callable {

    private final VideoActionHandler handler;
    private final ReplaceAudioOperationInput input;
    private final Context context;

    static Callable create(VideoActionHandler handler, ReplaceAudioOperationInput input, Context context) {
        return new ReplaceAudioCallable(handler, input, context);
    }

    private ReplaceAudioCallable(VideoActionHandler handler, ReplaceAudioOperationInput input, Context context) {
        this.handler = handler;
        this.input = input;
        this.context = context;
    }

    @Override public Object call() {

        boolean successful = handler.mp4ParserEditor.replaceAudio(input);
        Video result;
        if (successful) {
            // The output path comes from the input, so it is the path chosen in
            // VideoActionHandler.replaceAudio when the callable was built.
            result = handler.domainModel.createVideo(context, input.getOutputVideoPath());
        } else {
            result = null;
        }

        return result;
    }
}
