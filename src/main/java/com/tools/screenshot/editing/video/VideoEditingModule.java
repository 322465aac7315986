package com.tools.screenshot.editing.video;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * The two video editors: MP4_PARSER does every operation with isoparser, MEDIA_MUXER trims with
 * the platform's muxer.
 */
@dagger.Module
public class VideoEditingModule {

    @Provides @Singleton @Named("MP4_PARSER") static VideoEditor createVideoEditorMp4Parser() {
        return new Mp4ParserVideoEditor();
    }

    @Provides @Singleton @Named("MEDIA_MUXER") static VideoEditor createVideoEditorMediaMuxer() {
        return new MediaMuxerVideoEditor();
    }
}
