/*
 * A FastAdapter item that binds one Image to a grid cell. The adapter inflates item_image and
 * builds a ViewHolder that caches the two views. It then calls bindView each time the cell is
 * filled and unbindView when the view is recycled.
 */
package com.tools.screenshot.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.tools.screenshot.R;
import com.tools.screenshot.domainmodel.Image;

import java.util.List;

/**
 * A tile of the images grid: the image, and a mark when it is a favourite. Its identifier comes
 * from the path, since the adapter finds items by identifier.
 */
public class ImageItem extends AbstractItem<ImageItem, ImageItem.ViewHolder> {

    final Image image;

    public ImageItem(@NonNull Image image) {
        this.image = image;
        // Two different paths can hash to the same int, so equal identifiers do not prove the same
        // file.
        withIdentifier(image.getAbsolutePath().hashCode());
    }

    public Image getImage() {
        return image;
    }

    @Override
    public int getType() {
        return R.id.item_image;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_image;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        // Visibility is set both ways because a recycled holder still carries the previous image's
        // mark.
        holder.favorite.setVisibility(image.isFavorite() ? View.VISIBLE : View.GONE);
        Glide.with(holder.image.getContext()).load(image).centerCrop().into(holder.image);
    }

    @Override
    public void unbindView(ViewHolder holder) {
        super.unbindView(holder);
        // Cancels any Glide load still pending, so it cannot land in a view that now shows another
        // image.
        Glide.clear(holder.image);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView favorite;

        ViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.image);
            favorite = (ImageView) view.findViewById(R.id.favorite);
        }
    }
}
