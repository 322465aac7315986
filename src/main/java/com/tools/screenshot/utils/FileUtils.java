package com.tools.screenshot.utils;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;

import org.apache.commons.io.FilenameUtils;

import java.io.File;

import timber.log.Timber;

public final class FileUtils {

    /**
     * Must match the FileProvider declared in the manifest.
     */
    private static final String AUTHORITY = "com.tools.screenshot.fileprovider";

    private FileUtils() { }

    /**
     * A content uri through the app's FileProvider, or null for a null file or one outside the
     * provider's paths.
     */
    @Nullable
    public static Uri getUri(Context context, @Nullable File file) {
        if (file == null) {
            return null;
        }
        try {
            return FileProvider.getUriForFile(context, AUTHORITY, file);
        } catch (IllegalArgumentException e) {
            Timber.e(e, "file=%s", file);
            return null;
        }
    }

    /**
     * The file's name without its extension.
     */
    public static String getTitle(File file) {
        return FilenameUtils.getBaseName(file.getName());
    }
}
