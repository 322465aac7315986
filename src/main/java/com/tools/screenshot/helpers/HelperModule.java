/*
 * Declares the object-graph bindings for the screenshot and video helpers, where each static
 * method takes its dependencies from the injector and builds one helper. Six bindings are marked
 * singleton, so the graph reuses one instance of each. The settings applier and the text dialog
 * have no scope and are built anew on each request. The video file generator binding also feeds
 * the video action handler binding, so that handler receives the generator instance the graph
 * shares.
 */
package com.tools.screenshot.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.mikepenz.fastadapter.IItem;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.editing.video.VideoEditor;
import com.tools.screenshot.helpers.image.ImageActionHandler;
import com.tools.screenshot.helpers.ui.dialogs.EnterTextDialog;
import com.tools.screenshot.helpers.ui.dialogs.RateDialog;
import com.tools.screenshot.helpers.ui.dialogs.ShareDialog;
import com.tools.screenshot.helpers.video.VideoActionHandler;
import com.tools.screenshot.helpers.video.VideoFileGenerator;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.notifications.ScreenshotNotificationManager;
import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.preferences.StringPreference;
import com.tools.screenshot.settings.screenshot.ImageGenerator;
import com.tools.screenshot.settings.video.VideoSettingsModule;

import dagger.Provides;

import java.text.SimpleDateFormat;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class HelperModule {

    /**
     * With no scope, each request re-reads the silent-save flag and builds a new applier, so two
     * injection sites may get appliers holding different flag values.
     */
    @Provides static SettingsApplier createSettingsApplier(
        Context context,
        SharedPreferences sharedPrefs,
        @Named("vibrate_after_capture") BoolPreference prefVibrate,
        @Named("play_sound_after_capture") BoolPreference prefPlaySound,
        @Named("display_msg_after_capture") BoolPreference prefDisplayMessage,
        DomainModel domainModel,
        @Named("screenshot_output_dir") StringPreference prefOutputDir,
        ImageGenerator imageGenerator,
        ScreenshotNotificationManager notificationManager,
        IntentFactory intentFactory)
    {
        // The flag is read once here and defaults to false when unset; after that the applier
        // tracks it only if its onSharedPreferenceChanged is called with this same key.
        boolean saveSilently = sharedPrefs.getBoolean("save_screenshot_silently", false);
        return new SettingsApplier(context, prefVibrate, prefPlaySound, prefDisplayMessage,
            domainModel, prefOutputDir, imageGenerator, saveSilently, notificationManager, intentFactory);
    }

    @Provides @Singleton static SortMenuPresenter<IItem> createSortMenuPresenter(Analytics analytics) {
        return new SortMenuPresenter<>(analytics);
    }

    @Provides @Singleton static ImageActionHandler createImageActionHandler(DomainModel domainModel) {
        return new ImageActionHandler(domainModel);
    }

    /**
     * Unscoped, so every request gets a new dialog instance rather than a shared one.
     */
    @Provides @NonNull static EnterTextDialog createEnterTextDialog() {
        return new EnterTextDialog();
    }

    /**
     * Both editors have the same type and are told apart only by their names, so swapping the
     * qualifiers would swap which editor lands in each constructor slot.
     */
    @Provides @Singleton static VideoActionHandler createVideoActionHandler(
        DomainModel domainModel,
        @Named("MP4_PARSER") VideoEditor videoEditorMp4Parser,
        @Named("MEDIA_MUXER") VideoEditor videoEditorMediaMuxer,
        VideoFileGenerator generator)
    {
        return new VideoActionHandler(domainModel, videoEditorMp4Parser, videoEditorMediaMuxer, generator);
    }

    @Provides @Singleton static VideoFileGenerator createVideoFileGenerator(
        VideoSettingsModule.VideoInfo videoInfo, SimpleDateFormat fileFormat)
    {
        // Only the outputRoot field of the video info reaches the generator, together with the
        // injected date format.
        return new VideoFileGenerator(videoInfo.outputRoot, fileFormat);
    }

    @Provides @Singleton static RateDialog createRateDialog(Analytics analytics) {
        return new RateDialog(analytics);
    }

    @Provides @Singleton static ShareDialog createShareDialog(Analytics analytics) {
        return new ShareDialog(analytics);
    }
}
