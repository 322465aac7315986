package com.tools.screenshot.views;

import android.support.annotation.NonNull;

import com.tools.screenshot.ads.AdsManager;
import com.tools.screenshot.domainmodel.Image;

import java.io.File;

/**
 * The image slider as its presenter and the rename steps see it.
 */
public interface ImageSliderActivityView extends LoadImagesView, AdsManager.Listener {

    void addNewImage(@NonNull Image image);

    void remove(@NonNull Image image);

    void removeInterstitialAdIcon();

    void onFileRenamed(@NonNull File oldFile, @NonNull File newFile, boolean success);
}
