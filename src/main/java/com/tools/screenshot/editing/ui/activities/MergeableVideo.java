package com.tools.screenshot.editing.ui.activities;

import android.content.Context;

import com.tools.screenshot.domainmodel.Video;

/**
 * A clip in the list of videos to join.
 */
final class MergeableVideo extends MergeableItem {

    final Video video;

    MergeableVideo(Context context, Video video) {
        super(context, video.getFile());
        this.video = video;
    }
}
