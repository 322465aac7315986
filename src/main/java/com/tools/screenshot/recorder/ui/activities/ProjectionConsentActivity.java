package com.tools.screenshot.recorder.ui.activities;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.tools.screenshot.R;
import com.tools.screenshot.recorder.TelecineService;
import com.tools.screenshot.settings.video.ui.preferences.video.RecordAudioPreference;

/**
 * Asks the user for the screen capture consent, which only an activity can ask for, and hands
 * the answer to the recorder service. When audio is recorded it first asks for the microphone.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ProjectionConsentActivity extends Activity {

    private static final int REQUEST_CODE_CAPTURE = 1;
    private static final int REQUEST_CODE_AUDIO = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a configuration change the request is already on its way.
        if (savedInstanceState == null) {
            if (RecordAudioPreference.recordAudio(this, PreferenceManager.getDefaultSharedPreferences(this))
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_CODE_AUDIO);
            } else {
                askCaptureConsent();
            }
        }
    }

    private void askCaptureConsent() {
        final MediaProjectionManager projectionManager =
                (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
        startActivityForResult(projectionManager.createScreenCaptureIntent(), REQUEST_CODE_CAPTURE);
    }

    /**
     * Refused, the microphone's setting goes off and recording goes on without sound.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE_AUDIO) {
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                PreferenceManager.getDefaultSharedPreferences(this).edit()
                        .putBoolean(getString(R.string.pref_record_audio), false).apply();
            }
            askCaptureConsent();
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
