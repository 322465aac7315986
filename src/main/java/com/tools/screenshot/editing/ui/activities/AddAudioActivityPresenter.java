/*
 * Holds the add-audio screen's injected collaborators and a weak reference to its view, and turns
 * a picked audio uri into a file path. The fields are package-private so the members injector and
 * the activity can reach them; they stay null until injection runs.
 */
package com.tools.screenshot.editing.ui.activities;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.webkit.MimeTypeMap;

import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.helpers.video.VideoActionHandler;
import com.tools.screenshot.navigation.ExtrasGetter;
import com.tools.screenshot.navigation.Navigator;
import com.tools.screenshot.picker.MediaPicker;
import com.tools.screenshot.utils.StringUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

import javax.inject.Inject;
import javax.inject.Named;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

public class AddAudioActivityPresenter {

    @Inject
    ExtrasGetter extrasGetter;

    @Inject
    @Named("VIDEO")
    MediaPicker videoPicker;

    @Inject
    @Named("AUDIO")
    MediaPicker audioPicker;

    @Inject
    VideoActionHandler videoActionHandler;

    @Inject
    Navigator navigator;

    /**
     * Held weakly so background continuations do not keep the activity alive; every get() may
     * return null.
     */
    final WeakReference<SaveFrameContinuation> view;

    AddAudioActivityPresenter(SaveFrameContinuation view) {
        this.view = new WeakReference<>(view);
    }

    final void playVideo(AddAudioActivity activity, Video video) {
        navigator.play(activity, video);
    }

    /**
     * The picked audio as a file: a file uri's own file, other content copied into the cache
     * folder (the video editor reads files, and tells raw AAC from MP4 audio by the extension);
     * null when there is none.
     */
    @Nullable
    static String getAudioFile(Context context, Uri uri) throws IOException {
        // A file uri is used in place and never copied: its absolute path is returned if the file
        // exists, otherwise null.
        if ("file".equals(uri.getScheme())) {
            final File file = new File(uri.getPath());
            return file.exists() ? file.getAbsolutePath() : null;
        }
        final ContentResolver resolver = context.getContentResolver();
        // The extension comes from the last path segment, then from the MIME type, and falls back
        // to "aac". Example: a content uri ending in "song.m4a" is copied to picked_audio.m4a.
        String extension = FilenameUtils.getExtension(uri.getLastPathSegment());
        if (StringUtils.isEmpty(extension)) {
            extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        }
        // The name is fixed, so each new pick overwrites the previous copy in the cache folder.
        final File copy = new File(context.getCacheDir(),
                "picked_audio." + (StringUtils.isEmpty(extension) ? "aac" : extension));
        // try-with-resources closes the stream; an IOException from opening or copying propagates
        // to the caller.
        try (InputStream in = resolver.openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            FileUtils.copyInputStreamToFile(in, copy);
        }
        return copy.getAbsolutePath();
    }
}
