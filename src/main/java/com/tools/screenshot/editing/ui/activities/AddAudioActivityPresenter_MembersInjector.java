/*
 * Dagger MembersInjector that fills the five @Inject fields of AddAudioActivityPresenter from
 * providers. Each injectMembers call asks every provider for a value, so whether instances are
 * shared depends on the providers. The static inject methods set one field at a time from a given
 * provider.
 */
package com.tools.screenshot.editing.ui.activities;

import com.tools.screenshot.helpers.video.VideoActionHandler;
import com.tools.screenshot.navigation.ExtrasGetter;
import com.tools.screenshot.navigation.Navigator;
import com.tools.screenshot.picker.MediaPicker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddAudioActivityPresenter_MembersInjector implements MembersInjector<AddAudioActivityPresenter> {
  private final Provider<ExtrasGetter> extrasGetterProvider;
  /**
   * The two MediaPicker providers have the same type and are told apart only by their position in
   * the constructor.
   */
  private final Provider<MediaPicker> pickerVideoProvider;
  private final Provider<MediaPicker> pickerAacAudioProvider;
  private final Provider<VideoActionHandler> videoActionHandlerProvider;
  private final Provider<Navigator> navigatorProvider;

  public AddAudioActivityPresenter_MembersInjector(
      Provider<ExtrasGetter> extrasGetterProvider,
      Provider<MediaPicker> pickerVideoProvider,
      Provider<MediaPicker> pickerAacAudioProvider,
      Provider<VideoActionHandler> videoActionHandlerProvider,
      Provider<Navigator> navigatorProvider) {
    // These asserts only check when Java assertions are enabled; otherwise a null provider is
    // stored and fails with a NullPointerException at injectMembers.
    assert extrasGetterProvider != null;
    this.extrasGetterProvider = extrasGetterProvider;
    assert pickerVideoProvider != null;
    this.pickerVideoProvider = pickerVideoProvider;
    assert pickerAacAudioProvider != null;
    this.pickerAacAudioProvider = pickerAacAudioProvider;
    assert videoActionHandlerProvider != null;
    this.videoActionHandlerProvider = videoActionHandlerProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Arguments must follow the constructor's order. Swapping the two MediaPicker providers would
   * still compile but would give the presenter the wrong picker.
   */
  public static MembersInjector<AddAudioActivityPresenter> create(
      Provider<ExtrasGetter> extrasGetterProvider,
      Provider<MediaPicker> pickerVideoProvider,
      Provider<MediaPicker> pickerAacAudioProvider,
      Provider<VideoActionHandler> videoActionHandlerProvider,
      Provider<Navigator> navigatorProvider) {    return new AddAudioActivityPresenter_MembersInjector(
        extrasGetterProvider, pickerVideoProvider, pickerAacAudioProvider, videoActionHandlerProvider, navigatorProvider);
  }

  @Override
  public final void injectMembers(AddAudioActivityPresenter instance) {
    // The explicit check reports a null target with a clear message before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.extrasGetter = extrasGetterProvider.get();
    // pickerVideoProvider fills videoPicker and pickerAacAudioProvider fills audioPicker.
    instance.videoPicker = pickerVideoProvider.get();
    instance.audioPicker = pickerAacAudioProvider.get();
    instance.videoActionHandler = videoActionHandlerProvider.get();
    instance.navigator = navigatorProvider.get();
  }

  /**
   * Each of these static helpers calls get once and overwrites only its own field.
   */
  public static void injectExtrasGetter(AddAudioActivityPresenter instance, Provider<ExtrasGetter> extrasGetterProvider) {
    instance.extrasGetter = extrasGetterProvider.get();
  }

  public static void injectPickerVideo(AddAudioActivityPresenter instance, Provider<MediaPicker> pickerVideoProvider) {
    instance.videoPicker = pickerVideoProvider.get();
  }

  public static void injectPickerAacAudio(AddAudioActivityPresenter instance, Provider<MediaPicker> pickerAacAudioProvider) {
    instance.audioPicker = pickerAacAudioProvider.get();
  }

  public static void injectVideoActionHandler(AddAudioActivityPresenter instance, Provider<VideoActionHandler> videoActionHandlerProvider) {
    instance.videoActionHandler = videoActionHandlerProvider.get();
  }

  public static void injectNavigator(AddAudioActivityPresenter instance, Provider<Navigator> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }
}
