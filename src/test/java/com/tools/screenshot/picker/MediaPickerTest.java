package com.tools.screenshot.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MediaPickerTest {

    @Test
    public void picksThroughTheSystemPickerAndClaimsOnlyItsOwnResults() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        MediaPicker videoPicker = PickerModule_VideoPickerFactory.create(new PickerModule()).get();
        MediaPicker audioPicker = PickerModule_AudioPickerFactory.create(new PickerModule()).get();
        List<Uri> picked = new ArrayList<>();
        videoPicker.setPickListener(picked::add);

        videoPicker.pick(activity);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.getAction());
        assertEquals("video/*", started.intent.getType());

        Uri uri = Uri.parse("content://media/external/video/media/7");
        Intent data = new Intent().setData(uri);
        // The audio picker returns false because its request code differs from the one the video
        // picker used.
        assertFalse(audioPicker.handleActivityResult(started.requestCode, Activity.RESULT_OK, data));
        assertTrue(videoPicker.handleActivityResult(started.requestCode, Activity.RESULT_OK, data));
        // A cancelled result is still claimed, and the listener receives null.
        assertTrue(videoPicker.handleActivityResult(started.requestCode, Activity.RESULT_CANCELED, null));
        assertEquals(Arrays.asList(uri, null), picked);
    }
}
