package com.tools.screenshot.setup;

import android.content.Context;
import android.content.SharedPreferences;

import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.settings.video.VideoSettingsModule;
import com.tools.screenshot.utils.VersionUtils;

import dagger.Module;
import dagger.Provides;

import java.io.File;
import java.text.SimpleDateFormat;

import javax.inject.Named;
import javax.inject.Singleton;

import timber.log.Timber;

/**
 * Whether this device can capture the screen from the app: with MediaProjection from Lollipop on,
 * or through su screencap on a rooted device before. The check runs once and its answer is kept
 * in the root-status preference.
 */
@Module
public class SetupModule {

    static final String KEY_ROOT_STATUS = "root_status";

    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su"};

    @Provides @Singleton BoolPreference rootStatusPreference(SharedPreferences sharedPreferences) {
        return new BoolPreference(sharedPreferences, KEY_ROOT_STATUS, false);
    }

    @Provides @Named("ROOT_STATUS") boolean isRooted(BoolPreference rootStatusPreference) {
        if (!rootStatusPreference.isSet()) {
            final boolean canCapture = VersionUtils.isLollipopOrAbove() || hasSu();
            Timber.d("root status=%b", canCapture);
            rootStatusPreference.set(canCapture);
        }
        return rootStatusPreference.get();
    }

    /**
     * Recording needs MediaProjection, so Lollipop or later as well as capture.
     */
    @Provides @Named("RECORD_STATUS") boolean canRecord(@Named("ROOT_STATUS") boolean isRooted) {
        return isRooted && VersionUtils.isLollipopOrAbove();
    }

    @Provides @Singleton ConfigurationChecker configurationChecker(Context context, SharedPreferences sharedPreferences,
                                                              SimpleDateFormat fileNameFormat,
                                                              VideoSettingsModule.VideoInfo videoInfo) {
        return new ConfigurationChecker(context, fileNameFormat, videoInfo);
    }

    @Provides Configuration configuration(ConfigurationChecker configurationChecker) {
        return configurationChecker.getConfiguration();
    }

    private static boolean hasSu() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
