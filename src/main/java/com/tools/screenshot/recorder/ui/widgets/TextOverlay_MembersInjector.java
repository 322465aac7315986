/*
 * Keeps a provider of the overlay text settings and assigns one result from it to a TextOverlay's
 * overlayTextInfo field on each injectMembers call; the injector holds no other state, so one
 * instance serves any number of views.
 */
package com.tools.screenshot.recorder.ui.widgets;

import com.tools.screenshot.settings.video.VideoSettingsModule;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills TextOverlay's overlay settings from their provider.
 */
public final class TextOverlay_MembersInjector implements MembersInjector<TextOverlay> {
  private final Provider<VideoSettingsModule.OverlayTextInfo> overlayTextInfoProvider;

  public TextOverlay_MembersInjector(
      Provider<VideoSettingsModule.OverlayTextInfo> overlayTextInfoProvider) {
    // Enforced only with Java assertions enabled; otherwise a null provider is kept and breaks at
    // injection.
    assert overlayTextInfoProvider != null;
    this.overlayTextInfoProvider = overlayTextInfoProvider;
  }

  public static MembersInjector<TextOverlay> create(
      Provider<VideoSettingsModule.OverlayTextInfo> overlayTextInfoProvider) {
    return new TextOverlay_MembersInjector(overlayTextInfoProvider);
  }

  @Override
  public void injectMembers(TextOverlay instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is unscoped, so each injection reads the settings as they are now.
    instance.overlayTextInfo = overlayTextInfoProvider.get();
  }
}
