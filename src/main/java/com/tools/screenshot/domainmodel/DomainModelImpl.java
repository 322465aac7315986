/*
 * Image calls pass straight to ImageDao, while video calls combine VideoLoader with its media
 * scanner and media store access. getVideos reuses ImageDao.newestFirst, keeps the files that pass
 * VideoLoader.mp4Filter, loads each one through LoadVideoFunction and removes the entries that
 * came back null. Moves and creations hand the affected paths to the media scanner.
 */
package com.tools.screenshot.domainmodel;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.tools.screenshot.utils.CollectionUtils;
import com.tools.screenshot.utils.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Collection;
import java.util.List;

import org.apache.commons.io.FileUtils;

/**
 * Images go through ImageDao, videos through VideoLoader.
 */
final class DomainModelImpl implements DomainModel {
  private final ImageDao imageDao;
  private final VideoLoader videoLoader;

  DomainModelImpl(ImageDao imageDao, VideoLoader videoLoader) {
    this.imageDao = imageDao;
    this.videoLoader = videoLoader;
  }

  @Override public Image save(Bitmap bitmap) throws FileNotFoundException {
    return imageDao.save(bitmap);
  }

  @Override public boolean delete(Image image) {
    return imageDao.delete(image);
  }

  @Override public void move(Image from, Image to) throws IOException {
    imageDao.move(from, to);
  }

  @Nullable @Override public Image getImage(Uri uri) {
    return imageDao.getImage(uri);
  }

  @NonNull @Override public List<Image> getImages(File directory) {
    return imageDao.getImages(directory);
  }

  @Override public void setFavorite(Collection<Image> images, boolean favorite) {
    imageDao.setFavorite(images, favorite);
  }

  @Nullable @Override public Video getVideo(Context context, Uri uri) {
    return videoLoader.loadVideo(context, uri);
  }

  @NonNull @Override public List<Video> getVideos(Context context, File directory) {
    @SuppressWarnings("unchecked")
    List<Video> videos = CollectionUtils.filterAndConvert(ImageDao.newestFirst(directory),
        VideoLoader.mp4Filter, LoadVideoFunction.create(videoLoader, context));
    // The conversion yields null for files the loader can't read. omitNulls removes them from this
    // same list, so the returned list holds only loaded videos.
    CollectionUtils.omitNulls(videos);
    return videos;
  }

  @Nullable @Override public Video createVideo(Context context, String path) {
    // The scan comes first, so the path is registered before the loader reads it back through its
    // file uri.
    videoLoader.mediaScanner.scanPath(path);
    return videoLoader.loadVideo(context, Uri.fromFile(new File(path)));
  }

  @Override public boolean delete(Video video) {
    return videoLoader.deleteVideo(video.getFile());
  }

  @Override public void move(Video from, Video to) throws IOException {
    // The file is moved before either scan; if moveFile throws, no scan runs and the IOException
    // reaches the caller.
    FileUtils.moveFile(from.getFile(), to.getFile());
    videoLoader.scanFile(from.getFile().getAbsolutePath());
    videoLoader.mediaScanner.scanPath(to.getFile().getAbsolutePath());
  }

  @Override public boolean deleteVideo(Uri uri) {
    // A content uri is resolved through the media store; any other scheme is read as a file path.
    // An empty path returns false and nothing is deleted.
    String path = "content".equals(uri.getScheme())
        ? videoLoader.mediaStoreDao.getPath(uri) : FileDao.toFile(uri).getPath();
    return !StringUtils.isEmpty(path) && videoLoader.deleteVideo(new File(path));
  }
}
