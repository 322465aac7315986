/*
 * Hands a picked color to the fragment's onColorSelected, then logs it as the sticker_color
 * setting written as a decimal int, so opaque red 0xFFFF0000 is logged as -65536.
 */
package com.tools.screenshot.ui.edit;

import com.pavelsikun.vintagechroma.OnColorSelectedListener;

final class StickerColorListener implements OnColorSelectedListener {

    private final StickersFragment fragment;

    StickerColorListener(StickersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onColorSelected(int color) {
        fragment.onColorSelected(color);
        fragment.analytics.logSettingChanged("sticker_color", String.valueOf(color));
    }
}
