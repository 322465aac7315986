/*
 * Supplies the video action handler. get() pulls the domain model, two video editors and a file
 * generator from their providers and passes them to the module's static builder, which wraps them
 * in one handler. The two editor providers have the same type, so their order in the constructor,
 * fields and get() must follow the builder's parameters. The first is the one the module names
 * MP4_PARSER and the second the one named MEDIA_MUXER; swapping them would silently swap the
 * editors.
 */
package com.tools.screenshot.helpers;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.editing.video.VideoEditor;
import com.tools.screenshot.helpers.video.VideoActionHandler;
import com.tools.screenshot.helpers.video.VideoFileGenerator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelperModule_VideoActionHandlerFactory implements Factory<VideoActionHandler> {

  private final HelperModule module;
  private final Provider<DomainModel> domainModelProvider;
  /**
   * Kept in the MP4_PARSER slot; only its position separates it from the next field of the same
   * type.
   */
  private final Provider<VideoEditor> videoEditorMp4ParserProvider;
  private final Provider<VideoEditor> videoEditorMediaMuxerProvider;
  private final Provider<VideoFileGenerator> generatorProvider;

  public HelperModule_VideoActionHandlerFactory(
      HelperModule module,
      Provider<DomainModel> domainModelProvider,
      Provider<VideoEditor> videoEditorMp4ParserProvider,
      Provider<VideoEditor> videoEditorMediaMuxerProvider,
      Provider<VideoFileGenerator> generatorProvider) {
    // These checks take effect only when assertions are enabled; a null provider otherwise fails
    // later inside get().
    assert module != null;
    this.module = module;
    assert domainModelProvider != null;
    this.domainModelProvider = domainModelProvider;
    assert videoEditorMp4ParserProvider != null;
    this.videoEditorMp4ParserProvider = videoEditorMp4ParserProvider;
    assert videoEditorMediaMuxerProvider != null;
    this.videoEditorMediaMuxerProvider = videoEditorMediaMuxerProvider;
    assert generatorProvider != null;
    this.generatorProvider = generatorProvider;
  }

  @Override
  public final VideoActionHandler get() {
    // Arguments are evaluated left to right, so the generator is fetched last. Whether each call
    // returns a shared or a new instance is up to the provider passed in.
    VideoActionHandler provided =
        HelperModule.createVideoActionHandler(
            domainModelProvider.get(),
            videoEditorMp4ParserProvider.get(),
            videoEditorMediaMuxerProvider.get(),
            generatorProvider.get());
    // The binding is not nullable, so a null handler stops injection here with an exception.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<VideoActionHandler> create(
      HelperModule module,
      Provider<DomainModel> domainModelProvider,
      Provider<VideoEditor> videoEditorMp4ParserProvider,
      Provider<VideoEditor> videoEditorMediaMuxerProvider,
      Provider<VideoFileGenerator> generatorProvider) {
    return new HelperModule_VideoActionHandlerFactory(
        module,
        domainModelProvider,
        videoEditorMp4ParserProvider,
        videoEditorMediaMuxerProvider,
        generatorProvider);
  }

  /**
   * Proxies {@link HelperModule#createVideoActionHandler(DomainModel, VideoEditor, VideoEditor, VideoFileGenerator)}.
   */
  public static VideoActionHandler proxyVideoActionHandler(HelperModule instance, DomainModel domainModel, VideoEditor videoEditorMp4Parser, VideoEditor videoEditorMediaMuxer, VideoFileGenerator generator) {
    // The instance argument is ignored; the static builder is called with the given values, in the
    // same editor order as get().
    return HelperModule.createVideoActionHandler(domainModel, videoEditorMp4Parser, videoEditorMediaMuxer, generator);
  }
}
