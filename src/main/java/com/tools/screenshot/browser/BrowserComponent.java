/*
 * Dagger singleton component joining eleven modules, which together provide everything the @Inject
 * fields of BrowserActivityPresenter need. DaggerBrowserComponent implements it.
 */
package com.tools.screenshot.browser;

import com.tools.screenshot.ads.AdsModule;
import com.tools.screenshot.analytics.AnalyticsModule;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.billing.BillingModule;
import com.tools.screenshot.domainmodel.DomainModelModule;
import com.tools.screenshot.helpers.HelperModule;
import com.tools.screenshot.navigation.NavigationModule;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule;
import com.tools.screenshot.setup.SetupModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
    modules = {
        ApplicationModule.class,
        BrowserModule.class,
        HelperModule.class,
        DomainModelModule.class,
        ScreenshotSettingsModule.class,
        ScreenshotManagerModule.class,
        SetupModule.class,
        AnalyticsModule.class,
        BillingModule.class,
        AdsModule.class,
        NavigationModule.class
    })
interface BrowserComponent {

  // Sets the presenter's six @Inject fields; it must run before capture or loadUrlAndSave touches
  // them.
  void inject(BrowserActivityPresenter browserActivityPresenter);
}
