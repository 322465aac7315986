/*
 * Combines two change listeners into the single slot a preference offers, so a new handler can be
 * added without dropping the old one. The decision is left to the presenter's static chaining
 * method.
 */
package com.tools.screenshot.settings.video.ui;

import android.preference.Preference;

/**
 * Runs a new listener, then the one the preference had before, as
 * VideoSettingsPresenter.callChainedListeners does.
 */
final class ChainedPreferenceChangeListener implements Preference.OnPreferenceChangeListener {
    private final Preference.OnPreferenceChangeListener newListener;
    private final Preference.OnPreferenceChangeListener oldListener;

    ChainedPreferenceChangeListener(Preference.OnPreferenceChangeListener newListener,
                                    Preference.OnPreferenceChangeListener oldListener) {
        this.newListener = newListener;
        this.oldListener = oldListener;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // The boolean returned here tells the preference whether to store newValue, so whatever
        // callChainedListeners returns decides if the change is kept.
        return VideoSettingsPresenter.callChainedListeners(newListener, oldListener, preference, newValue);
    }
}
