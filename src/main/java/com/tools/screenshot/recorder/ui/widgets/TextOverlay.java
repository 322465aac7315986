package com.tools.screenshot.recorder.ui.widgets;

import android.content.Context;
import android.widget.TextView;

import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.recorder.DaggerRecorderComponent;
import com.tools.screenshot.settings.video.VideoSettingsModule;

import javax.inject.Inject;

/**
 * The overlay text shown while recording, in the colours, size and style of its settings.
 */
public class TextOverlay extends TextView {

    @Inject VideoSettingsModule.OverlayTextInfo overlayTextInfo;

    public TextOverlay(Context context) {
        super(context);
        DaggerRecorderComponent.builder()
                .applicationModule(new ApplicationModule(context))
                .build()
                .inject(this);
        overlayTextInfo.apply(this);
    }
}
