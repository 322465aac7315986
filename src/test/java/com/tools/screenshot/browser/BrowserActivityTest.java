/*
 * Opens BrowserActivity through the home drawer's web capture item, loads a data: page typed into
 * the address field, and captures it twice. The first capture, with a WebView that has no size,
 * shows the failure toast and writes nothing. The second, with the frame forced to 320 by 400,
 * writes one image into the configured output directory, passes it to the media scanner and starts
 * a share chooser whose stream URI names that file. Pressing back finishes the screen, and a
 * second start shows the address typed before. FileProvider's static cache is cleared around each
 * test.
 */
package com.tools.screenshot.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.content.FileProvider;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.tools.screenshot.R;
import com.tools.screenshot.home.ui.activities.HomeActivity;
import com.tools.screenshot.settings.screenshot.ui.preferences.OutputDirectorySetting;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrowserActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** FileProvider keeps the storage root it first met for good; each test has its own. */
    @Before
    @After
    public void forgetFileProviderRoots() {
        // sCache is the private static map in which FileProvider keeps one path strategy per
        // authority. Swapping in an empty map makes the next URI lookup read the storage roots
        // again.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }

    /** Opens the browser as the home drawer's web capture item does. */
    private BrowserActivity start() {
        // setup takes the home activity through create, start and resume, so its drawer can act.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.selectDrawerItem(R.id.drawer_item_type_web_capture);
        Intent intent;
        // The drawer action can start other activities first. This pops started intents until one
        // that targets BrowserActivity.
        do {
            intent = shadowOf(home).getNextStartedActivity();
        } while (!BrowserActivity.class.getName().equals(intent.getComponent().getClassName()));
        // Builds the browser from the very intent home started, so it gets whatever extras home
        // added.
        return Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
    }

    @Test
    public void capturesTheLoadedPageSharesItAndKeepsTheTypedAddress() throws Exception {
        // On a device Pictures lies in external storage, which FileProvider shares; Robolectric
        // puts the two apart unless told.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        // The capture is expected to land in the directory this setting names, which is read from
        // the default preferences.
        File outputDir = OutputDirectorySetting.getDirectory(PreferenceManager.getDefaultSharedPreferences(context));
        String page = "data:text/html,<h1>Hello</h1>";
        BrowserActivity activity = start();
        EditText url = (EditText) activity.findViewById(R.id.url);
        url.setText(page);
        // Sending GO to the field starts the load. The shadow WebView only records the URL, which
        // is what the check below reads.
        url.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals(page, shadowOf(activity.webView).getLastLoadedUrl());

        // a page not laid out yet can't be captured
        activity.findViewById(R.id.capture).performClick();
        assertEquals(activity.getString(R.string.capture_failed), ShadowToast.getTextOfLatestToast());
        // The directory may not exist yet, so this passes when it is absent or empty.
        assertFalse(outputDir.exists() && outputDir.list().length > 0);

        // the shadow WebView never sets its frame and draws no pixels: the test gives it a size
        ReflectionHelpers.setField(activity.webView, "mRight", 320);
        // mRight and mBottom are View's frame edges; with left and top still 0, the view measures
        // 320 by 400.
        ReflectionHelpers.setField(activity.webView, "mBottom", 400);
        activity.findViewById(R.id.capture).performClick();
        Intent chooser = null;
        // The capture finishes off the main thread. Each round idles the main looper so posted
        // results run, then takes the next started activity, for up to 3000 rounds 10 ms apart
        // (about 30 s). Started intents that are not a chooser are dropped.
        for (int i = 0; i < 3000 && (chooser == null || !Intent.ACTION_CHOOSER.equals(chooser.getAction())); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            chooser = shadowOf(activity).getNextStartedActivity();
            Thread.sleep(10);
        }
        assertNotNull(chooser);
        // The chooser carries the actual ACTION_SEND intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        File[] images = outputDir.listFiles();
        assertEquals(1, images.length);
        // The content URI's last segment matches the file written, so the shared URI points at the
        // capture.
        assertEquals(images[0].getName(), ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
        // Robolectric records each path given to the media scanner; the capture must be among
        // them.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(images[0].getAbsolutePath()));

        // no exit ad is loaded on this host: leaving just leaves
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // A new browser, opened the same way, still shows the address typed into the finished one.
        assertEquals(page, ((EditText) start().findViewById(R.id.url)).getText().toString());
    }
}
