package com.tools.screenshot.screenshot;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.triggers.preferences.ButtonsComboPreference;

import java.util.Locale;

import timber.log.Timber;

/**
 * Watches the media store for screenshots the system took (the hardware buttons combo) and, while
 * ButtonsComboPreference is on, hands each new one to the service.
 */
final class LatestScreenshotObserver extends ContentObserver {

    private final ScreenshotTriggersService service;
    private final ButtonsComboPreference buttonsComboPreference;
    private final DomainModel domainModel;
    private Image lastImage;

    LatestScreenshotObserver(@NonNull ScreenshotTriggersService service,
                             @NonNull ButtonsComboPreference buttonsComboPreference,
                             @NonNull DomainModel domainModel) {
        super(new Handler(Looper.getMainLooper()));
        this.service = service;
        this.buttonsComboPreference = buttonsComboPreference;
        this.domainModel = domainModel;
    }

    void start() {
        service.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, this);
    }

    void stop() {
        service.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        onChange(selfChange, null);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        // Only a row's own uri tells which image is new; a change of the whole table doesn't.
        final String id = uri != null ? uri.getLastPathSegment() : null;
        if (id == null || !TextUtils.isDigitsOnly(id) || !buttonsComboPreference.get()) {
            return;
        }
        final Image image = domainModel.getImage(uri);
        if (image == null) {
            return;
        }
        final String path = image.getAbsolutePath();
        // The media store reports a new row more than once, and the app's own saves (which land in
        // a "ScreenshotCapture" folder) show up here too.
        if (image.equals(lastImage) || service.screenshotManager.isIgnored(path)
                || !path.toLowerCase(Locale.ENGLISH).contains("screenshot")) {
            Timber.d("passing over %s", path);
            return;
        }
        lastImage = image;
        service.apply(image, "buttons_combo");
    }
}
