package com.tools.screenshot.recorder.ui.widgets;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.recorder.DaggerRecorderComponent;
import com.tools.screenshot.settings.video.VideoSettingsModule;

import javax.inject.Inject;

/**
 * The chosen image shown while recording, with the size and opacity of its settings.
 */
public class ImageOverlay extends FrameLayout {

    @Inject VideoSettingsModule.OverlayImageInfo overlayImageInfo;

    public ImageOverlay(Context context) {
        super(context);
        DaggerRecorderComponent.builder()
                .applicationModule(new ApplicationModule(context))
                .build()
                .inject(this);
        final ImageView imageView = new ImageView(context);
        // The size goes to the image's layout params, so it is added first.
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        overlayImageInfo.apply(imageView, true);
    }
}
