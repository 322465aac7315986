/*
 * Robolectric test that reaches OurOtherAppsActivity the way the home drawer does and drives its
 * one action button twice. The first click, with the app not installed, must send a store view
 * intent. Then a launchable activity for that package is registered in the shadow package manager,
 * and the same button must start it. Each started intent is read back from the shadow activity in
 * the order it was started.
 */
package com.tools.screenshot.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.TextView;

import com.tools.screenshot.R;
import com.tools.screenshot.home.ui.activities.HomeActivity;
import com.tools.screenshot.home.ui.activities.HomeActivityIntentBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class OurOtherAppsActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void installOpensTheStorePageAndOpenStartsTheInstalledApp() {
        // Opened as the home drawer's "our other apps" item opens it.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new HomeActivityIntentBuilder()
                .openWith(R.id.drawer_item_type_other_apps).build(app)).setup().get();
        // getNextStartedActivity takes the oldest recorded start, so the other-apps screen must be
        // the first activity HomeActivity starts during setup.
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(OurOtherAppsActivity.class.getName(), opened.getComponent().getClassName());
        // the capture consent the home screen asks for next
        shadowOf(home).clearNextStartedActivities();
        // The captured intent is reused as-is, so the activity gets the same extras it would get
        // from the home screen.
        OurOtherAppsActivity activity = Robolectric.buildActivity(OurOtherAppsActivity.class, opened).setup().get();
        TextView action = (TextView) activity.findViewById(R.id.action);
        assertEquals(app.getString(R.string.install), action.getText().toString());

        action.performClick();
        // ButterKnife takes clicks again once the main looper has run
        shadowOf(Looper.getMainLooper()).idle();
        // The store intent is taken off the queue here, so the check after the second click sees
        // only that click's start.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=ab.barcodereader", store.getDataString());

        // Installed meanwhile: the click checks again and opens the app.
        ShadowPackageManager packageManager = shadowOf(app.getPackageManager());
        ComponentName reader = new ComponentName("ab.barcodereader", "ab.barcodereader.MainActivity");
        // The activity alone is not enough; the MAIN/LAUNCHER filter added next is what lets the
        // shadow package manager resolve a launcher intent for the package.
        packageManager.addActivityIfNotPresent(reader);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addIntentFilterForActivity(reader, launcher);
        action.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The same button now starts the registered launcher activity rather than the store page,
        // because the click looks up the installed app again.
        assertEquals(reader, shadowOf(activity).getNextStartedActivity().getComponent());
    }
}
