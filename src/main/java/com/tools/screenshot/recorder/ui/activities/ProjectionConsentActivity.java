package com.tools.screenshot.recorder.ui.activities;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;

import com.tools.screenshot.recorder.TelecineService;

/**
 * Asks the user for the screen capture consent, which only an activity can ask for, and hands
 * the answer to the recorder service.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ProjectionConsentActivity extends Activity {

    private static final int REQUEST_CODE_CAPTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a configuration change the request is already on its way.
        if (savedInstanceState == null) {
            final MediaProjectionManager projectionManager =
                    (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
            startActivityForResult(projectionManager.createScreenCaptureIntent(), REQUEST_CODE_CAPTURE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_CAPTURE) {
            startService(TelecineService.intentRecord(this, resultCode, data));
            finish();
        }
    }
}
