/*
 * Holds an ordered list of images and gives a ViewPager one full-screen, zoomable page per image,
 * loaded from that image's file. Callers change the list through addAtHead, remove, replace and
 * setImages, and each change notifies the pager. getImage and getIndex convert between pager
 * positions and images.
 */
package com.tools.screenshot.adapters;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.tools.screenshot.R;
import com.tools.screenshot.domainmodel.Image;

import java.util.ArrayList;
import java.util.List;

public class ImageSliderAdapter extends PagerAdapter {
    private final List<Image> images = new ArrayList<>();

    public void addAtHead(@NonNull final Image image) {
        images.add(0, image);
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    public Image getImage(final int pos) {
        // An empty list gives null for any position; otherwise pos must be in range, or List.get
        // throws.
        return images.isEmpty() ? null : images.get(pos);
    }

    public int getIndex(final Image image) {
        // Gives -1 for a null image or an empty list. Otherwise it gives the first position whose
        // image equals the argument, which is also -1 when the image is absent.
        return images.isEmpty() || image == null ? -1 : images.indexOf(image);
    }

    @Override
    public int getItemPosition(final Object object) {
        // Reporting every page as gone makes the pager rebuild all pages on each
        // notifyDataSetChanged. That way head insertions and removals shift the shown images
        // instead of reusing old views.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        final View view = LayoutInflater.from(container.getContext()).inflate(R.layout.view_image_full_screen, container, false);
        final SubsamplingScaleImageView imageView = (SubsamplingScaleImageView) view;
        // Uri.fromFile takes a File, so each Image is used directly as the file to display.
        imageView.setImage(ImageSource.uri(Uri.fromFile(images.get(position))));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        return view == object;
    }

    public void remove(@Nullable final Image image) {
        final int index = getIndex(image);
        if (index != -1) {
            images.remove(index);
            notifyDataSetChanged();
        }
    }

    public void replace(final Image oldImage, final Image updateImage) {
        final int index = getIndex(oldImage);
        if (index != -1 && updateImage != null) {
            // The replacement takes over the favorite flag of the image it replaces, overwriting
            // whatever flag it carried.
            updateImage.setIsFavorite(images.get(index).isFavorite());
            images.set(index, updateImage);
            notifyDataSetChanged();
        }
    }

    public void setImages(final List<Image> latest) {
        images.clear();
        images.addAll(latest);
        notifyDataSetChanged();
    }
}
