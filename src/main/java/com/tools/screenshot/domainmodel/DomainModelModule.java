package com.tools.screenshot.domainmodel;

import android.content.Context;
import android.graphics.Bitmap;

import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.settings.screenshot.ImageGenerator;

import dagger.Module;
import dagger.Provides;

import javax.inject.Provider;
import javax.inject.Singleton;

@Module
public class DomainModelModule {

  @Provides @Singleton static FileDao createFileDao() {
    return new FileDao();
  }

  @Provides @Singleton static DbDao createDbDao(Context context) {
    return new DbDao(context);
  }

  @Provides @Singleton static MediaMetadataRetrieverWrapper createMediaMetadataRetrieverWrapper() {
    return new MediaMetadataRetrieverWrapper();
  }

  @Provides @Singleton static MediaScanner createMediaScanner(Context context, ScreenshotManager screenshotManager) {
    return new MediaScanner(context, screenshotManager);
  }

  @Provides @Singleton static MediaStoreVideoDao createVideoMediaStoreDao(Context context) {
    return new MediaStoreVideoDao(context);
  }

  @Provides @Singleton static ImagesMediaStoreDao createImagesMediaStoreDao(Context context) {
    return new ImagesMediaStoreDao(context);
  }

  /**
   * The compress format is not provided by this module and must be bound in the component. It is
   * read on each save, so a long-lived graph (the capture service's) follows the setting.
   */
  @Provides @Singleton static BitmapDao createBitmapDao(FileDao fileDao, Provider<Bitmap.CompressFormat> format) {
    return new BitmapDao(fileDao, format);
  }

  /**
   * ImageDao and VideoLoader share the same FileDao and MediaScanner singletons. The generator is
   * fetched on each save, so a new image follows the current folder and format settings.
   */
  @Provides @Singleton static ImageDao createImageDao(FileDao fileDao, DbDao dbDao,
      ImagesMediaStoreDao imageMediaStoreDao, MediaScanner mediaScanner, BitmapDao bitmapDao,
      Provider<ImageGenerator> imageGenerator) {
    return new ImageDao(fileDao, dbDao, imageMediaStoreDao, mediaScanner, bitmapDao, imageGenerator);
  }

  @Provides @Singleton static VideoLoader createVideoDao(FileDao fileDao, MediaStoreVideoDao videoMediaStoreDao,
      MediaScanner mediaScanner, MediaMetadataRetrieverWrapper wrapper) {
    return new VideoLoader(fileDao, videoMediaStoreDao, mediaScanner, wrapper);
  }

  /**
   * Callers only see the DomainModel interface, never DomainModelImpl.
   */
  @Provides @Singleton static DomainModel createDomainModel(ImageDao imageDao, VideoLoader videoLoader) {
    return new DomainModelImpl(imageDao, videoLoader);
  }

}
