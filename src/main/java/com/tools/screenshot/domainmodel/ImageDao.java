/*
 * Keeps image files, the media store and the favourites database in step. The file step comes
 * first, and the store and database are touched only after it succeeds: save scans a newly written
 * file, delete clears the store entry and favourite of a removed file, and move carries both over
 * to the new path. Reads build Image objects and set each one's favourite flag from one read of
 * the stored path set.
 */
package com.tools.screenshot.domainmodel;

import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.internal.util.Predicate;
import com.tools.screenshot.settings.screenshot.ImageGenerator;
import com.tools.screenshot.utils.CollectionUtils;
import com.tools.screenshot.utils.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.inject.Provider;

import org.apache.commons.io.FileUtils;

/**
 * Images on disk, in the media store and, for their favourite flag, in the app's database.
 */
final class ImageDao {
  private final FileDao fileDao;
  private final DbDao dbDao;
  private final ImagesMediaStoreDao mediaStoreDao;
  private final MediaScanner mediaScanner;
  private final BitmapDao bitmapDao;
  private final Provider<ImageGenerator> imageGenerator;

  ImageDao(FileDao fileDao, DbDao dbDao, ImagesMediaStoreDao mediaStoreDao, MediaScanner mediaScanner,
      BitmapDao bitmapDao, Provider<ImageGenerator> imageGenerator) {
    this.fileDao = fileDao;
    this.dbDao = dbDao;
    this.mediaStoreDao = mediaStoreDao;
    this.mediaScanner = mediaScanner;
    this.bitmapDao = bitmapDao;
    this.imageGenerator = imageGenerator;
  }

  /**
   * Null when the bitmap could not be compressed into the file.
   */
  @Nullable Image save(Bitmap bitmap) throws FileNotFoundException {
    // The provider is asked on each save rather than once at construction, so every save gets a
    // generator as the graph supplies it then.
    Image image = imageGenerator.get().generateImage();
    // The bitmap is compressed in the format bitmapDao holds at this moment. A false result
    // returns null before any scan, so a failed write is never registered.
    if (!BitmapDao.saveBitmap(bitmap, bitmapDao.format.get(), image)) {
      return null;
    }
    mediaScanner.scanPath(image.getAbsolutePath());
    return image;
  }

  boolean delete(Image image) {
    // deleteQuietly reports failure as false instead of throwing, so the store and database are
    // left alone when the file stays.
    boolean deleted = FileUtils.deleteQuietly(image);
    if (deleted) {
      mediaStoreDao.delete(image.getAbsolutePath());
      dbDao.setFavorite(image.getAbsolutePath(), false);
    }
    return deleted;
  }

  void move(Image from, Image to) throws IOException {
    // moveFile throws IOException when the move fails, which skips all three updates below.
    FileUtils.moveFile(from, to);
    mediaStoreDao.delete(from.getAbsolutePath());
    mediaScanner.scanPath(to.getAbsolutePath());
    dbDao.move(from.getAbsolutePath(), to.getAbsolutePath());
  }

  /**
   * A file or content uri; null when it names no file on disk.
   */
  @Nullable Image getImage(Uri uri) {
    // A content uri is looked up in the media store; any other uri's path is used as given. A path
    // that is empty or names no existing file gives null.
    String path = "content".equals(uri.getScheme()) ? mediaStoreDao.getPath(uri) : FileDao.toFile(uri).getPath();
    if (StringUtils.isEmpty(path) || !new File(path).exists()) {
      return null;
    }
    Image image = new Image(path);
    image.setIsFavorite(dbDao.getFavorites().contains(image.getAbsolutePath()));
    return image;
  }

  /**
   * The directory's images, newest first.
   */
  @NonNull List<Image> getImages(File directory) {
    final Set<String> favorites = dbDao.getFavorites();
    return CollectionUtils.filterAndConvert(newestFirst(directory), imageFilter, new CollectionUtils.Function<File, Image>() {
      @Override public Image apply(File file) {
        Image image = new Image(file);
        image.setIsFavorite(favorites.contains(image.getAbsolutePath()));
        return image;
      }
    });
  }

  void setFavorite(Collection<Image> images, boolean favorite) {
    for (Image image : images) {
      dbDao.setFavorite(image.getAbsolutePath(), favorite);
      image.setIsFavorite(favorite);
    }
  }

  /**
   * The directory's files by last modification, newest first; none when it can't be listed.
   */
  static List<File> newestFirst(File directory) {
    File[] files = directory.listFiles();
    // listFiles returns null when the path isn't a readable directory; returning an empty list
    // spares callers that case.
    if (files == null) {
      return Collections.emptyList();
    }
    Arrays.sort(files, new Comparator<File>() {
      @Override public int compare(File a, File b) {
        // The arguments are reversed for descending order. With a modified at 100 and b at 200,
        // Long.compare(200, 100) is positive, so a sorts after b.
        return Long.compare(b.lastModified(), a.lastModified());
      }
    });
    return Arrays.asList(files);
  }

  private static final Predicate<File> imageFilter = new Predicate<File>() {
    @Override public boolean apply(File file) {
      // Lower-casing with a fixed English locale lets upper-case extensions match on any device
      // locale. At least one character must precede the dot, so a bare ".png" is rejected, and
      // directories fail isFile.
      return file.isFile() && file.getName().toLowerCase(Locale.ENGLISH).matches(".+\\.(png|jpe?g|webp|gif|bmp)");
    }
  };
}
