/*
 * Applies the user's capture settings to each new screenshot. apply() posts a task to the main
 * thread, and that task starts a background job that moves the image into the configured output
 * directory when it lies elsewhere. Back on the main thread, the job vibrates if enabled. It then
 * either shows a saved notification when saving silently, or plays a click, shows a toast and
 * opens the editor for the image. The silent-save flag is the one mutable setting, updated through
 * onSharedPreferenceChanged; the other settings are read from their preference objects at the
 * moment each is used.
 */
package com.tools.screenshot.helpers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.tools.screenshot.R;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.notifications.ScreenshotNotificationManager;
import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.preferences.StringPreference;
import com.tools.screenshot.screenshot.screenshoter.Screenshoter;
import com.tools.screenshot.settings.screenshot.ImageGenerator;
import com.tools.screenshot.utils.ObjectUtils;
import com.tools.screenshot.utils.SoundUtils;
import com.tools.screenshot.utils.VibrationUtils;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

import timber.log.Timber;

public class SettingsApplier {

    /**
     * Bound to the main looper, so the posted task, and with it the AsyncTask's creation and
     * execute(), run on the UI thread even when apply() is called from another thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    final Context context;
    final BoolPreference vibratePref;
    final BoolPreference playSoundPref;
    final BoolPreference displayMessagePref;
    final DomainModel domainModel;
    final StringPreference outputDirPref;
    final ImageGenerator imageGenerator;
    boolean saveSilently;
    final ScreenshotNotificationManager notificationManager;
    final IntentFactory intentFactory;

    SettingsApplier(Context context,
                    BoolPreference prefVibrate, BoolPreference prefPlaySound,
                    BoolPreference prefDisplayMessage, DomainModel domainModel,
                    StringPreference prefOutputDir, ImageGenerator imageGenerator,
                    boolean saveSilently, ScreenshotNotificationManager notificationManager,
                    IntentFactory intentFactory)
    {
        // Only the application context is kept, so the applier does not hold an activity alive.
        // That is also the context that launches the editor, which is why NEW_TASK is added below.
        this.context = context.getApplicationContext();
        this.vibratePref = prefVibrate;
        this.playSoundPref = prefPlaySound;
        this.displayMessagePref = prefDisplayMessage;
        this.domainModel = domainModel;
        this.outputDirPref = prefOutputDir;
        this.imageGenerator = imageGenerator;
        this.saveSilently = saveSilently;
        this.notificationManager = notificationManager;
        this.intentFactory = intentFactory;
    }

    public void apply(Screenshoter.Screenshot screenshot) {
        // A task for each apply(), so one still queued keeps its own screenshot; it holds the
        // applier only weakly so a queued post doesn't keep it alive.
        final ApplyTask applyTask = new ApplyTask(this);
        applyTask.screenshot = screenshot;
        handler.post(applyTask);
    }

    public void onSharedPreferenceChanged(SharedPreferences pref, String key) {
        // Other keys are ignored; an absent value reads as false.
        if ("save_screenshot_silently".equals(key)) {
            saveSilently = pref.getBoolean(key, false);
        }
    }

    private static final class ApplyTask implements Runnable {

        private final WeakReference<SettingsApplier> applierRef;
        Screenshoter.Screenshot screenshot;

        ApplyTask(@NonNull SettingsApplier applier) {
            this.applierRef = new WeakReference<>(applier);
        }

        @Override public final void run() {
            // If the applier was collected before the post ran, this screenshot gets no move,
            // feedback or editor launch; the case is only logged.
            if (applierRef.get() != null) {
                new AsyncTask<Void, Void, Image>() {
                    // Strong references are taken when the AsyncTask is built, so the applier
                    // stays reachable until the job has finished.
                    SettingsApplier applier = applierRef.get();
                    Screenshoter.Screenshot screenshot = ApplyTask.this.screenshot;

                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                    }

                    private Image moveImageIfNeed() {
                        Image image = screenshot.image;
                        // The move depends on exact string equality of the parent path and the
                        // preference. For example, a parent of /a/b against a preference of /a/b/
                        // counts as different and triggers a move. A null image skips the move and
                        // comes back null.
                        boolean move = image != null && !applier.outputDirPref.get().equals(image.getParent());
                        Timber.d("should move image=%s? %b", ObjectUtils.getString(image), move);

                        if (move) {
                            // A new target image is generated inside the configured directory
                            // before the move, so the moved file gets a freshly generated name.
                            Image newImage = applier.imageGenerator.generateImage(new File(applier.outputDirPref.get()));
                            try {
                                applier.domainModel.move(image, newImage);
                                return newImage;
                            } catch (IOException e) {
                                Timber.e(e);
                            }
                        }

                        return image;
                    }

                    @Override
                    protected Image doInBackground(Void... params) {
                        return moveImageIfNeed();
                    }

                    @Override
                    protected void onPostExecute(Image image) {
                        // Vibration happens before the branch, so it applies in both silent and
                        // normal mode.
                        if (applier.vibratePref.get()) {
                            VibrationUtils.vibrate(applier.context, 100);
                        }

                        if (applier.saveSilently) {
                            applier.notificationManager.showImageSavedNotification(image.getAbsolutePath());
                        } else {
                            // The click is skipped when the screenshot's trigger is buttons_combo,
                            // even if the sound preference is on.
                            if (applier.playSoundPref.get() && !"buttons_combo".equals(screenshot.trigger)) {
                                SoundUtils.playSound(applier.context, R.raw.click);
                            }

                            if (applier.displayMessagePref.get()) {
                                Toast.makeText(applier.context, R.string.screenshot_saved, Toast.LENGTH_SHORT).show();
                            }

                            Intent intent = applier.intentFactory.edit(image);
                            // Starting from the application context needs NEW_TASK, and CLEAR_TASK
                            // with NEW_TASK clears any existing task for the editor before it
                            // starts.
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                                Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                Intent.FLAG_ACTIVITY_CLEAR_TASK
                            );
                            applier.context.startActivity(intent);
                        }
                    }
                }.execute();
            } else {
                Timber.d("settings applier got GC'ed");
            }
        }
    }
}
