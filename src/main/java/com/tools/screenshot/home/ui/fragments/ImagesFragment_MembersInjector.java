/*
 * Fills an ImagesFragment's injected fields from seven providers stored at construction. Each
 * injectMembers call reads six of them once, but it stores the output folder provider itself. As a
 * result the fragment's folder stays live while everything else is fixed at injection.
 */
package com.tools.screenshot.home.ui.fragments;

import com.mikepenz.fastadapter.IItem;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.helpers.SortMenuPresenter;
import com.tools.screenshot.helpers.image.ImageActionHandler;
import com.tools.screenshot.navigation.Navigator;

import dagger.MembersInjector;

import java.io.File;

import javax.inject.Provider;

public final class ImagesFragment_MembersInjector implements MembersInjector<ImagesFragment> {
    private final Provider<DomainModel> domainModelProvider;
    private final Provider<SortMenuPresenter<IItem>> sortMenuPresenterProvider;
    private final Provider<ImageActionHandler> imageActionHandlerProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<Analytics> analyticsProvider;
    private final Provider<Boolean> isPremiumUserProvider;
    private final Provider<File> outputDirProvider;

    /**
     * The asserts reject a null provider only when Java assertions are enabled. Without them, a
     * null provider fails later: at injection, or for the folder, on the fragment's first get().
     */
    public ImagesFragment_MembersInjector(Provider<DomainModel> domainModelProvider, Provider<SortMenuPresenter<IItem>> sortMenuPresenterProvider, Provider<ImageActionHandler> imageActionHandlerProvider, Provider<Navigator> navigatorProvider, Provider<Analytics> analyticsProvider, Provider<Boolean> isPremiumUserProvider, Provider<File> outputDirProvider) {
        assert domainModelProvider != null;
        this.domainModelProvider = domainModelProvider;
        assert sortMenuPresenterProvider != null;
        this.sortMenuPresenterProvider = sortMenuPresenterProvider;
        assert imageActionHandlerProvider != null;
        this.imageActionHandlerProvider = imageActionHandlerProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
        assert isPremiumUserProvider != null;
        this.isPremiumUserProvider = isPremiumUserProvider;
        assert outputDirProvider != null;
        this.outputDirProvider = outputDirProvider;
    }

    /**
     * Every parameter has a distinct type, so passing them in the wrong order fails to compile.
     */
    public static MembersInjector<ImagesFragment> create(Provider<DomainModel> domainModelProvider, Provider<SortMenuPresenter<IItem>> sortMenuPresenterProvider, Provider<ImageActionHandler> imageActionHandlerProvider, Provider<Navigator> navigatorProvider, Provider<Analytics> analyticsProvider, Provider<Boolean> isPremiumUserProvider, Provider<File> outputDirProvider) {
        return new ImagesFragment_MembersInjector(domainModelProvider, sortMenuPresenterProvider, imageActionHandlerProvider, navigatorProvider, analyticsProvider, isPremiumUserProvider, outputDirProvider);
    }

    @Override
    public void injectMembers(ImagesFragment instance) {
        // A null target fails at once, before any provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks the providers again, so injecting twice may give different objects,
        // depending on their scoping.
        instance.domainModel = domainModelProvider.get();
        instance.sortMenuPresenter = sortMenuPresenterProvider.get();
        instance.imageActionHandler = imageActionHandlerProvider.get();
        instance.navigator = navigatorProvider.get();
        instance.analytics = analyticsProvider.get();
        // The Boolean is unboxed and copied. A null value throws NullPointerException here, and
        // the fragment does not see later changes.
        instance.isPremiumUser = isPremiumUserProvider.get().booleanValue();
        // a Provider field gets the provider itself, read again on each get()
        instance.outputDir = outputDirProvider;
    }
}
