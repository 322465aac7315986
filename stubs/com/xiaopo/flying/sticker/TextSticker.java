package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

/**
 * Stand-in for the StickerView library's TextSticker: one or more lines of text in a colour and
 * typeface, its box sized to the text by resizeText.
 */
public class TextSticker extends Sticker {
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String[] lines = {""};
    private float width, height;

    public TextSticker(Context context) {
        paint.setTextSize(32 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setText(String text) { lines = text.split("\n"); }

    public void setTextColor(int color) { paint.setColor(color); }

    public void setTypeface(Typeface typeface) { paint.setTypeface(typeface); }

    /** Sizes the box to the widest line and the lines' height. */
    public void resizeText() {
        width = 0;
        for (String line : lines) width = Math.max(width, paint.measureText(line));
        height = lines.length * paint.getFontSpacing();
    }

    @Override float getWidth() { return width; }

    @Override float getHeight() { return height; }

    @Override void draw(Canvas canvas) {
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], 0, i * paint.getFontSpacing() - paint.ascent(), paint);
        }
    }
}
