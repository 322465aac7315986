/*
 * Factory that builds a MediaProjectionScreenshoter from injected providers of its five
 * dependencies. The constructor stores the module and the providers. get() pulls one value from
 * each provider and passes them, in constructor order, to the static ScreenshoterModule method,
 * failing if the result is null. The static create method builds the factory from the same
 * arguments, and proxyMediaProjectionScreenshoter calls the module method with values already in
 * hand.
 */
package com.tools.screenshot.screenshot.screenshoter;

import android.content.Context;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.notifications.ScreenshotNotificationManager;
import com.tools.screenshot.settings.screenshot.ImageGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenshoterModule_MediaProjectionScreenshoterFactory
        implements Factory<MediaProjectionScreenshoter> {
    /**
     * Kept alongside the providers; get() reaches the module only through its static method.
     */
    private final ScreenshoterModule module;

    private final Provider<Context> contextProvider;

    private final Provider<DomainModel> domainModelProvider;

    private final Provider<ImageGenerator> imageGeneratorProvider;

    private final Provider<ScreenshotNotificationManager> notificationManagerProvider;

    private final Provider<Analytics> analyticsProvider;

    public ScreenshoterModule_MediaProjectionScreenshoterFactory(
            ScreenshoterModule screenshoterModule,
            Provider<Context> contextProvider,
            Provider<DomainModel> domainModelProvider,
            Provider<ImageGenerator> imageGeneratorProvider,
            Provider<ScreenshotNotificationManager> notificationManagerProvider,
            Provider<Analytics> analyticsProvider) {
        // These asserts take effect only when the JVM runs with assertions enabled. Otherwise a
        // null argument is stored as it is and only fails once get() uses it.
        assert screenshoterModule != null;
        this.module = screenshoterModule;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert domainModelProvider != null;
        this.domainModelProvider = domainModelProvider;
        assert imageGeneratorProvider != null;
        this.imageGeneratorProvider = imageGeneratorProvider;
        assert notificationManagerProvider != null;
        this.notificationManagerProvider = notificationManagerProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final MediaProjectionScreenshoter get() {
        // Each call asks every provider again, so whether the same screenshoter comes back depends
        // on how those providers and the binding are scoped. checkNotNull throws a
        // NullPointerException carrying the given message when the result is null.
        return Preconditions.checkNotNull(
                ScreenshoterModule.provideMediaProjectionScreenshoter(
                        contextProvider.get(),
                        domainModelProvider.get(),
                        imageGeneratorProvider.get(),
                        notificationManagerProvider.get(),
                        analyticsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static counterpart of the constructor, returning the factory typed as Factory.
     */
    public static Factory<MediaProjectionScreenshoter> create(
            ScreenshoterModule screenshoterModule,
            Provider<Context> contextProvider,
            Provider<DomainModel> domainModelProvider,
            Provider<ImageGenerator> imageGeneratorProvider,
            Provider<ScreenshotNotificationManager> notificationManagerProvider,
            Provider<Analytics> analyticsProvider) {
        return new ScreenshoterModule_MediaProjectionScreenshoterFactory(
                screenshoterModule,
                contextProvider,
                domainModelProvider,
                imageGeneratorProvider,
                notificationManagerProvider,
                analyticsProvider);
    }

    /**
     * Builds the screenshoter from the given values without using any providers.
     */
    public static MediaProjectionScreenshoter proxyMediaProjectionScreenshoter(
            ScreenshoterModule instance,
            Context context,
            DomainModel domainModel,
            ImageGenerator imageGenerator,
            ScreenshotNotificationManager notificationManager,
            Analytics analytics) {
        return ScreenshoterModule.provideMediaProjectionScreenshoter(
                context, domainModel, imageGenerator, notificationManager, analytics);
    }
}
