/*
 * Turns accelerometer readings into screenshot or recording triggers while a boolean preference is
 * on. start() subscribes to that preference and applies its current value at once. stop()
 * unsubscribes and forces the off path. Both go through onPreferenceChanged, which registers or
 * releases the sensor listener only when the listening flag changes. Each reading is reduced to a
 * magnitude and compared against the force preference, which is read again for every reading.
 * lastShake keeps triggers more than a second apart.
 */
package com.tools.screenshot.screenshot;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.support.annotation.NonNull;

import com.tools.screenshot.preferences.PreferenceListener;
import com.tools.screenshot.preferences.PreferenceProvider;
import com.tools.screenshot.triggers.preferences.OnShakePreference;
import com.tools.screenshot.triggers.preferences.ShakeForcePreference;
import com.tools.screenshot.triggers.preferences.ShakePreference;

import timber.log.Timber;

/**
 * Listens to the accelerometer while ShakePreference is on. An acceleration above the
 * ShakeForcePreference threshold records or captures, as OnShakePreference says; one shake
 * gives many readings, so a second trigger needs a pause in between.
 */
final class ShakeDetector implements SensorEventListener, PreferenceListener<Boolean> {

    private static final long MIN_INTERVAL_MILLIS = 1000;

    private final ScreenshotTriggersService service;
    private final ShakePreference shakePreference;
    private final OnShakePreference onShakePreference;
    private final ShakeForcePreference shakeForcePreference;
    private final SensorManager sensorManager;
    /**
     * Starting at minus the interval lets the first strong reading pass the gap check: with
     * elapsedRealtime at 5000, 5000 - (-1000) = 6000, which is greater than 1000.
     */
    private long lastShake = -MIN_INTERVAL_MILLIS;
    /**
     * True only after the sensor registration succeeded, so a repeated on value never registers
     * twice and a repeated off value never unregisters a listener that was not registered.
     */
    private boolean listening;

    ShakeDetector(@NonNull ScreenshotTriggersService service, @NonNull ShakePreference shakePreference,
                  @NonNull OnShakePreference onShakePreference, @NonNull ShakeForcePreference shakeForcePreference) {
        this.service = service;
        this.shakePreference = shakePreference;
        this.onShakePreference = onShakePreference;
        this.shakeForcePreference = shakeForcePreference;
        this.sensorManager = (SensorManager) service.getSystemService(Context.SENSOR_SERVICE);
    }

    void start() {
        shakePreference.registerListener(this);
        onPreferenceChanged(shakePreference, shakePreference.get());
    }

    void stop() {
        shakePreference.unregisterListener();
        // Passes false rather than the stored value, so the sensor is released even while the
        // preference is still on.
        onPreferenceChanged(shakePreference, false);
    }

    @Override
    public void onPreferenceChanged(PreferenceProvider<Boolean> preference, Boolean on) {
        if (on && !listening) {
            final Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            // Stays false when the device has no accelerometer or registration is refused; a later
            // on value then tries again.
            listening = accelerometer != null && sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
            Timber.d("listening to shakes=%b", listening);
        } else if (!on && listening) {
            sensorManager.unregisterListener(this);
            listening = false;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        final float x = event.values[0];
        final float y = event.values[1];
        final float z = event.values[2];
        // Gravity included: a device at rest reads about 9.8 m/s².
        final double force = Math.sqrt(x * x + y * y + z * z);
        final long now = SystemClock.elapsedRealtime();
        // Both checks are strict. With a threshold of 15, a reading of (3, 4, 14) gives sqrt(221)
        // ≈ 14.87 and is ignored. Two strong readings exactly 1000 ms apart trigger only once.
        if (force > shakeForcePreference.get() && now - lastShake > MIN_INTERVAL_MILLIS) {
            lastShake = now;
            // Any other value, null included, takes a screenshot instead.
            if ("RECORD".equals(onShakePreference.get())) {
                service.record();
            } else {
                service.capture("shake");
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
