/*
 * Turns stored SharedPreferences settings into small immutable value objects that describe a
 * screen recording: the stop conditions, the video encoding and output folder, the countdown, the
 * MagicButton, the camera bubble and the text and image overlays. Except for the file-name format
 * and the pause-recording BoolPreference, which are @Singleton, the @Provides methods are
 * unscoped, so each injection reads the preferences again and reflects the latest user choice. The
 * named booleans are derived from other provided objects rather than read directly:
 * STOP_ON_SCREEN_OFF comes from StopOptions and CAN_PAUSE comes from VideoInfo. The two overlay
 * info classes also carry apply methods that push the stored look onto an existing view.
 */
package com.tools.screenshot.settings.video;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.support.annotation.ColorInt;
import android.support.annotation.Dimension;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tools.screenshot.R;
import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.settings.video.annotations.PauseRecording;
import com.tools.screenshot.settings.video.annotations.ShowRecordingDuration;
import com.tools.screenshot.settings.video.ui.preferences.camera.CameraFacingPreference;
import com.tools.screenshot.settings.video.ui.preferences.camera.CameraOpacityPreference;
import com.tools.screenshot.settings.video.ui.preferences.camera.CameraPreference;
import com.tools.screenshot.settings.video.ui.preferences.camera.CameraSizePreference;
import com.tools.screenshot.settings.video.ui.preferences.main.CountdownPreference;
import com.tools.screenshot.settings.video.ui.preferences.main.MagicButtonBorderPreference;
import com.tools.screenshot.settings.video.ui.preferences.main.MagicButtonPreference;
import com.tools.screenshot.settings.video.ui.preferences.main.OverlayImagePreference;
import com.tools.screenshot.settings.video.ui.preferences.main.OverlayTextPreference;
import com.tools.screenshot.settings.video.ui.preferences.main.ShowRecordingDurationPreference;
import com.tools.screenshot.settings.video.ui.preferences.main.ShowTouchesPreference;
import com.tools.screenshot.settings.video.ui.preferences.overlay.image.ImageOpacityPreference;
import com.tools.screenshot.settings.video.ui.preferences.overlay.image.ImagePathPreference;
import com.tools.screenshot.settings.video.ui.preferences.overlay.image.ImageSizePreference;
import com.tools.screenshot.settings.video.ui.preferences.overlay.text.BackgroundColorPreference;
import com.tools.screenshot.settings.video.ui.preferences.overlay.text.BoldTextPreference;
import com.tools.screenshot.settings.video.ui.preferences.overlay.text.ItalicTextPreference;
import com.tools.screenshot.settings.video.ui.preferences.overlay.text.TextColorPreference;
import com.tools.screenshot.settings.video.ui.preferences.overlay.text.TextSizePreference;
import com.tools.screenshot.settings.video.ui.preferences.stop.PowerOffPreference;
import com.tools.screenshot.settings.video.ui.preferences.stop.ShakeSensitivityPreference;
import com.tools.screenshot.settings.video.ui.preferences.stop.StopTimerPreference;
import com.tools.screenshot.settings.video.ui.preferences.video.PauseRecordingPreference;
import com.tools.screenshot.settings.video.ui.preferences.video.RecordAudioPreference;
import com.tools.screenshot.settings.video.ui.preferences.video.VideoBitRatePreference;
import com.tools.screenshot.settings.video.ui.preferences.video.VideoFrameRatePreference;
import com.tools.screenshot.settings.video.ui.preferences.video.VideoOrientationPreference;
import com.tools.screenshot.settings.video.ui.preferences.video.VideoSaveLocationPreference;
import com.tools.screenshot.utils.ParseUtils;

import dagger.Provides;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.inject.Named;
import javax.inject.Singleton;

import timber.log.Timber;

@dagger.Module
public class VideoSettingsModule {

    public static final String CAN_PAUSE = "can_pause";
    public static final String STOP_ON_SCREEN_OFF = "stop_on_screen_off";

    /**
     * Builds the three independent stop conditions. Screen-off and shake sensitivity come from
     * preference helpers, and the two on/off switches are read with keys and defaults taken from
     * app resources.
     */
    @Provides static StopOptions createStopOptions(Context context, SharedPreferences prefs) {
        final boolean stopOnScreenOff = PowerOffPreference.stopOnScreenOff(prefs);
        final boolean shakeToStop = prefs.getBoolean(context.getString(R.string.pref_stop_by_shake),
                context.getResources().getBoolean(R.bool.default_shake_to_stop));
        final int sensitivity = ShakeSensitivityPreference.get(prefs);
        final StopOptions.Shake shake = new StopOptions.Shake(shakeToStop, sensitivity);

        final boolean stopByTime = prefs.getBoolean(context.getString(R.string.pref_stop_by_time),
                context.getResources().getBoolean(R.bool.default_stop_by_time));
        // The timer delay is only read when stop-by-time is on. Otherwise the Time object carries
        // 0, so a stale stored delay never leaks into a disabled timer.
        final long timeLeftInSecs = stopByTime ? StopTimerPreference.getDelaySecs(prefs) : 0;
        final StopOptions.Time time = new StopOptions.Time(stopByTime, timeLeftInSecs);
        return new StopOptions(stopOnScreenOff, shake, time);
    }

    /**
     * Quoted parts of the pattern are copied literally, so each name is the fixed prefix, then
     * hyphen-separated year, month, day, hour, minute and second, then ".mp4". Locale.ENGLISH
     * keeps the digits and fields independent of the device locale.
     */
    @Provides @Singleton static SimpleDateFormat createFileNameFormat() {
        return new SimpleDateFormat("'ABScreenRecorder_'yyyy-MM-dd-HH-mm-ss'.mp4'", Locale.ENGLISH);
    }

    @Provides @Named("SHOW_TOUCHES") static boolean provideShowTouches(SharedPreferences prefs) {
        return ShowTouchesPreference.showTouches(prefs);
    }

    /**
     * Obtaining this flag builds a whole StopOptions, so the shake and timer preferences are read
     * as well.
     */
    @Provides @Named(STOP_ON_SCREEN_OFF) static boolean provideStopOnScreenOff(StopOptions stopOptions) {
        return stopOptions.stopOnScreenOff;
    }

    /**
     * Obtaining this flag runs createVideoInfo in full, including the check and creation of the
     * save directory.
     */
    @Provides @Named(CAN_PAUSE) static boolean provideCanPause(VideoInfo info) {
        return info.canPause;
    }

    /**
     * Collects the encoding and output settings. As a side effect it makes sure the save directory
     * exists.
     */
    @Provides static VideoInfo createVideoInfo(Context context, SharedPreferences prefs) {
        final String videoSizePercentageKey = context.getString(R.string.pref_video_size_percentage);
        final String videoSizePercentageDefValue = context.getString(R.string.value_100);

        // The size percentage is stored as a string. The same default resource string serves both
        // as the missing-key default and, parsed with Integer.parseInt, as the fallback ParseUtils
        // returns when the stored text does not parse.
        final int videoSizePercentage = ParseUtils.parseInt(
                prefs.getString(videoSizePercentageKey, videoSizePercentageDefValue), Integer.parseInt(videoSizePercentageDefValue));

        final String saveDirPath = prefs.getString(context.getString(R.string.pref_save_location),
                VideoSaveLocationPreference.getDefaultSaveLocation());
        final File outputRoot = new File(saveDirPath);
        // A failure to create the directory is only logged. The VideoInfo is still returned and
        // may point at a folder that does not exist.
        if (!outputRoot.exists()) {
            if (!outputRoot.mkdirs()) {
                Timber.e("Failed to create dir=%s", outputRoot.getAbsolutePath());
            }
        }

        // Argument order must follow the VideoInfo constructor: canPause, size percentage, output
        // root, orientation, audio, bit rate, frame rate. The bit-rate and frame-rate provider
        // values are narrowed to int with intValue.
        return new VideoInfo(PauseRecordingPreference.canPause(prefs), videoSizePercentage, outputRoot,
                VideoOrientationPreference.getOrientation(prefs), RecordAudioPreference.recordAudio(context, prefs),
                VideoBitRatePreference.PROVIDER.value(context, prefs).intValue(),
                VideoFrameRatePreference.PROVIDER.value(context, prefs).intValue());
    }

    @Provides @ShowRecordingDuration static boolean provideShowRecordingDuration(SharedPreferences prefs) {
        return ShowRecordingDurationPreference.showDuration(prefs);
    }

    /**
     * Same pattern as the stop timer: when the countdown is disabled its duration is forced to 0
     * instead of being read from CountdownPreference.
     */
    @Provides static CountdownInfo createCountdownInfo(Context context, SharedPreferences prefs) {
        final boolean isEnabled = prefs.getBoolean(context.getString(R.string.pref_enable_countdown),
                context.getResources().getBoolean(R.bool.default_show_countdown));
        final int countdownTimerSecs = isEnabled ? CountdownPreference.getCountdownSecs(prefs) : 0;
        return new CountdownInfo(isEnabled, countdownTimerSecs);
    }

    @Provides static MagicButtonInfo createMagicButtonInfo(SharedPreferences prefs) {
        return new MagicButtonInfo(MagicButtonPreference.isEnabled(prefs), MagicButtonBorderPreference.showBorder(prefs));
    }

    @PauseRecording @Provides @Singleton static BoolPreference providePauseRecordingPref(SharedPreferences prefs) {
        return new BoolPreference(prefs, "pause_recording", true);
    }

    @Provides static CameraInfo createCameraInfo(Context context, SharedPreferences prefs) {
        final boolean isEnabled = CameraPreference.showCamera(context, prefs);
        return new CameraInfo(isEnabled, CameraFacingPreference.get(prefs),
                CameraOpacityPreference.getInt(prefs),
                CameraSizePreference.getSize(context, prefs));
    }

    /**
     * Two different classes are named OverlayTextPreference. The imported one decides whether the
     * overlay is shown, and the fully qualified one supplies the overlay text itself.
     */
    @Provides static OverlayTextInfo createOverlayTextInfo(Context context, SharedPreferences prefs) {
        return new OverlayTextInfo(OverlayTextPreference.showOverlayText(context, prefs),
                com.tools.screenshot.settings.video.ui.preferences.overlay.text.OverlayTextPreference.get(context, prefs),
                TextColorPreference.get(prefs),
                BackgroundColorPreference.getColor(prefs),
                TextSizePreference.get(prefs),
                BoldTextPreference.get(prefs),
                ItalicTextPreference.get(prefs));
    }

    @Provides static OverlayImageInfo createOverlayImageInfo(Context context, SharedPreferences prefs) {
        return new OverlayImageInfo(OverlayImagePreference.showOverlayImage(context, prefs),
                ImageSizePreference.get(context, prefs),
                ImageOpacityPreference.get(prefs));
    }

    /**
     * Stop conditions for a recording. stopOnScreenOff is package-private, so outside this package
     * it is only reachable through the STOP_ON_SCREEN_OFF named binding.
     */
    public static class StopOptions {
        public final Shake shake;
        public final Time time;
        final boolean stopOnScreenOff;

        StopOptions(boolean stopOnScreenOff, Shake shake, Time time) {
            this.stopOnScreenOff = stopOnScreenOff;
            this.shake = shake;
            this.time = time;
        }

        public static class Shake {
            public final boolean shakeToStop;
            public final int shakeSensitivity;

            Shake(boolean shakeToStop, int shakeSensitivity) {
                this.shakeToStop = shakeToStop;
                this.shakeSensitivity = shakeSensitivity;
            }
        }

        /**
         * timeLeftInSecs is 0 whenever stopWhenTimeExpires is false, because createStopOptions
         * skips reading the delay in that case.
         */
        public static class Time {
            public final boolean stopWhenTimeExpires;
            public final long timeLeftInSecs;

            Time(boolean stopWhenTimeExpires, long timeLeftInSecs) {
                this.stopWhenTimeExpires = stopWhenTimeExpires;
                this.timeLeftInSecs = timeLeftInSecs;
            }
        }
    }

    /**
     * Immutable snapshot of the encoding and output settings taken at the moment of injection.
     * Later preference changes need a new injection to be seen.
     */
    public static class VideoInfo {
        public final File outputRoot;
        public final int orientation;
        public final boolean canPause;
        public final int videoSizePercentage;
        public final boolean recordAudio;
        public final int bitRate;
        public final int frameRate;

        VideoInfo(boolean canPause, int videoSizePercentage, File outputRoot, int orientation,
                  boolean recordAudio, int bitRate, int frameRate) {
            this.outputRoot = outputRoot;
            this.orientation = orientation;
            this.canPause = canPause;
            this.videoSizePercentage = videoSizePercentage;
            this.recordAudio = recordAudio;
            this.bitRate = bitRate;
            this.frameRate = frameRate;
        }
    }

    /**
     * countdownTimerSecs is 0 whenever isEnabled is false.
     */
    public static class CountdownInfo {
        public final boolean isEnabled;
        public final int countdownTimerSecs;

        CountdownInfo(boolean isEnabled, int countdownTimerSecs) {
            this.isEnabled = isEnabled;
            this.countdownTimerSecs = countdownTimerSecs;
        }
    }

    public static class MagicButtonInfo {
        public final boolean isEnabled;
        public final boolean showBorder;

        MagicButtonInfo(boolean isEnabled, boolean showBorder) {
            this.isEnabled = isEnabled;
            this.showBorder = showBorder;
        }
    }

    public static class CameraInfo {
        public final boolean showCamera;
        public final int facing;
        public final int opacity;
        public final int sizePixels;

        CameraInfo(boolean showCamera, int facing, int opacity, int sizePixels) {
            this.showCamera = showCamera;
            this.facing = facing;
            this.opacity = opacity;
            this.sizePixels = sizePixels;
        }
    }

    /**
     * Everything except the show flag is private, so the text styling can only be used through
     * apply.
     */
    public static class OverlayTextInfo {
        public final boolean showOverlayText;
        private final String text;
        private @ColorInt final int textColor;
        private @ColorInt final int textBgColor;
        private @Dimension(unit = Dimension.SP) final int textSize;
        private final boolean bold;
        private final boolean italic;

        OverlayTextInfo(boolean showOverlayText, @NonNull String text, @ColorInt int textColor,
                        @ColorInt int textBgColor, int textSize, boolean bold, boolean italic) {
            this.showOverlayText = showOverlayText;
            this.text = text;
            this.textColor = textColor;
            this.textBgColor = textBgColor;
            this.textSize = textSize;
            this.bold = bold;
            this.italic = italic;
        }

        /**
         * A null view is silently ignored.
         */
        public void apply(@Nullable TextView textView) {
            if (textView != null) {
                textView.setText(text);
                textView.setTextColor(textColor);
                textView.setBackgroundColor(textBgColor);
                // The size is applied in scaled pixels, matching the SP unit declared on the
                // textSize field.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

                // Picks the style from the two flags. For example, bold=false with italic=true
                // gives ITALIC, and both flags true give BOLD_ITALIC.
                final int style = bold && italic ? Typeface.BOLD_ITALIC :
                        bold ? Typeface.BOLD :
                                italic ? Typeface.ITALIC : Typeface.NORMAL;
                // Passing a null typeface keeps the default family and only changes the style.
                textView.setTypeface(null, style);
            }
        }
    }

    public static class OverlayImageInfo {
        public final boolean showImageOverlay;
        public @Dimension(unit = Dimension.PX) final int sizePx;
        /**
         * Opacity is meant to lie between 0.01 and 1.0 and is passed straight to setAlpha.
         */
        @FloatRange(from = 0.01, to = 1.0) final float opacity;

        OverlayImageInfo(boolean showImageOverlay, @Dimension(unit = Dimension.PX) int sizePx,
                         float opacity) {
            this.showImageOverlay = showImageOverlay;
            this.sizePx = sizePx;
            this.opacity = opacity;
        }

        /**
         * When shouldApplySize is false the view keeps its current layout size. When it is true
         * the view must already have layout params, because the width and height are written into
         * the existing object.
         */
        public void apply(ImageView iv, boolean shouldApplySize) {
            if (shouldApplySize) {
                final ViewGroup.LayoutParams lp = iv.getLayoutParams();
                lp.width = sizePx;
                lp.height = sizePx;
                // The params are set again so the view requests a new layout with the square
                // sizePx by sizePx size.
                iv.setLayoutParams(lp);
            }
            iv.setAlpha(opacity);
            ImagePathPreference.load(iv);
        }
    }
}
