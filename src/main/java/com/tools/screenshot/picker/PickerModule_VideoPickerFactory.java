/*
 * A Dagger factory for the VIDEO MediaPicker: get() calls the static
 * PickerModule.createVideoPicker and throws NullPointerException if it returns null.
 */
package com.tools.screenshot.picker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PickerModule_VideoPickerFactory implements Factory<MediaPicker> {
  private final PickerModule module;

  public PickerModule_VideoPickerFactory(PickerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MediaPicker get() {
    // No instance is kept, so each call builds a new video picker with request code 7102.
    return Preconditions.checkNotNull(
        PickerModule.createVideoPicker(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MediaPicker> create(PickerModule module) {
    return new PickerModule_VideoPickerFactory(module);
  }

  /** Proxies {@link PickerModule#createVideoPicker()}. */
  public static MediaPicker proxyVideoPicker(PickerModule instance) {
    // Makes the same call as get(), without the null check.
    return PickerModule.createVideoPicker();
  }
}
