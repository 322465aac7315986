/*
 * Dagger component that joins the listed modules into one graph for ScreenshotTriggersService; its
 * @Singleton bindings live as long as the component. The service builds a new component in
 * onCreate, passing its own ApplicationModule and ScreenshotTriggersModule instances, then calls
 * inject once.
 */
package com.tools.screenshot.screenshot;

import com.tools.screenshot.ads.AdsModule;
import com.tools.screenshot.analytics.AnalyticsModule;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.billing.BillingModule;
import com.tools.screenshot.domainmodel.DomainModelModule;
import com.tools.screenshot.helpers.HelperModule;
import com.tools.screenshot.navigation.NavigationModule;
import com.tools.screenshot.notifications.NotificationModule;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule;
import com.tools.screenshot.screenshot.screenshoter.ScreenshoterModule;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule;
import com.tools.screenshot.setup.SetupModule;
import com.tools.screenshot.triggers.TriggersModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * The capture service's graph, one per service instance.
 */
@Component(modules = {
        ApplicationModule.class,
        ScreenshotTriggersModule.class,
        ScreenshoterModule.class,
        ScreenshotManagerModule.class,
        ScreenshotSettingsModule.class,
        SetupModule.class,
        TriggersModule.class,
        NotificationModule.class,
        DomainModelModule.class,
        HelperModule.class,
        NavigationModule.class,
        BillingModule.class,
        AnalyticsModule.class,
        AdsModule.class
})
@Singleton
interface ScreenshotTriggersComponent {

    // Fills the service's @Inject fields. Fields marked @Nullable there may receive null, so the
    // service checks them before use.
    void inject(ScreenshotTriggersService service);
}
