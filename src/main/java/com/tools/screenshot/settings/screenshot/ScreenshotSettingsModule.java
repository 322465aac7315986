/*
 * Binds screenshot settings into a Dagger graph: each static @Provides method passes the injected
 * SharedPreferences, ISharedPreferences or Context to a settings helper and returns the result.
 * Methods marked @Singleton give one instance per component. The unmarked ones run again at every
 * injection, so they read the preference as it stands at that moment. Qualifiers such as
 * @ImageFormat, @OutputDir and the @Named strings keep same-typed bindings apart, and
 * imageGenerator consumes the @OutputDir and @ImageFormat bindings declared here.
 */
package com.tools.screenshot.settings.screenshot;

import ab.preferences.ISharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.support.annotation.StyleRes;

import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.preferences.IntPreference;
import com.tools.screenshot.preferences.StringPreference;
import com.tools.screenshot.settings.screenshot.annotations.AutoStart;
import com.tools.screenshot.settings.screenshot.annotations.ImageFormat;
import com.tools.screenshot.settings.screenshot.annotations.OutputDir;
import com.tools.screenshot.settings.screenshot.annotations.PrimaryColor;
import com.tools.screenshot.settings.screenshot.annotations.ScreenshotDelay;
import com.tools.screenshot.settings.screenshot.annotations.Theme;
import com.tools.screenshot.settings.screenshot.ui.preferences.DisplayMessageSetting;
import com.tools.screenshot.settings.screenshot.ui.preferences.HeadsUpNotificationPreference;
import com.tools.screenshot.settings.screenshot.ui.preferences.ImageFormatSetting;
import com.tools.screenshot.settings.screenshot.ui.preferences.OutputDirectorySetting;
import com.tools.screenshot.settings.screenshot.ui.preferences.PlaySoundSetting;
import com.tools.screenshot.settings.screenshot.ui.preferences.ScreenshotDelaySetting;
import com.tools.screenshot.settings.screenshot.ui.preferences.VibrateSetting;
import com.tools.screenshot.settings.ui.preferences.AutoStartSetting;
import com.tools.screenshot.settings.ui.preferences.NotificationPrioritySetting;
import com.tools.screenshot.settings.ui.preferences.ThemeSetting;
import com.tools.screenshot.settings.ui.preferences.ToggleOverlayTriggerPreference;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;

import dagger.Provides;

import java.io.File;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
@Singleton
public class ScreenshotSettingsModule {

    /**
     * Unscoped: each ImageGenerator keeps the output directory and format current when it is
     * built, so a new one follows the settings.
     */
    @Provides
    static ImageGenerator imageGenerator(@OutputDir File outputDir,
                                         @ImageFormat String imageFormat) {
        return new ImageGenerator(outputDir, imageFormat);
    }

    /**
     * One ScreenshotSettings per component, built over the ISharedPreferences wrapper rather than
     * the raw SharedPreferences the other providers take.
     */
    @Provides
    @Singleton
    static ScreenshotSettings screenshotSettings(ISharedPreferences sharedPreferences) {
        return new ScreenshotSettings(sharedPreferences);
    }

    @Provides
    @ImageFormat
    static String imageFormat(Context context, SharedPreferences settings) {
        return ImageFormatSetting.get(context, settings);
    }

    @Provides
    @AutoStart
    static boolean autoStart(SharedPreferences settings) {
        return AutoStartSetting.get(settings);
    }

    /**
     * The list of choices needs only the Context, so it is built once per component.
     */
    @Provides
    @Singleton
    @ImageFormat
    static String[] imageFormats(Context context) {
        return ImageFormatSetting.getAll(context);
    }

    @Provides
    @PrimaryColor
    static int primaryColor(Context context, SharedPreferences settings) {
        return ThemeSetting.getPrimaryColor(context, settings);
    }

    @Provides
    @OutputDir
    static File outputDir(SharedPreferences settings) {
        return OutputDirectorySetting.getDirectory(settings);
    }

    @Provides
    @Named("screenshot_output_dir")
    @Singleton
    static StringPreference outputDirPreference(SharedPreferences settings) {
        return OutputDirectorySetting.preference(settings);
    }

    @Provides
    static Bitmap.CompressFormat compressFormat(SharedPreferences settings) {
        return ImageFormatSetting.getCompressFormat(settings);
    }

    @Provides
    @Named("vibrate_after_capture")
    @Singleton
    static BoolPreference vibrateAfterCapturePreference(SharedPreferences sharedPreferences) {
        return VibrateSetting.preference(sharedPreferences);
    }

    @Provides
    @Named("play_sound_after_capture")
    @Singleton
    static BoolPreference playSoundAfterCapturePreference(SharedPreferences sharedPreferences) {
        return PlaySoundSetting.preference(sharedPreferences);
    }

    @Provides
    @Named("display_msg_after_capture")
    @Singleton
    static BoolPreference displayMessageAfterCapturePreference(SharedPreferences sharedPreferences) {
        return DisplayMessageSetting.preference(sharedPreferences);
    }

    /**
     * Unscoped int, so a changed priority reaches the next injection.
     */
    @Provides
    @Named("app_notification_priority")
    static int notificationPriority(SharedPreferences sharedPreferences) {
        return NotificationPrioritySetting.get(sharedPreferences);
    }

    /**
     * Unscoped, so the delay is read again at each injection.
     */
    @Provides
    @ScreenshotDelay
    static long delayInMillis(SharedPreferences sharedPreferences) {
        return ScreenshotDelaySetting.getDelayInMillis(sharedPreferences);
    }

    @Provides
    @Theme
    @StyleRes
    static int themeResource(SharedPreferences settings) {
        return ThemeSetting.getThemeRes(settings);
    }

    @Provides
    @Named("screenshot_app_theme")
    static IntPreference themePreference(SharedPreferences settings) {
        return ThemeSetting.intPreference(settings);
    }

    @Provides
    @Named("stop_service_on_phone_lock")
    @Singleton
    static BoolPreference stopServiceOnPhoneLockPreference(SharedPreferences settings) {
        return new BoolPreference(settings, "stop_service_on_phone_lock",
                false);
    }

    @Provides
    @Named("heads_up_notification_pref")
    @Singleton
    static BoolPreference headsUpNotificationPreference(SharedPreferences sharedPreferences) {
        return HeadsUpNotificationPreference.boolPreference(sharedPreferences);
    }

    /**
     * Injection sites must use this qualifier string exactly as spelled, "toogle" included.
     */
    @Provides
    @Named("toogle_overlay_trigger_pref")
    @Singleton
    static BoolPreference toggleOverlayTriggerPreference(SharedPreferences sharedPreferences) {
        return ToggleOverlayTriggerPreference.boolPreference(sharedPreferences);
    }

}
