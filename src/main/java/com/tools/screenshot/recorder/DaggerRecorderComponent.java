/*
 * Builds the object graph for screen recording: the builder gathers modules, build fills in
 * defaults for every module except ApplicationModule, and initialize wires providers in dependency
 * order. Settings such as camera, countdown, overlay, magic button and stop options are exposed
 * through accessor methods, and inject methods fill the fields of the recording service, the
 * error-handler activity, the camera overlay and two overlay widgets. Providers wrapped in
 * DoubleCheck return one shared instance for the component's lifetime; the others ask their
 * factory anew on every get.
 */
package com.tools.screenshot.recorder;

import android.content.Context;
import android.content.SharedPreferences;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.analytics.AnalyticsModule;
import com.tools.screenshot.analytics.AnalyticsModule_AnalyticsFactory;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.application.ApplicationModule_ContextFactory;
import com.tools.screenshot.application.ApplicationModule_SharedPreferencesFactory;
import com.tools.screenshot.camera.CameraModule;
import com.tools.screenshot.camera.CameraModule_CameraViewWrapperFactory;
import com.tools.screenshot.camera.CameraViewWrapper;
import com.tools.screenshot.domainmodel.DomainModelModule;
import com.tools.screenshot.domainmodel.DomainModelModule_MediaMetadataRetrieverWrapperFactory;
import com.tools.screenshot.domainmodel.MediaMetadataRetrieverWrapper;
import com.tools.screenshot.notifications.IPendingIntentProvider;
import com.tools.screenshot.notifications.NotificationModule;
import com.tools.screenshot.notifications.NotificationModule_NotificationProviderFactory;
import com.tools.screenshot.notifications.NotificationModule_PendingIntentProviderFactory;
import com.tools.screenshot.notifications.NotificationModule_RecordingNotificationManagerFactory;
import com.tools.screenshot.notifications.NotificationProvider;
import com.tools.screenshot.notifications.RecordNotificationManager;
import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.recorder.ui.activities.PauseableRecoderErrorHandlerActivity;
import com.tools.screenshot.recorder.ui.activities.PauseableRecoderErrorHandlerActivity_MembersInjector;
import com.tools.screenshot.recorder.ui.widgets.ImageOverlay;
import com.tools.screenshot.recorder.ui.widgets.ImageOverlay_MembersInjector;
import com.tools.screenshot.recorder.ui.widgets.TextOverlay;
import com.tools.screenshot.recorder.ui.widgets.TextOverlay_MembersInjector;
import com.tools.screenshot.settings.video.VideoSettingsModule;
import com.tools.screenshot.settings.video.VideoSettingsModule_CameraInfoFactory;
import com.tools.screenshot.settings.video.VideoSettingsModule_CanPauseFactory;
import com.tools.screenshot.settings.video.VideoSettingsModule_CountdownInfoFactory;
import com.tools.screenshot.settings.video.VideoSettingsModule_FileNameFormatFactory;
import com.tools.screenshot.settings.video.VideoSettingsModule_MagicButtonInfoFactory;
import com.tools.screenshot.settings.video.VideoSettingsModule_OverlayImageInfoFactory;
import com.tools.screenshot.settings.video.VideoSettingsModule_OverlayTextInfoFactory;
import com.tools.screenshot.settings.video.VideoSettingsModule_PauseRecordingPrefFactory;
import com.tools.screenshot.settings.video.VideoSettingsModule_ShowRecordingDurationFactory;
import com.tools.screenshot.settings.video.VideoSettingsModule_StopOnScreenOffFactory;
import com.tools.screenshot.settings.video.VideoSettingsModule_StopOptionsFactory;
import com.tools.screenshot.settings.video.VideoSettingsModule_VideoInfoFactory;
import com.tools.screenshot.setup.Configuration;
import com.tools.screenshot.setup.ConfigurationChecker;
import com.tools.screenshot.setup.SetupModule;
import com.tools.screenshot.setup.SetupModule_ConfigurationCheckerFactory;
import com.tools.screenshot.setup.SetupModule_ConfigurationFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.text.SimpleDateFormat;

import javax.inject.Provider;

public final class DaggerRecorderComponent implements RecorderComponent {
  /**
   * Every provider field is assigned once in initialize, which the constructor calls, and is not
   * reassigned afterwards.
   */
  private Provider<Context> contextProvider;
  private Provider<SharedPreferences> sharedPreferencesProvider;
  private Provider<VideoSettingsModule.CameraInfo> getCameraInfoProvider;
  private Provider<Boolean> getShowRecordingDurationProvider;
  private Provider<VideoSettingsModule.StopOptions> getStopOptionsProvider;
  private Provider<VideoSettingsModule.OverlayTextInfo> getOverlayTextInfoProvider;
  private Provider<VideoSettingsModule.OverlayImageInfo> getOverlayImageInfoProvider;
  private Provider<VideoSettingsModule.MagicButtonInfo> getMagicButtonInfoProvider;
  private Provider<VideoSettingsModule.CountdownInfo> getCountdownInfoProvider;
  private Provider<SimpleDateFormat> getFileNameFormatProvider;
  private Provider<VideoSettingsModule.VideoInfo> getVideoInfoProvider;
  private Provider<ConfigurationChecker> getConfigurationCheckerProvider;
  private Provider<Configuration> getConfigurationProvider;
  private Provider<Recorder> recorderProvider;
  private Provider<Boolean> getStopOnScreenOffProvider;
  private Provider<Boolean> getCanPauseProvider;
  private Provider<MediaMetadataRetrieverWrapper> getMediaMetadataRetrieverWrapperProvider;
  private Provider<IPendingIntentProvider> pendingIntentProvider;
  private Provider<RecordNotificationManager> recordingNotificationManagerProvider;
  private Provider<Analytics> analyticsProvider;
  private Provider<NotificationProvider> notificationProvider;
  /**
   * Members injectors are built once in initialize and reused by every inject call for their
   * target type.
   */
  private MembersInjector<TelecineService> telecineServiceMembersInjector;
  private Provider<BoolPreference> pauseRecordingPreferenceProvider;
  private MembersInjector<PauseableRecoderErrorHandlerActivity>
      pauseableRecoderErrorHandlerActivityMembersInjector;
  private Provider<CameraViewWrapper> cameraViewWrapperProvider;
  private MembersInjector<CameraViewOverlay> cameraViewOverlayMembersInjector;
  private MembersInjector<ImageOverlay> imageOverlayMembersInjector;
  private MembersInjector<TextOverlay> textOverlayMembersInjector;

  /**
   * The assert runs only when Java assertions are enabled.
   */
  private DaggerRecorderComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each provider must exist before it is passed to the factories that
   * depend on it, e.g. contextProvider and sharedPreferencesProvider come first since most
   * settings factories take them, and the configuration checker must precede the configuration
   * provider, which must precede the recorder.
   */
  private void initialize(final Builder builder) {
    // Context and SharedPreferences are cached, so every factory in this component receives the
    // same instances.
    this.contextProvider = DoubleCheck.provider(
        ApplicationModule_ContextFactory.create(builder.applicationModule));

    this.sharedPreferencesProvider = DoubleCheck.provider(
        ApplicationModule_SharedPreferencesFactory.create(builder.applicationModule));

    // Camera info is uncached: each cameraInfo call and each CameraViewOverlay injection asks the
    // factory again.
    this.getCameraInfoProvider = VideoSettingsModule_CameraInfoFactory.create(
        builder.videoSettingsModule, contextProvider, sharedPreferencesProvider);

    // Show-recording-duration needs only shared preferences, not the context, and like the other
    // settings providers is uncached.
    this.getShowRecordingDurationProvider =
        VideoSettingsModule_ShowRecordingDurationFactory.create(builder.videoSettingsModule,
            sharedPreferencesProvider);

    this.getStopOptionsProvider = VideoSettingsModule_StopOptionsFactory.create(
        builder.videoSettingsModule, contextProvider, sharedPreferencesProvider);

    this.getOverlayTextInfoProvider = VideoSettingsModule_OverlayTextInfoFactory.create(
        builder.videoSettingsModule, contextProvider, sharedPreferencesProvider);

    this.getOverlayImageInfoProvider = VideoSettingsModule_OverlayImageInfoFactory.create(
        builder.videoSettingsModule, contextProvider, sharedPreferencesProvider);

    // The magic button info likewise depends only on shared preferences.
    this.getMagicButtonInfoProvider = VideoSettingsModule_MagicButtonInfoFactory.create(
        builder.videoSettingsModule, sharedPreferencesProvider);

    this.getCountdownInfoProvider = VideoSettingsModule_CountdownInfoFactory.create(
        builder.videoSettingsModule, contextProvider, sharedPreferencesProvider);

    // The file name format is one shared SimpleDateFormat for the component's lifetime, handed to
    // the configuration checker below.
    this.getFileNameFormatProvider = DoubleCheck.provider(
        VideoSettingsModule_FileNameFormatFactory.create(builder.videoSettingsModule));

    // Video info is uncached yet feeds the configuration checker, the recorder and the can-pause
    // flag; the recorder, being cached, keeps the video info it received when it was first built.
    this.getVideoInfoProvider = VideoSettingsModule_VideoInfoFactory.create(
        builder.videoSettingsModule, contextProvider, sharedPreferencesProvider);

    // The checker is cached while the configuration provider is not, so every configuration
    // request goes through the same checker instance.
    this.getConfigurationCheckerProvider =
        DoubleCheck.provider(SetupModule_ConfigurationCheckerFactory.create(builder.setupModule,
            contextProvider, sharedPreferencesProvider, getFileNameFormatProvider,
            getVideoInfoProvider));

    this.getConfigurationProvider =
        SetupModule_ConfigurationFactory.create(builder.setupModule, getConfigurationCheckerProvider);

    // The recorder is cached, so every TelecineService injected by this component shares one
    // Recorder, whose configuration and video info are fetched only once, when it is first built.
    this.recorderProvider = DoubleCheck.provider(
        RecorderModule_RecorderFactory.create(builder.recorderModule, contextProvider,
            getConfigurationProvider, getVideoInfoProvider));

    // Stop-on-screen-off is derived from the stop options provider rather than read directly from
    // preferences, and can-pause from the video info provider.
    this.getStopOnScreenOffProvider =
        VideoSettingsModule_StopOnScreenOffFactory.create(builder.videoSettingsModule,
            getStopOptionsProvider);

    this.getCanPauseProvider = VideoSettingsModule_CanPauseFactory.create(builder.videoSettingsModule,
        getVideoInfoProvider);

    // The cached metadata retriever wrapper is used only by the recording notification manager
    // below.
    getMediaMetadataRetrieverWrapperProvider =
        DoubleCheck.provider(DomainModelModule_MediaMetadataRetrieverWrapperFactory.create(builder.domainModelModule));

    // One pending-intent provider instance is shared by the recording notification manager and the
    // notification provider.
    this.pendingIntentProvider =
        DoubleCheck.provider(NotificationModule_PendingIntentProviderFactory.create(
            builder.notificationModule, contextProvider));

    this.recordingNotificationManagerProvider =
        DoubleCheck.provider(NotificationModule_RecordingNotificationManagerFactory.create(
            builder.notificationModule, getMediaMetadataRetrieverWrapperProvider,
            pendingIntentProvider));

    // Analytics needs no other provider and is cached, so every service injection receives the
    // same instance.
    this.analyticsProvider =
        DoubleCheck.provider(AnalyticsModule_AnalyticsFactory.create(builder.analyticsModule));

    // The cached notification provider feeds both the service injection and the camera view
    // wrapper.
    this.notificationProvider =
        DoubleCheck.provider(NotificationModule_NotificationProviderFactory.create(
            builder.notificationModule, contextProvider, pendingIntentProvider));

    // Of the six providers given to the service injector, the stop-on-screen-off and can-pause
    // flags are uncached, while the recorder, notification manager, analytics and notification
    // provider are shared instances.
    this.telecineServiceMembersInjector =
        TelecineService_MembersInjector.create(recorderProvider, getStopOnScreenOffProvider,
            getCanPauseProvider, recordingNotificationManagerProvider, analyticsProvider,
            notificationProvider);

    // The pause-recording BoolPreference is cached, so each error-handler activity injected here
    // receives the same preference object.
    this.pauseRecordingPreferenceProvider = DoubleCheck.provider(
        VideoSettingsModule_PauseRecordingPrefFactory.create(builder.videoSettingsModule,
            sharedPreferencesProvider));

    this.pauseableRecoderErrorHandlerActivityMembersInjector =
        PauseableRecoderErrorHandlerActivity_MembersInjector.create(
            pauseRecordingPreferenceProvider);

    // The camera view wrapper depends on the notification provider and is cached, so every
    // CameraViewOverlay injected here shares one wrapper.
    this.cameraViewWrapperProvider = DoubleCheck.provider(
        CameraModule_CameraViewWrapperFactory.create(builder.cameraModule, notificationProvider));

    this.cameraViewOverlayMembersInjector =
        CameraViewOverlay_MembersInjector.create(cameraViewWrapperProvider, getCameraInfoProvider);

    // Both overlay info providers are uncached; they also back the overlayImageInfo and
    // overlayTextInfo accessors.
    this.imageOverlayMembersInjector = ImageOverlay_MembersInjector.create(getOverlayImageInfoProvider);

    this.textOverlayMembersInjector = TextOverlay_MembersInjector.create(getOverlayTextInfoProvider);
  }

  /**
   * Each settings accessor in this class delegates to an uncached provider, so every call asks its
   * factory again instead of returning a stored value.
   */
  @Override
  public VideoSettingsModule.CameraInfo cameraInfo() {
    return getCameraInfoProvider.get();
  }

  @Override
  public VideoSettingsModule.CountdownInfo countdownInfo() {
    return getCountdownInfoProvider.get();
  }

  @Override
  public void inject(TelecineService service) {
    telecineServiceMembersInjector.injectMembers(service);
  }

  /**
   * Passing null makes CameraViewOverlay_MembersInjector throw NullPointerException before any
   * provider is asked.
   */
  @Override
  public void inject(CameraViewOverlay cameraView) {
    cameraViewOverlayMembersInjector.injectMembers(cameraView);
  }

  @Override
  public void inject(PauseableRecoderErrorHandlerActivity activity) {
    pauseableRecoderErrorHandlerActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ImageOverlay widget) {
    imageOverlayMembersInjector.injectMembers(widget);
  }

  @Override
  public void inject(TextOverlay widget) {
    textOverlayMembersInjector.injectMembers(widget);
  }

  @Override
  public VideoSettingsModule.MagicButtonInfo magicButtonInfo() {
    return getMagicButtonInfoProvider.get();
  }

  @Override
  public VideoSettingsModule.OverlayImageInfo overlayImageInfo() {
    return getOverlayImageInfoProvider.get();
  }

  @Override
  public VideoSettingsModule.OverlayTextInfo overlayTextInfo() {
    return getOverlayTextInfoProvider.get();
  }

  @Override
  public boolean showRecordingDuration() {
    return getShowRecordingDurationProvider.get();
  }

  @Override
  public VideoSettingsModule.StopOptions stopOptions() {
    return getStopOptionsProvider.get();
  }

  /**
   * Each setter rejects null through Preconditions.checkNotNull, so a module may be left unset but
   * never set to null.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;
    private CameraModule cameraModule;
    private AnalyticsModule analyticsModule;
    private NotificationModule notificationModule;
    private DomainModelModule domainModelModule;
    private RecorderModule recorderModule;
    private SetupModule setupModule;
    private VideoSettingsModule videoSettingsModule;

    private Builder() {
    }

    public Builder cameraModule(
        CameraModule cameraModule) {
      this.cameraModule = Preconditions.checkNotNull(cameraModule);
      return this;
    }

    public Builder notificationModule(
        NotificationModule notificationModule) {
      this.notificationModule = Preconditions.checkNotNull(notificationModule);
      return this;
    }

    public Builder domainModelModule(DomainModelModule domainModelModule) {
      this.domainModelModule = Preconditions.checkNotNull(domainModelModule);
      return this;
    }

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    public Builder recorderModule(RecorderModule recorderModule) {
      this.recorderModule = Preconditions.checkNotNull(recorderModule);
      return this;
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder setupModule(SetupModule setupModule) {
      this.setupModule = Preconditions.checkNotNull(setupModule);
      return this;
    }

    public Builder videoSettingsModule(
        VideoSettingsModule videoSettingsModule) {
      this.videoSettingsModule = Preconditions.checkNotNull(videoSettingsModule);
      return this;
    }

    /**
     * Only ApplicationModule has no default here; every other module still missing at this point
     * is replaced by a new default instance before the component is wired.
     */
    public RecorderComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (notificationModule == null) {
        this.notificationModule = new NotificationModule();
      }
      if (cameraModule == null) {
        this.cameraModule = new CameraModule();
      }
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      if (domainModelModule == null) {
        this.domainModelModule = new DomainModelModule();
      }
      if (recorderModule == null) {
        this.recorderModule = new RecorderModule();
      }
      if (setupModule == null) {
        this.setupModule = new SetupModule();
      }
      if (videoSettingsModule == null) {
        this.videoSettingsModule = new VideoSettingsModule();
      }
      // The constructor runs initialize at once, so all providers exist before build returns,
      // though no instance is created until a provider's get is first called.
      return new DaggerRecorderComponent(this);
    }
  }
}
