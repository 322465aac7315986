/*
 * Supplies a ViewPager page transformer whose pages scale down toward MIN_SCALE and fade toward
 * MIN_ALPHA as they move away from the centre.
 */
package com.tools.screenshot.utils;

import android.support.v4.view.ViewPager;
import android.view.View;

public final class ViewPagerUtils {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    private ViewPagerUtils() { }

    /**
     * Pages shrink and fade as they slide away from the centre.
     */
    public static ViewPager.PageTransformer getZoomOutPageTransformer() {
        return new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Positions beyond one page away are off screen, so those pages are made fully
                // transparent.
                if (position < -1 || position > 1) {
                    page.setAlpha(0f);
                } else {
                    // Scale falls linearly with distance but stops at MIN_SCALE: at position 0.1
                    // it is 0.9, and at 0.5 or beyond it stays 0.85.
                    float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
                    float verticalMargin = page.getHeight() * (1 - scale) / 2;
                    float horizontalMargin = page.getWidth() * (1 - scale) / 2;
                    page.setTranslationX(position < 0 ? horizontalMargin - verticalMargin / 2 : -horizontalMargin + verticalMargin / 2);
                    page.setScaleX(scale);
                    page.setScaleY(scale);
                    // Alpha maps the scale range 0.85 to 1 onto 0.5 to 1; scale 0.9 gives 0.5 +
                    // (0.05 / 0.15) * 0.5, about 0.67.
                    page.setAlpha(MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
                }
            }
        };
    }
}
