/*
 * Provides one CameraViewWrapper per component: @Singleton makes Dagger build it once, from the
 * NotificationProvider, and reuse it afterwards.
 */
package com.tools.screenshot.camera;

import com.tools.screenshot.notifications.NotificationProvider;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class CameraModule {

    @Provides @Singleton static CameraViewWrapper cameraViewWrapper(NotificationProvider notificationProvider) {
        return new CameraViewWrapper(notificationProvider);
    }
}
