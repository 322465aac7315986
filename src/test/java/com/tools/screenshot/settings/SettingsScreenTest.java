package com.tools.screenshot.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;

import com.tools.screenshot.R;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_CompressFormatFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_ImageFormatFactory;
import com.tools.screenshot.settings.screenshot.ScreenshotSettingsModule_OutputDirFactory;
import com.tools.screenshot.settings.ui.SettingsActivity;
import com.tools.screenshot.settings.video.VideoSettingsModule;
import com.tools.screenshot.settings.video.VideoSettingsModule_CameraInfoFactory;
import com.tools.screenshot.settings.video.VideoSettingsModule_CountdownInfoFactory;
import com.tools.screenshot.settings.video.ui.preferences.camera.CameraFacingPreference;
import com.tools.screenshot.settings.video.ui.preferences.camera.CameraOpacityPreference;
import com.tools.screenshot.settings.video.ui.preferences.camera.CameraPreference;
import com.tools.screenshot.settings.video.ui.preferences.camera.activities.CameraSettingsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    @Rule public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    private SettingsActivity open() {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        ActivityController<SettingsActivity> controller =
                Robolectric.buildActivity(SettingsActivity.class, new Intent(app, SettingsActivity.class));
        controller.setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Shows the tab's page and hands back its preference fragment. */
    private static PreferenceFragment tab(SettingsActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (android.app.Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (fragment.getView() != null && pager.indexOfChild(fragment.getView()) >= 0
                    && fragment.getUserVisibleHint()) {
                return (PreferenceFragment) fragment;
            }
        }
        throw new AssertionError("no page at " + position);
    }

    /** Clicks the preference's row in the fragment's list. */
    private static void click(PreferenceFragment fragment, String key) {
        ListView list = fragment.getView().findViewById(android.R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof Preference && key.equals(((Preference) item).getKey())) {
                list.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + key);
    }

    /** Picks the item of the list dialog the last click opened. */
    private static void pick(int index) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getListView().performItemClick(null, index, index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view of the type in the dialog's window. */
    private static <T extends View> T find(Dialog dialog, Class<T> type) {
        return find(dialog.getWindow().getDecorView(), type);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void screenshotTabChangesFormatAndFolder() throws Exception {
        PreferenceFragment screenshots = tab(open(), 1);

        click(screenshots, "screenshot_image_format");
        pick(1);
        click(screenshots, "screenshot_output_dir");
        File newFolder = new File(folder.getRoot(), "shots");
        Dialog dialog = ShadowDialog.getLatestDialog();
        find(dialog, EditText.class).setText(newFolder.getPath());
        ((android.support.v7.app.AlertDialog) dialog)
                .getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(newFolder.isDirectory());
        assertEquals(newFolder.getAbsolutePath(),
                screenshots.findPreference("screenshot_output_dir").getSummary());
        assertEquals(newFolder, ScreenshotSettingsModule_OutputDirFactory.proxyOutputDir(null, prefs));
        assertEquals("png", ScreenshotSettingsModule_ImageFormatFactory.proxyImageFormat(null, app, prefs));
        assertEquals(Bitmap.CompressFormat.PNG,
                ScreenshotSettingsModule_CompressFormatFactory.proxyCompressFormat(null, prefs));
    }

    @Test
    public void cameraAsksForPermissionAndCountdownReachesItsInfo() {
        SettingsActivity activity = open();
        PreferenceFragment video = tab(activity, 2);
        String cameraKey = app.getString(R.string.pref_show_camera);

        click(video, cameraKey);
        assertFalse(prefs.getBoolean(cameraKey, false));
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission()
                .requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(prefs.getBoolean(cameraKey, false));
        assertTrue(((CameraPreference) video.findPreference(cameraKey)).isChecked());

        click(video, "pref_countdown_secs");
        pick(2);
        assertEquals(10, VideoSettingsModule_CountdownInfoFactory.proxyCountdownInfo(null, app, prefs)
                .countdownTimerSecs);
        click(video, app.getString(R.string.pref_enable_countdown));
        assertEquals(0, VideoSettingsModule_CountdownInfoFactory.proxyCountdownInfo(null, app, prefs)
                .countdownTimerSecs);
    }

    @Test
    public void cameraSettingsScreenReachesCameraInfo() {
        SettingsActivity activity = open();
        click(tab(activity, 2), "camera_settings");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CameraSettingsActivity.class.getName(), started.getComponent().getClassName());
        CameraSettingsActivity cameraSettings =
                Robolectric.buildActivity(CameraSettingsActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PreferenceFragment fragment = (PreferenceFragment) cameraSettings.getFragmentManager()
                .findFragmentById(R.id.fragment_container);

        click(fragment, CameraFacingPreference.KEY);
        pick(0);
        click(fragment, CameraOpacityPreference.KEY);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        find(dialog, SeekBar.class).setProgress(49);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        VideoSettingsModule.CameraInfo info =
                VideoSettingsModule_CameraInfoFactory.proxyCameraInfo(null, app, prefs);
        assertEquals(0, info.facing);
        assertEquals(50, info.opacity);
    }
}
