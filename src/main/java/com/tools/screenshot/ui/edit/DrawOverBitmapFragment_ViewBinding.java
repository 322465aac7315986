/*
 * Connects a DrawOverBitmapFragment to the views under `source`: it stores five of them in the
 * fragment's fields and sends taps on six of them to the fragment's methods. The constructor looks
 * up each view by id, casts it where a typed field needs it, and keeps each clickable view in a
 * field of its own. `unbind` undoes this by clearing the fragment's fields, removing every click
 * listener and dropping those view references. It works once per binding: a second `unbind`
 * throws.
 */
package com.tools.screenshot.ui.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.graphics.CanvasView;
import com.tools.screenshot.R;

public class DrawOverBitmapFragment_ViewBinding implements Unbinder {
    /**
     * Serves as the bound flag: it is set in the constructor and set to null by the first
     * `unbind`.
     */
    private DrawOverBitmapFragment target;

    /**
     * The clickable views are kept only so `unbind` can remove their listeners; undo, redo, size
     * and opacity have no field on the fragment.
     */
    private View drawerView;

    private View colorView;

    private View undoView;

    private View redoView;

    private View sizeView;

    private View opacityView;

    @UiThread
    public DrawOverBitmapFragment_ViewBinding(final DrawOverBitmapFragment target, View source) {
        this.target = target;

        View view;
        // The quoted text names the binding and is used in the error raised when the id is missing
        // from the layout.
        target.canvasView = Utils.findRequiredViewAsType(source, R.id.canvas_view, "field 'canvasView'", CanvasView.class);
        target.canvasContainer = Utils.findRequiredView(source, R.id.canvas_container, "field 'canvasContainer'");
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
        // One lookup serves both the `drawer` field and its click handler; `castView` then checks
        // that the view really is an ImageView.
        view = Utils.findRequiredView(source, R.id.drawer, "field 'drawer' and method 'chooseDrawer'");
        target.drawer = Utils.castView(view, R.id.drawer, "field 'drawer'", ImageView.class);
        drawerView = view;
        // The debouncing listener lets a quick burst of taps reach `doClick` only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Only `chooseDrawer` receives the tapped view; the other handlers take no
                // argument.
                target.chooseDrawer(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.color, "field 'color' and method 'chooseColor'");
        target.color = Utils.castView(view, R.id.color, "field 'color'", AppCompatImageView.class);
        colorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseColor();
            }
        });
        // This id has only a method binding, so no fragment field is set for it.
        view = Utils.findRequiredView(source, R.id.undo, "method 'undo'");
        undoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.undo();
            }
        });
        view = Utils.findRequiredView(source, R.id.redo, "method 'redo'");
        redoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.redo();
            }
        });
        view = Utils.findRequiredView(source, R.id.size, "method 'chooseSize'");
        sizeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseSize();
            }
        });
        view = Utils.findRequiredView(source, R.id.opacity, "method 'chooseOpacity'");
        opacityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseOpacity();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DrawOverBitmapFragment target = this.target;
        // A second `unbind` fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // `target` is cleared before the other fields, so the binding counts as cleared even if a
        // later step throws.
        this.target = null;

        target.canvasView = null;
        target.canvasContainer = null;
        target.root = null;
        target.drawer = null;
        target.color = null;

        // Removing each listener also drops the anonymous listener, which holds a reference to the
        // fragment.
        drawerView.setOnClickListener(null);
        drawerView = null;
        colorView.setOnClickListener(null);
        colorView = null;
        undoView.setOnClickListener(null);
        undoView = null;
        redoView.setOnClickListener(null);
        redoView = null;
        sizeView.setOnClickListener(null);
        sizeView = null;
        opacityView.setOnClickListener(null);
        opacityView = null;
    }
}
