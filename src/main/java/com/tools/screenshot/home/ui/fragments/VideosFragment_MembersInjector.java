/*
 * Fills a VideosFragment's injected fields from seven providers stored at construction. Each
 * injectMembers call asks six of them for a value once, but it stores the video settings provider
 * itself. As a result the fragment re-reads the output root on every load, while its other
 * collaborators stay fixed.
 */
package com.tools.screenshot.home.ui.fragments;

import com.mikepenz.fastadapter.IItem;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.helpers.SortMenuPresenter;
import com.tools.screenshot.helpers.ui.dialogs.EnterTextDialog;
import com.tools.screenshot.helpers.video.VideoActionHandler;
import com.tools.screenshot.navigation.Navigator;
import com.tools.screenshot.settings.video.VideoSettingsModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideosFragment_MembersInjector implements MembersInjector<VideosFragment> {
    private final Provider<DomainModel> domainModelProvider;
    private final Provider<SortMenuPresenter<IItem>> sortMenuPresenterProvider;
    private final Provider<VideoActionHandler> videoActionHandlerProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<EnterTextDialog> enterTextDialogProvider;
    private final Provider<Analytics> analyticsProvider;
    private final Provider<VideoSettingsModule.VideoInfo> videoInfoProvider;

    /**
     * The asserts catch a null provider only when Java assertions are enabled. Otherwise a null
     * provider surfaces as a NullPointerException at injection, or for the settings, on the
     * fragment's first get().
     */
    public VideosFragment_MembersInjector(Provider<DomainModel> domainModelProvider, Provider<SortMenuPresenter<IItem>> sortMenuPresenterProvider, Provider<VideoActionHandler> videoActionHandlerProvider, Provider<Navigator> navigatorProvider, Provider<EnterTextDialog> enterTextDialogProvider, Provider<Analytics> analyticsProvider, Provider<VideoSettingsModule.VideoInfo> videoInfoProvider) {
        assert domainModelProvider != null;
        this.domainModelProvider = domainModelProvider;
        assert sortMenuPresenterProvider != null;
        this.sortMenuPresenterProvider = sortMenuPresenterProvider;
        assert videoActionHandlerProvider != null;
        this.videoActionHandlerProvider = videoActionHandlerProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert enterTextDialogProvider != null;
        this.enterTextDialogProvider = enterTextDialogProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
        assert videoInfoProvider != null;
        this.videoInfoProvider = videoInfoProvider;
    }

    /**
     * Each parameter has a distinct type, so passing them in the wrong order fails to compile.
     */
    public static MembersInjector<VideosFragment> create(Provider<DomainModel> domainModelProvider, Provider<SortMenuPresenter<IItem>> sortMenuPresenterProvider, Provider<VideoActionHandler> videoActionHandlerProvider, Provider<Navigator> navigatorProvider, Provider<EnterTextDialog> enterTextDialogProvider, Provider<Analytics> analyticsProvider, Provider<VideoSettingsModule.VideoInfo> videoInfoProvider) {
        return new VideosFragment_MembersInjector(domainModelProvider, sortMenuPresenterProvider, videoActionHandlerProvider, navigatorProvider, enterTextDialogProvider, analyticsProvider, videoInfoProvider);
    }

    @Override
    public void injectMembers(VideosFragment instance) {
        // A null target fails before any provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Calling injectMembers twice asks every value provider again; whether the same objects
        // come back depends on their scoping.
        instance.domainModel = domainModelProvider.get();
        instance.sortMenuPresenter = sortMenuPresenterProvider.get();
        instance.videoActionHandler = videoActionHandlerProvider.get();
        instance.navigator = navigatorProvider.get();
        // The dialog is fetched once here and reused for every rename the fragment shows.
        instance.enterTextDialog = enterTextDialogProvider.get();
        instance.analytics = analyticsProvider.get();
        // a Provider field gets the provider itself, read again on each get()
        instance.videoInfo = videoInfoProvider;
    }
}
