/*
 * Logs and accepts changes to the countdown on/off setting through SettingChangeLogger unchanged;
 * create is the only way to build one.
 */
package com.tools.screenshot.settings.video.ui;

final class EnableCountdownChangeListener extends SettingChangeLogger {

    private EnableCountdownChangeListener(VideoSettingsPresenter presenter) {
        super(presenter);
    }

    static EnableCountdownChangeListener create(VideoSettingsPresenter presenter) {
        return new EnableCountdownChangeListener(presenter);
    }
}
