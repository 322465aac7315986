/*
 * Supplies the MEDIA_MUXER VideoEditor to the dependency graph. Each get() asks
 * VideoEditingModule's static provider for a new MediaMuxerVideoEditor, and the factory keeps no
 * instance itself.
 */
package com.tools.screenshot.editing.video;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoEditingModule_VideoEditorMediaMuxerFactory implements Factory<VideoEditor> {
  private final VideoEditingModule module;

  public VideoEditingModule_VideoEditorMediaMuxerFactory(VideoEditingModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public VideoEditor get() {
    // A null from the provider throws a NullPointerException with this message, so it never
    // reaches an injection site.
    return Preconditions.checkNotNull(
        VideoEditingModule.createVideoEditorMediaMuxer(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoEditor> create(VideoEditingModule module) {
    return new VideoEditingModule_VideoEditorMediaMuxerFactory(module);
  }

  /** Proxies {@link VideoEditingModule#createVideoEditorMediaMuxer()}. */
  public static VideoEditor proxyVideoEditorMediaMuxer(VideoEditingModule instance) {
    return VideoEditingModule.createVideoEditorMediaMuxer();
  }
}
