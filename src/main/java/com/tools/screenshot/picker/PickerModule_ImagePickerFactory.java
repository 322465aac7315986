/*
 * A Dagger factory for the IMAGE MediaPicker: get() calls the static
 * PickerModule.createImagePicker and throws NullPointerException if it returns null.
 */
package com.tools.screenshot.picker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PickerModule_ImagePickerFactory implements Factory<MediaPicker> {
  private final PickerModule module;

  public PickerModule_ImagePickerFactory(PickerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MediaPicker get() {
    // No instance is kept, so each call builds a new image picker with request code 7101.
    return Preconditions.checkNotNull(
        PickerModule.createImagePicker(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MediaPicker> create(PickerModule module) {
    return new PickerModule_ImagePickerFactory(module);
  }

  /** Proxies {@link PickerModule#createImagePicker()}. */
  public static MediaPicker proxyImagePicker(PickerModule instance) {
    // Makes the same call as get(), without the null check.
    return PickerModule.createImagePicker();
  }
}
