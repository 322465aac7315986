/*
 * Drawing editor that puts the host activity's bitmap, scaled to fit by the base class, onto a
 * CanvasView and lets the user draw over it with a chosen tool, color, stroke width and opacity.
 * Each setting is kept in the default shared preferences under a "draw_over_bitmap_" key. The
 * apply methods read these settings when the view is created and again after a change, and
 * DrawSettings logs each change to analytics. The seek dialogs and the tool menu pass the chosen
 * values to listener classes that receive this fragment. bitmap() returns the canvas contents, and
 * hasUnsavedChanges asks the canvas.
 */
package com.tools.screenshot.ui.edit;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.PopupMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.graphics.CanvasView;
import com.android.graphics.CanvasView.Drawer;
import com.pavelsikun.vintagechroma.ChromaDialog;
import com.pavelsikun.vintagechroma.IndicatorMode;
import com.pavelsikun.vintagechroma.OnColorSelectedListener;
import com.pavelsikun.vintagechroma.colormode.ColorMode;
import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.utils.AnimationUtils;

import timber.log.Timber;

public class DrawOverBitmapFragment extends AutoScaleBitmapFragment implements OnColorSelectedListener, BitmapConsumer, BitmapSource {
    /**
     * Created in onCreate and null before that, so the apply methods must not run earlier.
     */
    DrawSettings settings;
    @BindView(R.id.canvas_container)
    View canvasContainer;
    @BindView(R.id.root)
    ViewGroup root;
    @BindView(R.id.canvas_view)
    CanvasView canvasView;
    @BindView(R.id.drawer)
    ImageView drawer;
    @BindView(R.id.color)
    AppCompatImageView color;

    /**
     * Reads the progress at call time, so it gets whatever the bar shows then, for example after
     * the user has dragged it.
     */
    static void setFromSeekBar(ValueListener listener, SeekBar seekBar) {
        listener.setValue(seekBar.getProgress());
    }

    /**
     * OK hands the listener and the bar to SeekBarConfirmListener. Cancel has no listener and only
     * closes the dialog.
     */
    private void showSeekDialog(String title, int progress, ValueListener listener) {
        View dialogView = View.inflate(getActivity(), R.layout.dialog_seek_bar, null);
        SeekBar seekBar = (SeekBar) dialogView.findViewById(R.id.seekbar);
        seekBar.setProgress(progress);
        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setView(dialogView)
                .setPositiveButton(android.R.string.ok, SeekBarConfirmListener.create(listener, seekBar))
                .setNegativeButton(android.R.string.cancel, null)
                .create().show();
    }

    private void applyBrushColor() {
        // One color, black by default, sets both stroke and fill and tints the color button, so
        // the button shows the current color.
        int color = settings.preferences.getInt("draw_over_bitmap_color", Color.BLACK);
        canvasView.setPaintStrokeColor(color);
        canvasView.setPaintFillColor(color);
        this.color.setColorFilter(color);
    }

    @NonNull
    @Override
    final View getTargetView() {
        // The container is the view that the base class resizes to the scaled bitmap.
        return canvasContainer;
    }

    final void applyDrawer() {
        // The drawer is stored as an enum ordinal, so reordering Drawer changes which tool a saved
        // number selects. A number that matches no value, such as -1 or one past the last value,
        // falls back to PEN.
        int ordinal = settings.preferences.getInt("draw_over_bitmap_drawer", DrawSettings.defaultDrawerOrdinal);
        Drawer[] drawers = Drawer.values();
        Drawer drawer = null;
        for (int i = 0; i < drawers.length; i++) {
            if (drawers[i].ordinal() == ordinal) {
                drawer = drawers[i];
                break;
            }
        }
        if (drawer == null) {
            drawer = Drawer.PEN;
        }
        canvasView.setDrawer(drawer);
        // There is no default case, so a tool not listed here leaves the button icon unchanged.
        switch (drawer) {
            case PEN:
                this.drawer.setImageResource(R.drawable.ic_pen_black_24dp);
                break;
            case LINE:
                this.drawer.setImageResource(R.drawable.ic_line_black_24dp);
                break;
            case RECTANGLE:
                this.drawer.setImageResource(R.drawable.ic_rectangle_black_24dp);
                break;
            case CIRCLE:
                this.drawer.setImageResource(R.drawable.ic_circle_black_24dp);
                break;
            case ELLIPSE:
                this.drawer.setImageResource(R.drawable.ic_ellipse_black_24dp);
                break;
            case QUBIC_BEZIER:
                this.drawer.setImageResource(R.drawable.ic_arc_black_24dp);
                break;
        }
    }

    @Nullable
    @Override
    public Bitmap bitmap() {
        Bitmap bitmap = null;
        try {
            // Any failure while reading the canvas is logged, and null is returned.
            bitmap = canvasView.getBitmap();
        } catch (Exception e) {
            Timber.e(e);
        }
        return bitmap;
    }

    final void applyBrushSize() {
        // The stroke width defaults to 20 when nothing is stored.
        int size = settings.preferences.getInt("draw_over_bitmap_size", 20);
        canvasView.setPaintStrokeWidth(size);
    }

    @OnClick(R.id.color)
    void chooseColor() {
        // The dialog starts from the canvas fill color, which applyBrushColor keeps equal to the
        // stroke color. A pick calls onColorSelected on this fragment.
        new ChromaDialog.Builder()
                .colorMode(ColorMode.RGB)
                .indicatorMode(IndicatorMode.DECIMAL)
                .initialColor(canvasView.getPaintFillColor())
                .onColorSelected(this)
                .create()
                .show(getFragmentManager(), null);
        analytics.logContentView("dialog", "draw_brush_color");
    }

    @OnClick(R.id.drawer)
    void chooseDrawer(View button) {
        PopupMenu popupMenu = new PopupMenu(button.getContext(), button);
        popupMenu.inflate(R.menu.drawers);
        // Checks the menu item for the current tool. Selections go to the listener built from this
        // fragment.
        switch (canvasView.getDrawer()) {
            case PEN:
                popupMenu.getMenu().findItem(R.id.pen).setChecked(true);
                break;
            case LINE:
                popupMenu.getMenu().findItem(R.id.line).setChecked(true);
                break;
            case RECTANGLE:
                popupMenu.getMenu().findItem(R.id.rectangle).setChecked(true);
                break;
            case CIRCLE:
                popupMenu.getMenu().findItem(R.id.circle).setChecked(true);
                break;
            case ELLIPSE:
                popupMenu.getMenu().findItem(R.id.ellipse).setChecked(true);
                break;
            case QUBIC_BEZIER:
                popupMenu.getMenu().findItem(R.id.arc).setChecked(true);
                break;
        }
        popupMenu.setOnMenuItemClickListener(DrawToolMenuListener.create(this));
        popupMenu.show();
        analytics.logContentView("menu", "choose_drawer");
    }

    @OnClick(R.id.opacity)
    void chooseOpacity() {
        // Turns the 0 to 255 alpha into a 0 to 100 percent: 255 gives 100 and 128 gives
        // 128/255*100 = 50.2, rounded to 50. The float cast matters, because integer division
        // would give 0 for any value below 255.
        int opacity = Math.round((float) canvasView.getOpacity() / 255 * 100);
        showSeekDialog(getString(R.string.opacity), opacity, new OpacityChangeListener(this));
        analytics.logContentView("dialog", "choose_brush_opacity");
    }

    @OnClick(R.id.size)
    void chooseSize() {
        // The seek bar shows the stroke width itself, rounded, so 20.0 becomes 20.
        showSeekDialog(getString(R.string.size), Math.round(canvasView.getPaintStrokeWidth()), new SizeChangeListener(this));
        analytics.logContentView("dialog", "choose_brush_size");
    }

    @Override
    public void consume(@NonNull Bitmap bitmap) {
        // The base class first forwards the bitmap to the activity. The canvas is then sized to
        // the bitmap's exact pixels before the bitmap is drawn.
        super.consume(bitmap);
        final ViewGroup.LayoutParams layoutParams = canvasView.getLayoutParams();
        layoutParams.width = bitmap.getWidth();
        layoutParams.height = bitmap.getHeight();
        canvasView.setLayoutParams(layoutParams);
        canvasView.drawBitmap(bitmap);
    }

    final void applyOpacity() {
        // Opacity defaults to 255, which is fully opaque.
        int opacity = settings.preferences.getInt("draw_over_bitmap_opacity", 255);
        canvasView.setOpacity(opacity);
    }

    @Override
    public boolean hasUnsavedChanges() {
        return canvasView.hasUnsavedChanges();
    }

    @Override
    public void onColorSelected(int color) {
        // The color is saved and logged, then applied again so the canvas and the button show it.
        settings.preferences.edit().putInt("draw_over_bitmap_color", color).apply();
        settings.analytics.logSettingChanged("brush_color", String.valueOf(color));
        applyBrushColor();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // This runs after super.onCreate because that call injects analytics; any earlier and
        // DrawSettings would receive null.
        this.settings = new DrawSettings(defaultSharedPreferences, analytics);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_draw_over_bitmap, container, false);
        ButterKnife.bind(this, view);

        AnimationUtils.enableChangingTransition(root);

        // These calls come after binding because they set up the bound views.
        applyDrawer();
        applyBrushColor();
        applyBrushSize();
        applyOpacity();

        final Bitmap bitmap = ((BitmapSource) getActivity()).bitmap();
        if (bitmap == null) {
            Timber.e("bitmap is null");
        } else {
            // The unscaled bitmap is shown at once. When the container is laid out, the base
            // class's listener calls consume again with the scaled copy.
            consume(bitmap);
        }
        return view;
    }

    @OnClick(R.id.redo)
    void redo() {
        canvasView.redo();
        analytics.logEvent("redo");
    }

    @OnClick(R.id.undo)
    void undo() {
        canvasView.undo();
        analytics.logEvent("undo");
    }

    static final class DrawSettings {
        private static final int defaultDrawerOrdinal = Drawer.PEN.ordinal();
        final Analytics analytics;
        final SharedPreferences preferences;

        /**
         * The setters write with apply(), which updates the in-memory values at once, so an apply
         * method called right after a setter reads the new value.
         */
        private DrawSettings(SharedPreferences preferences, Analytics analytics) {
            this.preferences = preferences;
            this.analytics = analytics;
        }

        void setDrawer(Drawer drawer) {
            preferences.edit().putInt("draw_over_bitmap_drawer", drawer.ordinal()).apply();
            analytics.logSettingChanged("drawer", drawer.toString());
        }

        void setOpacity(int opacity) {
            preferences.edit().putInt("draw_over_bitmap_opacity", opacity).apply();
            analytics.logSettingChanged("brush_opacity", String.valueOf(opacity));
        }

        void setSize(int size) {
            preferences.edit().putInt("draw_over_bitmap_size", size).apply();
            analytics.logSettingChanged("brush_size", String.valueOf(size));
        }
    }

    /**
     * Receives the integer value confirmed in a seek bar dialog.
     */
    interface ValueListener {
        void setValue(int value);
    }
}
