package com.tools.screenshot.editing.ui.activities;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.tools.screenshot.R;

import java.io.File;
import java.util.List;

/**
 * A file in the list to merge: its thumbnail, name and size.
 */
public abstract class MergeableItem extends AbstractItem<MergeableItem, MergeableItem.ViewHolder> {

    final File file;

    private final String size;

    MergeableItem(Context context, File file) {
        this.file = file;
        size = Formatter.formatShortFileSize(context, file.length());
    }

    @Override
    public int getType() {
        // images and videos show the same way, so they share one view type
        return R.layout.item_mergeable;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_mergeable;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        holder.name.setText(file.getName());
        holder.size.setText(size);
        Glide.with(holder.itemView.getContext()).load(file).into(holder.thumbnail);
    }

    @Override
    public void unbindView(ViewHolder holder) {
        super.unbindView(holder);
        Glide.clear(holder.thumbnail);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView thumbnail;
        final TextView name;
        final TextView size;

        ViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.thumbnail);
            name = view.findViewById(R.id.name);
            size = view.findViewById(R.id.size);
        }
    }
}
