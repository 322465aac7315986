package com.tools.screenshot.editing.video;

import ab.mp4.parser.video.editor.AppendOperationInput;
import ab.mp4.parser.video.editor.ReplaceAudioOperationInput;
import ab.mp4.parser.video.editor.TrimOperationInput;

/**
 * Edits MP4 files. Each operation writes its input's output path and returns whether it worked;
 * failures are logged, never thrown.
 */
public interface VideoEditor {

    boolean trim(TrimOperationInput input);

    boolean append(AppendOperationInput input);

    boolean replaceAudio(ReplaceAudioOperationInput input);
}
