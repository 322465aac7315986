/*
 * Walks the settings screens as a user would and checks that each change reaches its consumer: the
 * running capture service's domain model, the editor's share text and a recorder component. Tests
 * open the home screen, follow started-activity intents into SettingsActivity, switch its pager
 * tabs, click preference rows by key and answer the dialogs that open. The main looper is drained
 * after each step, so the dialog, fragment or activity a step produces exists before the next step
 * looks it up. Dialogs are found through the latest-dialog statics and views through a depth-first
 * search of the view tree.
 */
package com.tools.screenshot.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tools.screenshot.R;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.home.ui.activities.HomeActivity;
import com.tools.screenshot.home.ui.activities.HomeActivityIntentBuilder;
import com.tools.screenshot.recorder.DaggerRecorderComponent;
import com.tools.screenshot.recorder.RecorderComponent;
import com.tools.screenshot.screenshot.ScreenshotTriggersService;
import com.tools.screenshot.settings.ui.SettingsActivity;
import com.tools.screenshot.settings.ui.preferences.ThemeSetting;
import com.tools.screenshot.settings.video.VideoSettingsModule;
import com.tools.screenshot.settings.video.ui.preferences.camera.CameraFacingPreference;
import com.tools.screenshot.settings.video.ui.preferences.camera.CameraOpacityPreference;
import com.tools.screenshot.settings.video.ui.preferences.camera.CameraPreference;
import com.tools.screenshot.settings.video.ui.preferences.camera.activities.CameraSettingsActivity;
import com.tools.screenshot.ui.edit.EditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Field;
import java.util.function.Predicate;

/**
 * The settings screen as the home drawer and the service notification open it: what is set on its
 * tabs is what the capture, the share and the recorder read next.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ActivityController<HomeActivity> home(Intent intent) {
        // The camera feature is declared before setup, so HomeActivity and the screens it opens
        // see a device with a camera.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        idle();
        return home;
    }

    /** Starts the screen the activity started last of that type, as Android would. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent;
        do {
            // Started intents of other types are consumed and dropped until one for the wanted
            // class comes up; with none left, getNextStartedActivity returns null and the loop
            // throws.
            intent = shadowOf(from).getNextStartedActivity();
        } while (!type.getName().equals(intent.getComponent().getClassName()));
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static View find(View view, Predicate<View> which) {
        // Depth-first in pre-order: the view itself is tested before its children, and the first
        // match is returned.
        if (which.test(view)) {
            return view;
        }
        // Views that are not ViewGroups end the loop at once, so leaves are only tested
        // themselves.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), which);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static <T extends View> T find(Dialog dialog, Class<T> type) {
        // Searches the dialog's whole decor view; casting null returns null when nothing matches.
        return type.cast(find(dialog.getWindow().getDecorView(), type::isInstance));
    }

    /** Shows the tab's page and hands back its preference fragment. */
    private static PreferenceFragment tab(SettingsActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Switching without smooth scroll makes the page current at once, and idling lets the
        // pager create its fragment.
        pager.setCurrentItem(position, false);
        idle();
        for (android.app.Fragment fragment : activity.getFragmentManager().getFragments()) {
            // The first fragment that is user-visible and has a view is taken as the page just
            // shown.
            if (fragment.getUserVisibleHint() && fragment.getView() != null) {
                return (PreferenceFragment) fragment;
            }
        }
        throw new AssertionError("no page at " + position);
    }

    /** Clicks the preference's row in the fragment's list. */
    private static void click(PreferenceFragment fragment, String key) {
        ListView list = fragment.getView().findViewById(android.R.id.list);
        // Adapter items include non-preference rows, which are skipped; the position doubles as
        // the row id for the click.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof Preference && key.equals(((Preference) item).getKey())) {
                list.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        // A key with no row in the list, for example one not shown on this tab, fails the test
        // here.
        throw new AssertionError("no row " + key);
    }

    /** Picks the item of the list dialog the last click opened. */
    private static void pick(int index) {
        // Clicks the row at the given position of the most recent AlertDialog's list.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, index, index);
        idle();
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, so a field inherited from a
        // superclass is not found.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static String sharedText(EditActivity editor) {
        // FileProvider keeps the storage root it first met for good; each test has its own
        ReflectionHelpers.setStaticField(android.support.v4.content.FileProvider.class, "sCache", new java.util.HashMap<>());
        // Share starts its chooser for a result; the EXTRA_TEXT it carries is returned, which is
        // null when no text is attached.
        shadowOf(editor).clickMenuItem(R.id.share);
        idle();
        ShadowActivity.IntentForResult share = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_SEND, share.intent.getAction());
        return share.intent.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void drawerSettingsReachTheNextCaptureAndTheShare() throws Exception {
        HomeActivity home = home(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).get();
        // the capture service, started with the screen-capture consent the home screen asks for
        ShadowActivity.IntentForResult consent = shadowOf(home).getNextStartedActivityForResult();
        shadowOf(home).receiveResult(consent.intent, Activity.RESULT_OK, new Intent());
        ScreenshotTriggersService service = Robolectric.buildService(ScreenshotTriggersService.class,
                shadowOf(app).getNextStartedService()).create().get();
        // The drawer row is found by its Settings text, then the search climbs to the
        // RecyclerView's direct child, the row that takes clicks.
        View row = find(home.getWindow().getDecorView(),
                v -> v instanceof TextView && "Settings".contentEquals(((TextView) v).getText()));
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        idle();
        // Page 1 of the settings pager holds the screenshot preferences.
        PreferenceFragment screenshots = tab(next(home, SettingsActivity.class), 1);

        click(screenshots, "screenshot_image_format");
        // Item 1 of the format list, which the checks below show to be PNG.
        pick(1);
        click(screenshots, "screenshot_output_dir");
        File newFolder = new File(Environment.getExternalStorageDirectory(), "shots");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The output folder dialog takes a typed path; the positive button is on the support
        // AlertDialog, so the dialog is cast to that type.
        find(dialog, EditText.class).setText(newFolder.getPath());
        ((android.support.v7.app.AlertDialog) dialog)
                .getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The preference summary shows the absolute path of the folder just set.
        assertEquals(newFolder.getAbsolutePath(),
                screenshots.findPreference("screenshot_output_dir").getSummary());

        // the running capture service's graph saves the next screenshot
        DomainModel model = (DomainModel) field(field(service, "settingsApplier"), "domainModel");
        Image saved = model.save(Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888));
        assertEquals(newFolder, saved.getParentFile());
        assertTrue(saved.getName().endsWith(".png"));
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decoding with inJustDecodeBounds reads only the header, so outMimeType reflects the
        // file's content rather than its name.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved.getPath(), options);
        assertEquals("image/png", options.outMimeType);

        EditActivity editor = Robolectric.buildActivity(EditActivity.class,
                new Intent(app, EditActivity.class).putExtra("IMAGE", saved.getPath())).setup().get();
        idle();
        // The share text is present by default and gone once remove_promotional_msg is clicked on
        // the still-open tab.
        assertNotNull(sharedText(editor));
        click(screenshots, "remove_promotional_msg");
        assertNull(sharedText(editor));
    }

    @Test
    public void notificationSettingsAskCameraPermissionAndSetTheRecorder() {
        // The intent opens home with the settings drawer item already chosen, so home starts
        // SettingsActivity on its own.
        ActivityController<HomeActivity> home = home(new HomeActivityIntentBuilder()
                .openWith(R.id.drawer_item_type_settings).build(app));
        SettingsActivity activity = next(home.get(), SettingsActivity.class);
        // the theme picked (red) colours the screens opened next and home on return
        home.pause().stop();
        click(tab(activity, 0), ThemeSetting.KEY);
        pick(1);
        PreferenceFragment video = tab(activity, 2);
        String cameraKey = app.getString(R.string.pref_show_camera);
        // The recorder component is built before the video settings change, yet each accessor call
        // below returns the values stored after that.
        RecorderComponent recorder = DaggerRecorderComponent.builder()
                .applicationModule(new ApplicationModule(app)).build();

        click(video, cameraKey);
        // Clicking the camera switch stores nothing until the camera permission is granted.
        assertFalse(prefs.getBoolean(cameraKey, false));
        assertEquals(Manifest.permission.CAMERA,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The grant is delivered to the activity as the system would after the permission dialog.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(((CameraPreference) video.findPreference(cameraKey)).isChecked());
        assertTrue(recorder.cameraInfo().showCamera);

        click(video, "pref_countdown_secs");
        pick(2);
        // Item 2 of the countdown list gives 10 seconds.
        assertEquals(10, recorder.countdownInfo().countdownTimerSecs);
        click(video, app.getString(R.string.pref_enable_countdown));
        assertFalse(recorder.countdownInfo().isEnabled);
        // Disabling the countdown also makes the recorder report 0 seconds.
        assertEquals(0, recorder.countdownInfo().countdownTimerSecs);

        // the face camera's own screen
        click(video, "camera_settings");
        CameraSettingsActivity cameraSettings = next(activity, CameraSettingsActivity.class);
        // The camera settings screen is opened after the theme change, so its toolbar already has
        // the picked colour.
        assertEquals(0xFFC62828, ((ColorDrawable) cameraSettings.findViewById(R.id.toolbar).getBackground()).getColor());
        PreferenceFragment camera = (PreferenceFragment) cameraSettings.getFragmentManager()
                .findFragmentById(R.id.fragment_container);
        click(camera, CameraFacingPreference.KEY);
        pick(0);
        click(camera, CameraOpacityPreference.KEY);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Seek bar progress 49 is read back below as opacity 50, one more than the bar's value.
        find(dialog, SeekBar.class).setProgress(49);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        VideoSettingsModule.CameraInfo info = recorder.cameraInfo();
        // Item 0 of the facing list is read as facing 0.
        assertEquals(0, info.facing);
        assertEquals(50, info.opacity);

        // On return, home's toolbar shows the theme picked while it was stopped.
        home.restart().resume();
        idle();
        assertEquals(0xFFC62828, ((ColorDrawable) home.get().findViewById(R.id.toolbar).getBackground()).getColor());
    }
}
