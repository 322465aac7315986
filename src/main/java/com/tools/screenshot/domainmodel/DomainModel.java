package com.tools.screenshot.domainmodel;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Collection;
import java.util.List;

/**
 * The app's images and videos on disk, in the media store and in its own database.
 */
public interface DomainModel {

    /**
     * Writes the bitmap as a new image in the screenshot output folder and registers it; null when
     * the bitmap could not be written.
     */
    Image save(Bitmap bitmap) throws FileNotFoundException;

    boolean delete(Image image);

    void move(Image from, Image to) throws IOException;

    @Nullable Image getImage(Uri uri);

    /**
     * The directory's images (png, jpg, jpeg, webp, gif, bmp), newest first, each with its
     * favourite flag; empty when the directory can't be listed.
     */
    @NonNull List<Image> getImages(File directory);

    /**
     * Marks or unmarks the images as favourites, on them and in the app's database.
     */
    void setFavorite(Collection<Image> images, boolean favorite);

    @Nullable Video getVideo(Context context, Uri uri);

    /**
     * The directory's mp4 videos, newest first.
     */
    @NonNull List<Video> getVideos(Context context, File directory);

    /**
     * The video at the path, registered with the media store; null when there is none.
     */
    @Nullable Video createVideo(Context context, String path);

    boolean delete(Video video);

    void move(Video from, Video to) throws IOException;

    boolean deleteVideo(Uri uri);
}
