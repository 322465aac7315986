package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the StickerView library's StickerView: a frame whose children are drawn under its
 * stickers. A touched sticker becomes the current one (outlined, a red delete dot at its top left);
 * one finger drags it, two fingers zoom it; a tap is a click, two quick taps a double tap.
 */
public class StickerView extends FrameLayout {

    public interface OnStickerOperationListener {
        void onStickerClicked(@NonNull Sticker sticker);

        void onStickerDeleted(@NonNull Sticker sticker);

        void onStickerDragFinished(@NonNull Sticker sticker);

        /**
         * Never called in this stub, which draws no flip icon, unlike StickerView, which calls it
         * when that icon is tapped.
         */
        void onStickerFlipped(@NonNull Sticker sticker);

        void onStickerDoubleTapped(@NonNull Sticker sticker);

        void onStickerZoomFinished(@NonNull Sticker sticker);
    }

    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotRadius;
    private OnStickerOperationListener listener;
    private Sticker current;
    private boolean exporting, moved, zoomed;
    private float lastX, lastY, downX, downY, zoomStart;
    private final Matrix zoomMatrix = new Matrix();
    private long lastTap;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotRadius = 12 * getResources().getDisplayMetrics().density;
        outline.setStyle(Paint.Style.STROKE);
        outline.setColor(Color.GRAY);
        outline.setStrokeWidth(dotRadius / 6);
        dot.setColor(Color.RED);
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    /** Adds the sticker centred, shrunk to fit the view, as the current one. */
    public void addSticker(Sticker sticker) {
        float scale = Math.min(1, Math.min(getWidth() / sticker.getWidth(), getHeight() / sticker.getHeight()));
        sticker.matrix.setScale(scale, scale);
        sticker.matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2, (getHeight() - sticker.getHeight() * scale) / 2);
        stickers.add(sticker);
        current = sticker;
        invalidate();
    }

    /** What the view shows, the children and the stickers, without the outline and delete dot. */
    public Bitmap createBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        exporting = true;
        draw(new Canvas(bitmap));
        exporting = false;
        return bitmap;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            canvas.save();
            canvas.concat(sticker.matrix);
            sticker.draw(canvas);
            canvas.restore();
            if (sticker == current && !exporting) {
                float[] box = corners(sticker);
                for (int i = 0; i < 8; i += 2) canvas.drawLine(box[i], box[i + 1], box[(i + 2) % 8], box[(i + 3) % 8], outline);
                // Only a delete dot is drawn here, unlike StickerView, which by default also draws
                // zoom and flip icons on the current sticker.
                canvas.drawCircle(box[0], box[1], dotRadius, dot);
            }
        }
    }

    /** The sticker's box corners in view coordinates, clockwise from the top left. */
    private static float[] corners(Sticker sticker) {
        float w = sticker.getWidth(), h = sticker.getHeight();
        float[] box = {0, 0, w, 0, w, h, 0, h};
        sticker.matrix.mapPoints(box);
        return box;
    }

    private Sticker stickerAt(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            Sticker sticker = stickers.get(i);
            Matrix inverse = new Matrix();
            sticker.matrix.invert(inverse);
            float[] p = {x, y};
            inverse.mapPoints(p);
            if (p[0] >= 0 && p[1] >= 0 && p[0] <= sticker.getWidth() && p[1] <= sticker.getHeight()) return sticker;
        }
        return null;
    }

    private static float spacing(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (current != null) {
                    float[] box = corners(current);
                    if (Math.hypot(x - box[0], y - box[1]) <= dotRadius) {
                        Sticker deleted = current;
                        stickers.remove(deleted);
                        current = null;
                        if (listener != null) listener.onStickerDeleted(deleted);
                        invalidate();
                        return true;
                    }
                }
                current = stickerAt(x, y);
                moved = zoomed = false;
                lastX = downX = x;
                lastY = downY = y;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (current != null && event.getPointerCount() == 2) {
                    zoomed = true;
                    zoomStart = spacing(event);
                    zoomMatrix.set(current.matrix);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (current == null) break;
                if (zoomed && event.getPointerCount() == 2) {
                    float scale = spacing(event) / zoomStart;
                    current.matrix.set(zoomMatrix);
                    // Two fingers only scale the sticker here, unlike StickerView, which also
                    // turns it by the change in the fingers' angle.
                    current.matrix.postScale(scale, scale, (event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                } else if (!zoomed) {
                    current.matrix.postTranslate(x - lastX, y - lastY);
                    moved |= Math.hypot(x - downX, y - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
                }
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                if (current == null || listener == null) break;
                boolean second = event.getEventTime() - lastTap < ViewConfiguration.getDoubleTapTimeout();
                lastTap = 0;
                if (zoomed) listener.onStickerZoomFinished(current);
                else if (moved) listener.onStickerDragFinished(current);
                else if (second) listener.onStickerDoubleTapped(current);
                else {
                    lastTap = event.getEventTime();
                    listener.onStickerClicked(current);
                }
                break;
        }
        invalidate();
        return true;
    }
}
