/*
 * Null-tolerant view tree helpers. They move a view into a group after detaching it from its
 * current parent, remove a global layout listener with the method each API level offers, and
 * recolor a GradientDrawable background.
 */
package com.tools.screenshot.utils;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

public final class ViewUtils {

    public static void addView(@Nullable ViewGroup viewGroup, @Nullable View view) {
        if (viewGroup != null && view != null) {
            // Detaching first matters because ViewGroup.addView throws IllegalStateException for a
            // child that already has a parent; getChildCount is read after the removal, so moving
            // a view within the same group appends it at a valid end index.
            removeView(view);
            addView(viewGroup, view, viewGroup.getChildCount());
        }
    }

    public static void addView(@Nullable ViewGroup viewGroup, @Nullable View view, int index) {
        if (viewGroup != null && view != null) {
            // When called from the two-argument overload the view is already detached, so this
            // removal does nothing.
            removeView(view);
            viewGroup.addView(view, index);
        }
    }

    public static void removeGlobalLayoutListener(@Nullable View view,
                                                  @NonNull ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (view != null) {
            // removeOnGlobalLayoutListener exists from API 16; older versions only have the
            // deprecated removeGlobalOnLayoutListener.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
            } else {
                view.getViewTreeObserver().removeGlobalOnLayoutListener(listener);
            }
        }
    }

    public static void removeView(@Nullable View view) {
        if (view != null) {
            ViewParent parent = view.getParent();
            // Only a parent that is a ViewManager can remove the view; a view with no parent is
            // left alone.
            if (parent instanceof ViewManager) {
                ((ViewManager) parent).removeView(view);
            }
        }
    }

    @SuppressLint("NewApi")
    public static void setBackgroundColor(@Nullable View view, int backgroundColor) {
        if (view == null) return;

        Drawable drawable = view.getBackground();
        // Backgrounds that are not GradientDrawables, including a null background, stay unchanged;
        // for a shape background only the fill color changes, while its shape, corners and stroke
        // stay as they were.
        if (drawable instanceof GradientDrawable) {
            GradientDrawable gradientDrawable = ((GradientDrawable) drawable);
            gradientDrawable.setColor(backgroundColor);
            // setBackground needs API 16 and setBackgroundDrawable covers older versions, which is
            // why the NewApi warning is suppressed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                view.setBackground(gradientDrawable);
            } else {
                view.setBackgroundDrawable(gradientDrawable);
            }
        }
    }
}
