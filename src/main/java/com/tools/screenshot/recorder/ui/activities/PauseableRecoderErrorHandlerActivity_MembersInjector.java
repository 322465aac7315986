/*
 * Holds one provider and, on each injectMembers call, stores a fresh get() from it in the
 * activity's pauseRecordingPreference field, rejecting a null activity before the provider is
 * asked.
 */
package com.tools.screenshot.recorder.ui.activities;

import com.tools.screenshot.preferences.BoolPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills PauseableRecoderErrorHandlerActivity's pause preference from its provider.
 */
public final class PauseableRecoderErrorHandlerActivity_MembersInjector
    implements MembersInjector<PauseableRecoderErrorHandlerActivity> {
  private final Provider<BoolPreference> pauseRecordingPreferenceProvider;

  public PauseableRecoderErrorHandlerActivity_MembersInjector(
      Provider<BoolPreference> pauseRecordingPreferenceProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider surfaces as a
    // NullPointerException at the first injectMembers call.
    assert pauseRecordingPreferenceProvider != null;
    this.pauseRecordingPreferenceProvider = pauseRecordingPreferenceProvider;
  }

  /**
   * Same as calling the constructor, but the result is typed as the interface.
   */
  public static MembersInjector<PauseableRecoderErrorHandlerActivity> create(
      Provider<BoolPreference> pauseRecordingPreferenceProvider) {
    return new PauseableRecoderErrorHandlerActivity_MembersInjector(
        pauseRecordingPreferenceProvider);
  }

  @Override
  public void injectMembers(PauseableRecoderErrorHandlerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.pauseRecordingPreference = pauseRecordingPreferenceProvider.get();
  }
}
