package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for Android Image Cropper's CropImageView: shows a bitmap fitted into the view under a
 * crop window (the whole bitmap at first) whose nearest corner follows the finger, crops to that
 * window and rotates the bitmap.
 */
public class CropImageView extends View {
    private final Paint shade = new Paint();
    private final Paint frame = new Paint();
    /** The window in bitmap pixels. */
    private final RectF window = new RectF();
    private Bitmap bitmap;
    /** The dragged corner: 0 left-top, 1 right-top, 2 right-bottom, 3 left-bottom; -1 none. */
    private int corner = -1;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shade.setColor(0x99000000);
        frame.setColor(0xFF00B0FF);
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        if (bitmap != null) {
            window.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
        invalidate();
    }

    /** The bitmap's pixels inside the window. */
    public Bitmap getCroppedImage() {
        Rect r = new Rect();
        window.round(r);
        return Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
    }

    /** Turns the bitmap clockwise by the degrees; the window is the whole turned bitmap again. */
    public void rotateImage(int degrees) {
        Matrix m = new Matrix();
        m.setRotate(degrees);
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true));
    }

    /** Bitmap to view: the bitmap fitted into the view, centred. */
    private Matrix toView() {
        Matrix m = new Matrix();
        m.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        return m;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) return;
        Matrix m = toView();
        canvas.drawBitmap(bitmap, m, null);
        RectF w = new RectF(window);
        m.mapRect(w);
        canvas.save();
        canvas.clipRect(w, Region.Op.DIFFERENCE);
        canvas.drawRect(0, 0, getWidth(), getHeight(), shade);
        canvas.restore();
        canvas.drawRect(w, frame);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return false;
        Matrix inverse = new Matrix();
        toView().invert(inverse);
        float[] p = {event.getX(), event.getY()};
        inverse.mapPoints(p);
        float x = Math.max(0, Math.min(bitmap.getWidth(), p[0]));
        float y = Math.max(0, Math.min(bitmap.getHeight(), p[1]));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                boolean right = Math.abs(x - window.right) < Math.abs(x - window.left);
                boolean bottom = Math.abs(y - window.bottom) < Math.abs(y - window.top);
                corner = bottom ? (right ? 2 : 3) : (right ? 1 : 0);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (corner < 0) break;
                // A window keeps at least one pixel each way.
                if (corner == 0 || corner == 3) window.left = Math.min(x, window.right - 1);
                else window.right = Math.max(x, window.left + 1);
                if (corner < 2) window.top = Math.min(y, window.bottom - 1);
                else window.bottom = Math.max(y, window.top + 1);
                if (event.getActionMasked() == MotionEvent.ACTION_UP) corner = -1;
                invalidate();
                break;
        }
        return true;
    }
}
