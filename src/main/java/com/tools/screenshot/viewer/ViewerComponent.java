/*
 * Declares the image slider's component: a singleton-scoped graph drawn from twelve modules, with
 * one entry point that fills in ImageSliderActivityPresenter's injected members. @Singleton
 * bindings in these modules live once per built component, so each component instance holds its
 * own copies.
 */
package com.tools.screenshot.viewer;

import com.tools.screenshot.ads.AdsModule;
import com.tools.screenshot.analytics.AnalyticsModule;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.billing.BillingModule;
import com.tools.screenshot.domainmodel.DomainModelModule;
import com.tools.screenshot.helpers.HelperModule;
import com.tools.screenshot.navigation.NavigationModule;
import com.tools.screenshot.notifications.NotificationModule;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule;
import com.tools.screenshot.setup.SetupModule;
import com.tools.screenshot.triggers.TriggersModule;
import com.tools.screenshot.viewer.activities.ImageSliderActivityPresenter;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Graph of the image slider. The settings, notification and trigger modules are here because the
 * presenter's SettingsApplier needs the screenshot notification manager.
 */
@Singleton
@Component(modules = {
        ApplicationModule.class,
        AdsModule.class,
        AnalyticsModule.class,
        BillingModule.class,
        DomainModelModule.class,
        HelperModule.class,
        NavigationModule.class,
        NotificationModule.class,
        ScreenshotManagerModule.class,
        ScreenshotSettingsModule.class,
        SetupModule.class,
        TriggersModule.class
})
public interface ViewerComponent {

    // The presenter's injected fields stay unset until this runs, so it must be called before the
    // presenter uses any of them.
    void inject(ImageSliderActivityPresenter imageSliderActivityPresenter);
}
