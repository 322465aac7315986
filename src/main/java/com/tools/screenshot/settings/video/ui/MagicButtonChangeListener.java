/*
 * Logs and accepts changes to the magic button setting through SettingChangeLogger unchanged;
 * create is the only way to build one.
 */
package com.tools.screenshot.settings.video.ui;

final class MagicButtonChangeListener extends SettingChangeLogger {

    private MagicButtonChangeListener(VideoSettingsPresenter presenter) {
        super(presenter);
    }

    static MagicButtonChangeListener create(VideoSettingsPresenter presenter) {
        return new MagicButtonChangeListener(presenter);
    }
}
