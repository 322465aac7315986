/*
 * A FastAdapter item for one Video row. The adapter inflates item_video and the ViewHolder caches
 * its four views. bindView fills them and wires the actions button to the Listener given at
 * construction, and unbindView cancels the thumbnail load.
 */
package com.tools.screenshot.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.tools.screenshot.R;
import com.tools.screenshot.domainmodel.Video;

import java.util.List;

/**
 * A row of the videos list: a frame of the video, its name and length, and a button that offers
 * the actions on it.
 */
public class VideoItem extends AbstractItem<VideoItem, VideoItem.ViewHolder> {

    public interface Listener {
        void onActionsClicked(@NonNull View anchor, @NonNull Video video);
    }

    private final Video video;
    private final Listener listener;

    public VideoItem(@NonNull Video video, @NonNull Listener listener) {
        this.video = video;
        this.listener = listener;
        // Like ImageItem, the identifier is the hash of the file's absolute path, so the same file
        // gives the same identifier when the list is rebuilt.
        withIdentifier(video.getFile().getAbsolutePath().hashCode());
    }

    public Video getVideo() {
        return video;
    }

    @Override
    public int getType() {
        return R.id.item_video;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_video;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        holder.name.setText(video.getFile().getName());
        // The duration is divided by 1000, taking it as milliseconds, because formatElapsedTime
        // expects seconds. For example 125000 becomes 125 and shows as 02:05; integer division
        // drops the leftover milliseconds.
        holder.details.setText(DateUtils.formatElapsedTime(video.getDuration() / 1000));
        // The click handler is replaced on every bind, so a recycled row always reports the video
        // it shows now.
        holder.actions.setOnClickListener(v -> listener.onActionsClicked(v, video));
        // Glide is given the video file itself and centre-crops a frame of it into the thumbnail.
        Glide.with(holder.thumbnail.getContext()).load(video.getFile()).centerCrop().into(holder.thumbnail);
    }

    @Override
    public void unbindView(ViewHolder holder) {
        super.unbindView(holder);
        Glide.clear(holder.thumbnail);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView thumbnail;
        final TextView name;
        final TextView details;
        final View actions;

        ViewHolder(View view) {
            super(view);
            thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
            name = (TextView) view.findViewById(R.id.name);
            details = (TextView) view.findViewById(R.id.details);
            actions = view.findViewById(R.id.actions);
        }
    }
}
