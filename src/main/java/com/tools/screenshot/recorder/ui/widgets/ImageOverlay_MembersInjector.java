/*
 * Keeps a provider of the overlay image settings and, once per injectMembers call, assigns its
 * result to an ImageOverlay's overlayImageInfo field; a null overlay is rejected before the
 * provider is asked.
 */
package com.tools.screenshot.recorder.ui.widgets;

import com.tools.screenshot.settings.video.VideoSettingsModule;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills ImageOverlay's overlay settings from their provider.
 */
public final class ImageOverlay_MembersInjector implements MembersInjector<ImageOverlay> {
  private final Provider<VideoSettingsModule.OverlayImageInfo> overlayImageInfoProvider;

  public ImageOverlay_MembersInjector(
      Provider<VideoSettingsModule.OverlayImageInfo> overlayImageInfoProvider) {
    // Enforced only when Java assertions are enabled, so otherwise a null provider is kept here
    // and fails later, when a view is injected.
    assert overlayImageInfoProvider != null;
    this.overlayImageInfoProvider = overlayImageInfoProvider;
  }

  public static MembersInjector<ImageOverlay> create(
      Provider<VideoSettingsModule.OverlayImageInfo> overlayImageInfoProvider) {
    return new ImageOverlay_MembersInjector(overlayImageInfoProvider);
  }

  @Override
  public void injectMembers(ImageOverlay instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is unscoped, so each injection reads the settings as they are now.
    instance.overlayImageInfo = overlayImageInfoProvider.get();
  }
}
