/*
 * A Dagger component interface. Dagger generates an implementation that builds its object graph
 * from the listed modules and fills VideoPlayerActivityPresenter's injected members through
 * inject(). Bindings marked @Singleton in those modules are shared within one instance of the
 * component.
 */
package com.tools.screenshot.player;

import com.tools.screenshot.ads.AdsModule;
import com.tools.screenshot.analytics.AnalyticsModule;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.billing.BillingModule;
import com.tools.screenshot.domainmodel.DomainModelModule;
import com.tools.screenshot.editing.EditingModule;
import com.tools.screenshot.editing.video.VideoEditingModule;
import com.tools.screenshot.helpers.HelperModule;
import com.tools.screenshot.navigation.NavigationModule;
import com.tools.screenshot.notifications.NotificationModule;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule;
import com.tools.screenshot.settings.video.VideoSettingsModule;
import com.tools.screenshot.setup.SetupModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Injects the video player's presenter. NotificationModule and EditingModule are listed, but
 * nothing the presenter needs comes from them.
 */
@Singleton
@Component(modules = {
    ApplicationModule.class,
    AnalyticsModule.class,
    DomainModelModule.class,
    SetupModule.class,
    ScreenshotManagerModule.class,
    ScreenshotSettingsModule.class,
    VideoEditingModule.class,
    VideoSettingsModule.class,
    EditingModule.class,
    NotificationModule.class,
    HelperModule.class,
    BillingModule.class,
    AdsModule.class,
    NavigationModule.class
})
interface PlayerComponent {
    // Assigns the presenter's injected fields, so the presenter must already exist; calling it
    // again assigns them anew.
    void inject(VideoPlayerActivityPresenter presenter);
}
