package com.android.graphics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the android-graphics CanvasView: draws with the finger over a bitmap (pen, line,
 * rectangle, circle, ellipse, cubic Bezier), each stroke in the stroke colour, width and opacity
 * set when it began, with undo and redo. A Bezier takes two strokes: the first sets its ends, the
 * second bends it towards the finger.
 */
public class CanvasView extends View {

    public enum Drawer { PEN, LINE, RECTANGLE, CIRCLE, ELLIPSE, QUBIC_BEZIER }

    private final List<Pair<Path, Paint>> strokes = new ArrayList<>();
    /** Strokes shown; those after it are there for redo. */
    private int shown;
    private Drawer drawer = Drawer.PEN;
    private int strokeColor = Color.BLACK;
    private int fillColor = Color.BLACK;
    private float strokeWidth = 3;
    private int opacity = 255;
    private Bitmap bitmap;
    private float startX, startY;
    /** The far end of a Bezier waiting for its bend. */
    private PointF curveEnd;
    private boolean bending;

    public CanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawer(Drawer drawer) { this.drawer = drawer; curveEnd = null; }

    public Drawer getDrawer() { return drawer; }

    public void setPaintStrokeColor(int color) { strokeColor = color; }

    public void setPaintFillColor(int color) { fillColor = color; }

    public int getPaintFillColor() { return fillColor; }

    public void setPaintStrokeWidth(float width) { strokeWidth = width; }

    public float getPaintStrokeWidth() { return strokeWidth; }

    /** 0 (clear) to 255 (opaque). */
    public void setOpacity(int opacity) { this.opacity = opacity; }

    public int getOpacity() { return opacity; }

    /** Draws under the strokes, at the top left. */
    public void drawBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public boolean hasUnsavedChanges() { return shown > 0; }

    public void undo() {
        if (shown > 0) shown--;
        curveEnd = null;
        invalidate();
    }

    public void redo() {
        if (shown < strokes.size()) shown++;
        invalidate();
    }

    /** The bitmap with the strokes over it, at the bitmap's size (the view's size without one). */
    public Bitmap getBitmap() {
        Bitmap out = bitmap != null
                ? Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888)
                : Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        render(new Canvas(out));
        return out;
    }

    private void render(Canvas canvas) {
        if (bitmap != null) canvas.drawBitmap(bitmap, 0, 0, null);
        for (int i = 0; i < shown; i++) canvas.drawPath(strokes.get(i).first, strokes.get(i).second);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        render(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            bending = drawer == Drawer.QUBIC_BEZIER && curveEnd != null;
            if (!bending) {
                // A new stroke drops what undo left for redo.
                while (strokes.size() > shown) strokes.remove(strokes.size() - 1);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setColor(strokeColor);
                paint.setAlpha(opacity);
                paint.setStrokeWidth(strokeWidth);
                strokes.add(new Pair<>(new Path(), paint));
                shown++;
                startX = x;
                startY = y;
            }
        }
        if (shown == 0) return true;
        Path path = strokes.get(shown - 1).first;
        if (bending) {
            path.reset();
            path.moveTo(startX, startY);
            path.cubicTo(x, y, x, y, curveEnd.x, curveEnd.y);
            if (action == MotionEvent.ACTION_UP) curveEnd = null;
        } else if (drawer == Drawer.PEN) {
            if (action == MotionEvent.ACTION_DOWN) path.moveTo(x, y);
            else path.lineTo(x, y);
        } else {
            path.reset();
            RectF box = new RectF(Math.min(startX, x), Math.min(startY, y), Math.max(startX, x), Math.max(startY, y));
            switch (drawer) {
                case RECTANGLE:
                    path.addRect(box, Path.Direction.CW);
                    break;
                case CIRCLE: // centred where the stroke began
                    path.addCircle(startX, startY, (float) Math.hypot(x - startX, y - startY), Path.Direction.CW);
                    break;
                case ELLIPSE:
                    path.addOval(box, Path.Direction.CW);
                    break;
                default: // LINE, and a Bezier's first stroke
                    path.moveTo(startX, startY);
                    path.lineTo(x, y);
            }
            if (action == MotionEvent.ACTION_UP && drawer == Drawer.QUBIC_BEZIER) curveEnd = new PointF(x, y);
        }
        invalidate();
        return true;
    }
}
