/*
 * Dagger module choosing the app-wide ScreenshotManager. With ROOT_STATUS set, Lollipop and above
 * get the MediaProjection manager and older versions the rooted one; without the flag the
 * non-rooted manager is used. Both providers are singletons.
 */
package com.tools.screenshot.screenshot.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.tools.screenshot.utils.VersionUtils;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class ScreenshotManagerModule {

    @Provides
    @Singleton
    static MediaProjectionScreenshotManager provideMediaProjectionScreenshotManager(Context context,
                                                                                    SharedPreferences preferences) {
        return new MediaProjectionScreenshotManager(context, preferences);
    }

    @Provides
    @Singleton
    public ScreenshotManager screenshotManager(Context context,
                                               SharedPreferences preferences,
                                               @Named("ROOT_STATUS") boolean isRooted) {
        if (isRooted){
            // This calls the static provider as an ordinary method, which builds a new object
            // instead of going through that provider's singleton binding.
            return VersionUtils.isLollipopOrAbove() ?
                    provideMediaProjectionScreenshotManager(context, preferences) :
                    new RootedScreenshotManager(context, preferences);
        } else {
            return new NonRootedScreenshotManager(context, preferences);
        }
    }
}
