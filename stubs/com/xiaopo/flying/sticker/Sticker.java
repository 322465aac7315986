package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * Stand-in for the StickerView library's Sticker: something drawn in its own box (0,0 to width,
 * height) that the StickerView places, moves and scales with the sticker's matrix.
 */
public abstract class Sticker {
    final Matrix matrix = new Matrix();

    abstract float getWidth();

    abstract float getHeight();

    abstract void draw(Canvas canvas);
}
