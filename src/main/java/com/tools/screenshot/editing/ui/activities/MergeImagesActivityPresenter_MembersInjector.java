/*
 * Dagger MembersInjector that fills MergeImagesActivityPresenter's three @Inject fields from
 * providers. It sets only the fields declared in that class, so members the presenter inherits are
 * not touched here. Each injectMembers call asks every provider for a value.
 */
package com.tools.screenshot.editing.ui.activities;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.navigation.ExtrasGetter;
import com.tools.screenshot.picker.MediaPicker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MergeImagesActivityPresenter_MembersInjector implements MembersInjector<MergeImagesActivityPresenter> {
  private final Provider<ExtrasGetter> extrasGetterProvider;
  private final Provider<MediaPicker> imagePickerProvider;
  private final Provider<DomainModel> domainModelProvider;

  /**
   * The constructor and create take domainModel, imagePicker, extrasGetter, an order that differs
   * from the field declarations, and callers must follow it.
   */
  public MergeImagesActivityPresenter_MembersInjector(
      Provider<DomainModel> domainModelProvider,
      Provider<MediaPicker> imagePickerProvider,
      Provider<ExtrasGetter> extrasGetterProvider) {
    // These asserts only check when Java assertions are enabled; otherwise a null provider fails
    // later, at injectMembers.
    assert domainModelProvider != null;
    this.domainModelProvider = domainModelProvider;
    assert imagePickerProvider != null;
    this.imagePickerProvider = imagePickerProvider;
    assert extrasGetterProvider != null;
    this.extrasGetterProvider = extrasGetterProvider;
  }

  public static MembersInjector<MergeImagesActivityPresenter> create(
      Provider<DomainModel> domainModelProvider,
      Provider<MediaPicker> imagePickerProvider,
      Provider<ExtrasGetter> extrasGetterProvider) {    return new MergeImagesActivityPresenter_MembersInjector(
        domainModelProvider, imagePickerProvider, extrasGetterProvider);
  }

  @Override
  public final void injectMembers(MergeImagesActivityPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.domainModel = domainModelProvider.get();
    instance.imagePicker = imagePickerProvider.get();
    instance.extrasGetter = extrasGetterProvider.get();
  }

  /**
   * Each static helper sets a single field with one get call and leaves the other fields
   * unchanged.
   */
  public static void injectExtrasGetter(MergeImagesActivityPresenter instance, Provider<ExtrasGetter> extrasGetterProvider) {
    instance.extrasGetter = extrasGetterProvider.get();
  }

  public static void injectImagePicker(MergeImagesActivityPresenter instance, Provider<MediaPicker> imagePickerProvider) {
    instance.imagePicker = imagePickerProvider.get();
  }

  public static void injectDomainModel(MergeImagesActivityPresenter instance, Provider<DomainModel> domainModelProvider) {
    instance.domainModel = domainModelProvider.get();
  }
}
