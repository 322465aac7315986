/*
 * Runs ImageSliderAdapter under Robolectric through building a page and editing its list.
 * setImages fills the adapter, instantiateItem builds a zoomable image page, and replace and
 * remove change the list, with getIndex, getImage and getCount reading it back.
 */
package com.tools.screenshot.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.tools.screenshot.domainmodel.Image;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ImageSliderAdapterTest {

    @Test
    public void pagesShowTheImagesAndReplaceKeepsTheFavoriteFlag() {
        ImageSliderAdapter adapter = new ImageSliderAdapter();
        Image first = new Image("/sdcard/Screenshots/a.png");
        first.setIsFavorite(true);
        adapter.setImages(Arrays.asList(first, new Image("/sdcard/Screenshots/b.png")));

        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        // Position 1 is the second image. The page is both returned and added to the container, so
        // the container ends with one child.
        Object page = adapter.instantiateItem(container, 1);
        assertTrue(page instanceof SubsamplingScaleImageView);
        assertEquals(1, container.getChildCount());

        Image renamed = new Image("/sdcard/Screenshots/c.png");
        // renamed was never marked, so the favourite flag it shows next came from the image it
        // replaced.
        adapter.replace(first, renamed);
        assertEquals(0, adapter.getIndex(renamed));
        assertTrue(adapter.getImage(0).isFavorite());

        // Image is used as a File, so a new Image with the same path counts as equal and removes
        // the second entry, which leaves one.
        adapter.remove(new Image("/sdcard/Screenshots/b.png"));
        assertEquals(1, adapter.getCount());
        assertEquals(-1, adapter.getIndex(null));
    }
}
