package com.tools.screenshot.settings.video.ui;

import android.preference.Preference;

/**
 * Accepts a video setting's change and logs it under the setting's key. The listeners the
 * fragment creates for its plain settings are this, one class each.
 */
class SettingChangeLogger implements Preference.OnPreferenceChangeListener {
    private final VideoSettingsPresenter presenter;

    SettingChangeLogger(VideoSettingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        presenter.analytics.logSettingChanged(preference.getKey(), String.valueOf(newValue));
        return true;
    }
}
