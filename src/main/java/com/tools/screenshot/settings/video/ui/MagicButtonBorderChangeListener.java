/*
 * Logs and accepts changes to the magic button border setting through SettingChangeLogger
 * unchanged; create is the only way to build one.
 */
package com.tools.screenshot.settings.video.ui;

final class MagicButtonBorderChangeListener extends SettingChangeLogger {

    private MagicButtonBorderChangeListener(VideoSettingsPresenter presenter) {
        super(presenter);
    }

    static MagicButtonBorderChangeListener create(VideoSettingsPresenter presenter) {
        return new MagicButtonBorderChangeListener(presenter);
    }
}
