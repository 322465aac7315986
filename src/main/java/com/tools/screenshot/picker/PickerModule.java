/*
 * Provides three singleton MediaPickers, qualified IMAGE, VIDEO and AUDIO, each with its own
 * request code, so handleActivityResult can tell which picker a result belongs to.
 */
package com.tools.screenshot.picker;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class PickerModule {

    @Provides @Singleton @Named("IMAGE") static MediaPicker createImagePicker() {
        return new MediaPicker("image/*", 7101);
    }

    @Provides @Singleton @Named("VIDEO") static MediaPicker createVideoPicker() {
        return new MediaPicker("video/*", 7102);
    }

    @Provides @Singleton @Named("AUDIO") static MediaPicker createAudioPicker() {
        return new MediaPicker("audio/*", 7103);
    }
}
