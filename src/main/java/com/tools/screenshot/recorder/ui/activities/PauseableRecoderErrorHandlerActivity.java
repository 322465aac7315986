package com.tools.screenshot.recorder.ui.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.tools.screenshot.R;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.recorder.DaggerRecorderComponent;
import com.tools.screenshot.settings.video.annotations.PauseRecording;

import javax.inject.Inject;

/**
 * Opened from the notification of a recording that failed on pausing: turns pausing off, so the
 * next recordings record without it, and says so.
 */
public class PauseableRecoderErrorHandlerActivity extends Activity {

    @Inject @PauseRecording BoolPreference pauseRecordingPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerRecorderComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build()
                .inject(this);
        pauseRecordingPreference.set(false);
        Toast.makeText(this, R.string.pausing_turned_off, Toast.LENGTH_LONG).show();
        finish();
    }
}
