/*
 * Supplies the MP4_PARSER VideoEditor. Each get() calls VideoEditingModule's static provider,
 * which makes a new Mp4ParserVideoEditor, and the factory holds no instance of its own.
 */
package com.tools.screenshot.editing.video;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoEditingModule_VideoEditorMp4ParserFactory implements Factory<VideoEditor> {
  private final VideoEditingModule module;

  public VideoEditingModule_VideoEditorMp4ParserFactory(VideoEditingModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public VideoEditor get() {
    // checkNotNull turns a null from the provider into a NullPointerException that carries this
    // message.
    return Preconditions.checkNotNull(
        VideoEditingModule.createVideoEditorMp4Parser(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoEditor> create(VideoEditingModule module) {
    return new VideoEditingModule_VideoEditorMp4ParserFactory(module);
  }

  /** Proxies {@link VideoEditingModule#createVideoEditorMp4Parser()}. */
  public static VideoEditor proxyVideoEditorMp4Parser(VideoEditingModule instance) {
    return VideoEditingModule.createVideoEditorMp4Parser();
  }
}
