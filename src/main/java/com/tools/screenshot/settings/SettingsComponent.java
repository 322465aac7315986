/*
 * Dagger component that builds one graph from the application, ads, analytics, billing and setup
 * modules and injects the settings screen's presenters. Being @Singleton, each singleton-scoped
 * binding in it is created once per component instance.
 */
package com.tools.screenshot.settings;

import com.tools.screenshot.ads.AdsModule;
import com.tools.screenshot.analytics.AnalyticsModule;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.billing.BillingModule;
import com.tools.screenshot.settings.ui.SettingsPresenter;
import com.tools.screenshot.settings.ui.TabsPresenter;
import com.tools.screenshot.settings.video.ui.VideoSettingsPresenter;
import com.tools.screenshot.setup.SetupModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Graph of the settings screen: its tabs, its gift-tab ads manager and the video tab's presenter.
 */
@Component(modules = {
        ApplicationModule.class,
        AdsModule.class,
        AnalyticsModule.class,
        BillingModule.class,
        SetupModule.class
})
@Singleton
public interface SettingsComponent {

    // Fills the tabs presenter's injected fields; it must run before the presenter reads them.
    void inject(TabsPresenter tabsPresenter);

    // Fills the settings presenter's injected fields.
    void inject(SettingsPresenter settingsPresenter);

    // Fills the video settings presenter's injected fields.
    void inject(VideoSettingsPresenter videoSettingsPresenter);
}
