/*
 * Each method builds one Answers CustomEvent and logs it at once. Many action events go through
 * logAction, which gives them the same two attributes, type and detail. The constructor is
 * package-private, so instances come from AnalyticsModule.
 */
package com.tools.screenshot.analytics;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

/**
 * Sends the app's events to Answers, each as a custom event with its attributes.
 */
public class Analytics {

    private final Answers answers;

    Analytics(Answers answers) {
        this.answers = answers;
    }

    public void logEvent(String name) {
        answers.logCustom(new CustomEvent(name));
    }

    public void logContentView(String type, String name) {
        // Both overloads use the event name content_view; the three-argument one adds a source
        // attribute.
        answers.logCustom(new CustomEvent("content_view")
                .putCustomAttribute("type", type)
                .putCustomAttribute("name", name));
    }

    public void logContentView(String type, String name, String source) {
        answers.logCustom(new CustomEvent("content_view")
                .putCustomAttribute("type", type)
                .putCustomAttribute("name", name)
                .putCustomAttribute("source", source));
    }

    /**
     * The setting's name becomes the attribute key, so each setting shows up as its own attribute
     * under setting_changed.
     */
    public void logSettingChanged(String setting, String value) {
        answers.logCustom(new CustomEvent("setting_changed").putCustomAttribute(setting, value));
    }

    public void logOpenEvent(String type, String name) {
        logAction("open", type, name);
    }

    public void logInstallClick(String app) {
        answers.logCustom(new CustomEvent("install_click").putCustomAttribute("app", app));
    }

    public void logShareEvent(String type, String source) {
        logAction("share", type, source);
    }

    public void logDeleteEvent(String type, String source) {
        logAction("delete", type, source);
    }

    /**
     * The favourite state is sent as the type attribute and the source as detail.
     */
    public void logUpdateFavoriteStatusEvent(String favorite, String source) {
        logAction("update_favorite_status", favorite, source);
    }

    public void logSelectEvent(String type, String what) {
        logAction("select", type, what);
    }

    public void logDeselectEvent(String type, String what) {
        logAction("deselect", type, what);
    }

    public void logEnterEvent(String mode) {
        answers.logCustom(new CustomEvent("enter").putCustomAttribute("mode", mode));
    }

    public void logExitEvent(String mode) {
        answers.logCustom(new CustomEvent("exit").putCustomAttribute("mode", mode));
    }

    /**
     * The network is sent as type and the unit id as detail.
     */
    public void logAdClick(String network, String unitId) {
        logAction("ad_click", network, unitId);
    }

    public void logAdLoadFailure(String network, String unitId) {
        logAction("ad_load_failure", network, unitId);
    }

    public void logCaptureEvent(String type, String source) {
        logAction("capture", type, source);
    }

    public void logCancelEvent(String action) {
        answers.logCustom(new CustomEvent("cancel").putCustomAttribute("action", action));
    }

    public void logRenameEvent(String type) {
        answers.logCustom(new CustomEvent("rename").putCustomAttribute("type", type));
    }

    /**
     * The source is sent as the type attribute and the mode as detail.
     */
    public void logSaveImageEvent(String source, String mode) {
        logAction("save_image", source, mode);
    }

    public void logCameraNotSupported() {
        // An event with no attributes at all.
        logEvent("camera_not_supported");
    }

    /**
     * The shared shape for action events: the event name plus type and detail attributes. For
     * example, logShareEvent("image", "grid") sends the event share with type=image and
     * detail=grid.
     */
    private void logAction(String event, String type, String detail) {
        answers.logCustom(new CustomEvent(event)
                .putCustomAttribute("type", type)
                .putCustomAttribute("detail", detail));
    }
}
