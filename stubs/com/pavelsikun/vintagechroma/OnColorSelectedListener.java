package com.pavelsikun.vintagechroma;

import android.support.annotation.ColorInt;

/**
 * Stand-in for VintageChroma's listener: told the colour picked in a ChromaDialog.
 */
public interface OnColorSelectedListener {
    void onColorSelected(@ColorInt int color);
}
