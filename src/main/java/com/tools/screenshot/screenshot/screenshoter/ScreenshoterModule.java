/*
 * Dagger module that supplies the Screenshoter used for captures. The two concrete screenshoters
 * are singletons, and provideScreenshoter chooses between them. With ROOT_STATUS set, Lollipop and
 * above get the MediaProjection one and older versions the su-based one. Without the flag it
 * returns null, so callers must cope with having no screenshoter.
 */
package com.tools.screenshot.screenshot.screenshoter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.notifications.ScreenshotNotificationManager;
import com.tools.screenshot.settings.screenshot.ImageGenerator;
import com.tools.screenshot.utils.VersionUtils;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class ScreenshoterModule {

    @Provides
    @Singleton
    static MediaProjectionScreenshoter provideMediaProjectionScreenshoter(Context context,
                                                                          DomainModel domainModel,
                                                                          ImageGenerator generator,
                                                                          ScreenshotNotificationManager notificationManager,
                                                                          Analytics analytics) {
        return new MediaProjectionScreenshoter(context, domainModel, generator, notificationManager, analytics);
    }

    @Provides
    @Singleton
    static RootedDevicedScreenshoter provideRootedDevicedScreenshoter(ImageGenerator generator) {
        return new RootedDevicedScreenshoter(generator);
    }

    @Provides
    @Nullable
    static Screenshoter provideScreenshoter(@Named("ROOT_STATUS") boolean isRooted,
                                            RootedDevicedScreenshoter rootedDevicedScreenshoter,
                                            MediaProjectionScreenshoter mediaProjectionScreenshoter) {
        if (isRooted) {
            if (VersionUtils.isLollipopOrAbove()) {
                return mediaProjectionScreenshoter;
            } else {
                return rootedDevicedScreenshoter;
            }
        } else {
            // Allowed by @Nullable; the caller receives no screenshoter at all.
            return null;
        }
    }
}
