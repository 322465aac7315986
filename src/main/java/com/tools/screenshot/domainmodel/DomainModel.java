package com.tools.screenshot.domainmodel;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.Nullable;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * The app's images and videos on disk, in the media store and in its own database.
 */
public interface DomainModel {

    /**
     * Writes the bitmap as a new image in the screenshot output folder and registers it.
     */
    Image save(Bitmap bitmap) throws FileNotFoundException;

    boolean delete(Image image);

    void move(Image from, Image to) throws IOException;

    @Nullable Image getImage(Uri uri);

    @Nullable Video getVideo(Context context, Uri uri);

    /**
     * The video at the path, registered with the media store; null when there is none.
     */
    @Nullable Video createVideo(Context context, String path);

    boolean delete(Video video);

    void move(Video from, Video to) throws IOException;

    boolean deleteVideo(Uri uri);
}
