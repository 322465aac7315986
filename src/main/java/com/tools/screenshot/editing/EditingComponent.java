/*
 * Declares the editing object graph for Dagger: the modules in @Component supply the bindings, and
 * @Singleton lets bindings with that scope be created once per component instance. The inject
 * methods fill the injected members of the presenter or fragment passed in, while the two
 * provision methods expose the merger ads manager and analytics. Each method is implemented by a
 * generated component built through its builder.
 */
package com.tools.screenshot.editing;

import android.support.annotation.Nullable;

import com.tools.screenshot.ads.AdsManager;
import com.tools.screenshot.ads.AdsModule;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.analytics.AnalyticsModule;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.billing.BillingModule;
import com.tools.screenshot.domainmodel.DomainModelModule;
import com.tools.screenshot.editing.ui.activities.AddAudioActivityPresenter;
import com.tools.screenshot.editing.ui.activities.MergeImagesActivityPresenter;
import com.tools.screenshot.editing.ui.activities.MergeVideosActivityPresenter;
import com.tools.screenshot.editing.ui.activities.MergedImagesPreviewActivityPresenter;
import com.tools.screenshot.editing.ui.activities.TrimVideoActivityPresenter;
import com.tools.screenshot.helpers.HelperModule;
import com.tools.screenshot.home.ui.fragments.ImagesFragment;
import com.tools.screenshot.home.ui.fragments.VideosFragment;
import com.tools.screenshot.navigation.NavigationModule;
import com.tools.screenshot.picker.PickerModule;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule;
import com.tools.screenshot.settings.video.VideoSettingsModule;
import com.tools.screenshot.setup.SetupModule;
import com.tools.screenshot.triggers.TriggersModule;

import dagger.Component;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Injects the dependencies of the editing activities' presenters, and of the home screen's
 * images and videos pages, which open those activities.
 */
@Singleton
@Component(modules = {
   ApplicationModule.class,
   EditingModule.class,
   HelperModule.class,
   AnalyticsModule.class,
   DomainModelModule.class,
   ScreenshotSettingsModule.class,
   ScreenshotManagerModule.class,
   SetupModule.class,
   TriggersModule.class,
   AdsModule.class,
   BillingModule.class,
   VideoSettingsModule.class,
   PickerModule.class,
   NavigationModule.class
})
public interface EditingComponent {
        // Each inject call sets all injected members of the target, so calling it again overwrites
        // them with objects from the same graph, fresh ones for unscoped bindings.
        void inject(TrimVideoActivityPresenter presenter);
        void inject(MergeVideosActivityPresenter presenter);

        void inject(MergedImagesPreviewActivityPresenter presenter);

        void inject(MergeImagesActivityPresenter presenter);

        void inject(AddAudioActivityPresenter presenter);

        // Both home pages are injected here too, so they share the memoized domain model,
        // navigator and sort menu with the editing presenters.
        void inject(ImagesFragment fragment);

        void inject(VideosFragment fragment);

        // The qualifier selects the merger binding among the AdsManager bindings; the result may
        // be null, so callers must check it.
        @Named("MANAGER_MERGER")
        @Nullable
        AdsManager adsManagerMergerVideos();

        // Returns the component's single Analytics, the same one injected into the presenters and
        // pages.
        Analytics analytics();
}
