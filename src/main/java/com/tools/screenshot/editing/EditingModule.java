package com.tools.screenshot.editing;

import com.tools.screenshot.editing.video.VideoEditingModule;

/**
 * The editing screens' own bindings: the video editors.
 */
@dagger.Module(includes = VideoEditingModule.class)
public class EditingModule {
}
