/*
 * Logs and accepts changes to the show-recording-duration setting through SettingChangeLogger
 * unchanged; create is the only way to build one.
 */
package com.tools.screenshot.settings.video.ui;

final class ShowRecordingDurationChangeListener extends SettingChangeLogger {

    private ShowRecordingDurationChangeListener(VideoSettingsPresenter presenter) {
        super(presenter);
    }

    static ShowRecordingDurationChangeListener create(VideoSettingsPresenter presenter) {
        return new ShowRecordingDurationChangeListener(presenter);
    }
}
