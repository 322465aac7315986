/*
 * Reads each setting binding once with nothing stored, to pin its default, then commits
 * non-default values under the preference classes' keys and reads the same bindings again. The
 * bindings are reached through the static proxy and create methods of the Dagger-generated
 * factories, passing null in the module's place, so no component is built.
 */
package com.tools.screenshot.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_DelayInMillisFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_PrimaryColorFactory;
import com.tools.screenshot.settings.screenshot.ui.preferences.ScreenshotDelaySetting;
import com.tools.screenshot.settings.ui.preferences.ThemeSetting;
import com.tools.screenshot.settings.video.VideoSettingsModule;
import com.tools.screenshot.settings.video.VideoSettingsModule_PauseRecordingPrefFactory;
import com.tools.screenshot.settings.video.VideoSettingsModule_VideoInfoFactory;
import com.tools.screenshot.settings.video.ui.preferences.video.PauseRecordingPreference;
import com.tools.screenshot.settings.video.ui.preferences.video.VideoOrientationPreference;
import com.tools.screenshot.triggers.TriggersModule_OnShakePreferenceFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * What the settings screens store under the preference classes' keys is what the modules' bindings
 * read, defaults included.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsReadersTest {

    @Test
    public void storedSettingsReachTheModuleBindings() {
        final Context context = RuntimeEnvironment.getApplication();
        // The default shared preferences are where the settings screens store these values, so
        // writing here stands in for using the screens.
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        // With nothing stored, every binding returns its default.
        assertTrue(pauseRecording(prefs));
        VideoSettingsModule.VideoInfo info =
                VideoSettingsModule_VideoInfoFactory.proxyVideoInfo(null, context, prefs);
        assertTrue(info.canPause);
        assertEquals(Configuration.ORIENTATION_UNDEFINED, info.orientation);
        assertEquals(30, info.frameRate);
        assertEquals("SCREENSHOT",
                TriggersModule_OnShakePreferenceFactory.create(() -> prefs).get().get());
        assertEquals(0,
                ScreenshotSettingsModule_DelayInMillisFactory.proxyDelayInMillis(null, prefs));

        // Values are stored in the types the screens use: orientation and delay as strings, the
        // theme as an int index.
        prefs.edit().putBoolean(PauseRecordingPreference.KEY, false)
                .putString(VideoOrientationPreference.KEY, "2")
                .putString(ScreenshotDelaySetting.KEY, "3")
                .putInt(ThemeSetting.KEY, 1)
                .commit();
        assertFalse(pauseRecording(prefs));
        info = VideoSettingsModule_VideoInfoFactory.proxyVideoInfo(null, context, prefs);
        assertFalse(info.canPause);
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, info.orientation);
        // A stored delay of "3" seconds is read back as 3000 milliseconds.
        assertEquals(3000,
                ScreenshotSettingsModule_DelayInMillisFactory.proxyDelayInMillis(null, prefs));
        // Theme index 1 is read as its primary colour.
        assertEquals(0xFFC62828, ScreenshotSettingsModule_PrimaryColorFactory
                .proxyPrimaryColor(null, context, prefs));
    }

    /** The @PauseRecording binding, as the recorder's pause handling reads it. */
    private static boolean pauseRecording(SharedPreferences prefs) {
        // The returned preference's get reads the stored value on each call, so the same call
        // reflects the commit above.
        return VideoSettingsModule_PauseRecordingPrefFactory
                .proxyPauseRecordingPref(null, prefs).get();
    }
}
