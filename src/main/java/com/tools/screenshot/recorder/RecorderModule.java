package com.tools.screenshot.recorder;

import android.content.Context;

import com.tools.screenshot.settings.video.VideoSettingsModule;
import com.tools.screenshot.setup.Configuration;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class RecorderModule {

    @Provides @Singleton static Recorder getRecorder(Context context, Configuration configuration,
                                                     VideoSettingsModule.VideoInfo videoInfo) {
        return new Recorder(context, configuration, videoInfo);
    }
}
