/*
 * A Dagger factory for the AUDIO MediaPicker: get() calls the static
 * PickerModule.createAudioPicker and throws NullPointerException if it returns null.
 */
package com.tools.screenshot.picker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PickerModule_AudioPickerFactory implements Factory<MediaPicker> {
  private final PickerModule module;

  public PickerModule_AudioPickerFactory(PickerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MediaPicker get() {
    // No instance is kept, so each call builds a new audio picker with request code 7103.
    return Preconditions.checkNotNull(
        PickerModule.createAudioPicker(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MediaPicker> create(PickerModule module) {
    return new PickerModule_AudioPickerFactory(module);
  }

  /** Proxies {@link PickerModule#createAudioPicker()}. */
  public static MediaPicker proxyAudioPicker(PickerModule instance) {
    // Makes the same call as get(), without the null check.
    return PickerModule.createAudioPicker();
  }
}
