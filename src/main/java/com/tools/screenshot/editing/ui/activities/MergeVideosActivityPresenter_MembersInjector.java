package com.tools.screenshot.editing.ui.activities;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.helpers.video.VideoActionHandler;
import com.tools.screenshot.picker.MediaPicker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MergeVideosActivityPresenter_MembersInjector implements MembersInjector<MergeVideosActivityPresenter> {
  private final Provider<DomainModel> domainModelProvider;
  private final Provider<MediaPicker> videoPickerProvider;
  private final Provider<VideoActionHandler> videoActionHandlerProvider;

  public MergeVideosActivityPresenter_MembersInjector(
      Provider<DomainModel> domainModelProvider,
      Provider<MediaPicker> videoPickerProvider,
      Provider<VideoActionHandler> videoActionHandlerProvider) {
    assert domainModelProvider != null;
    this.domainModelProvider = domainModelProvider;
    assert videoPickerProvider != null;
    this.videoPickerProvider = videoPickerProvider;
    assert videoActionHandlerProvider != null;
    this.videoActionHandlerProvider = videoActionHandlerProvider;
  }

  public static MembersInjector<MergeVideosActivityPresenter> create(
      Provider<DomainModel> domainModelProvider,
      Provider<MediaPicker> videoPickerProvider,
      Provider<VideoActionHandler> videoActionHandlerProvider) {
    return new MergeVideosActivityPresenter_MembersInjector(
        domainModelProvider, videoPickerProvider, videoActionHandlerProvider);
  }

  @Override
  public final void injectMembers(MergeVideosActivityPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.domainModel = domainModelProvider.get();
    instance.videoPicker = videoPickerProvider.get();
    instance.videoActionHandler = videoActionHandlerProvider.get();
  }

  public static void injectDomainModel(MergeVideosActivityPresenter instance, Provider<DomainModel> domainModelProvider) {
    instance.domainModel = domainModelProvider.get();
  }

  public static void injectVideoPicker(MergeVideosActivityPresenter instance, Provider<MediaPicker> videoPickerProvider) {
    instance.videoPicker = videoPickerProvider.get();
  }

  public static void injectVideoActionHandler(MergeVideosActivityPresenter instance, Provider<VideoActionHandler> videoActionHandlerProvider) {
    instance.videoActionHandler = videoActionHandlerProvider.get();
  }
}
