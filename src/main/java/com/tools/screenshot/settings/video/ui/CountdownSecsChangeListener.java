/*
 * Logs and accepts countdown-seconds changes through SettingChangeLogger unchanged; the private
 * constructor makes create the only way to build one.
 */
package com.tools.screenshot.settings.video.ui;

final class CountdownSecsChangeListener extends SettingChangeLogger {

    private CountdownSecsChangeListener(VideoSettingsPresenter presenter) {
        super(presenter);
    }

    static CountdownSecsChangeListener create(VideoSettingsPresenter presenter) {
        return new CountdownSecsChangeListener(presenter);
    }
}
