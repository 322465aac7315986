package com.tools.screenshot.recorder;

import com.tools.screenshot.analytics.AnalyticsModule;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.camera.CameraModule;
import com.tools.screenshot.domainmodel.DomainModelModule;
import com.tools.screenshot.notifications.NotificationModule;
import com.tools.screenshot.recorder.ui.activities.PauseableRecoderErrorHandlerActivity;
import com.tools.screenshot.recorder.ui.widgets.ImageOverlay;
import com.tools.screenshot.recorder.ui.widgets.TextOverlay;
import com.tools.screenshot.settings.video.VideoSettingsModule;
import com.tools.screenshot.settings.video.annotations.ShowRecordingDuration;
import com.tools.screenshot.setup.SetupModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Graph for recording: the recorder service, its overlays and the pause error screen. The settings
 * accessors read the preferences again on each call.
 */
@Component(modules = {
        ApplicationModule.class,
        CameraModule.class,
        AnalyticsModule.class,
        NotificationModule.class,
        DomainModelModule.class,
        RecorderModule.class,
        SetupModule.class,
        VideoSettingsModule.class
})
@Singleton
public interface RecorderComponent {

    VideoSettingsModule.CameraInfo cameraInfo();

    VideoSettingsModule.CountdownInfo countdownInfo();

    VideoSettingsModule.MagicButtonInfo magicButtonInfo();

    VideoSettingsModule.OverlayImageInfo overlayImageInfo();

    VideoSettingsModule.OverlayTextInfo overlayTextInfo();

    @ShowRecordingDuration boolean showRecordingDuration();

    VideoSettingsModule.StopOptions stopOptions();

    void inject(TelecineService service);

    void inject(CameraViewOverlay cameraView);

    void inject(PauseableRecoderErrorHandlerActivity activity);

    void inject(ImageOverlay widget);

    void inject(TextOverlay widget);
}
