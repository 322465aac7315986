package com.tools.screenshot.utils;

import android.animation.LayoutTransition;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

public final class AnimationUtils {

    private AnimationUtils() { }

    /**
     * Animates the group's children when their size or position changes, not only when they are
     * added or removed.
     */
    public static void enableChangingTransition(@NonNull ViewGroup viewGroup) {
        LayoutTransition transition = viewGroup.getLayoutTransition();
        if (transition == null) {
            transition = new LayoutTransition();
            viewGroup.setLayoutTransition(transition);
        }
        transition.enableTransitionType(LayoutTransition.CHANGING);
    }
}
