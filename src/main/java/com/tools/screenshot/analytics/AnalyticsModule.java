/*
 * A Dagger module that binds one shared Analytics per component, built on the Answers singleton.
 */
package com.tools.screenshot.analytics;

import com.crashlytics.android.answers.Answers;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AnalyticsModule {

    @Provides @Singleton Analytics analytics() {
        return new Analytics(Answers.getInstance());
    }
}
