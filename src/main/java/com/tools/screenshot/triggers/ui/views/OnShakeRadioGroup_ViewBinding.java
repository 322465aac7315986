/*
 * Finds the record and screenshot radio buttons inside an OnShakeRadioGroup using Butter Knife,
 * stores them in the group's fields, and routes both buttons' check changes through one shared
 * listener. The binding keeps its own references to the two views so that unbind can detach the
 * listener and clear the fields. Unbind may run only once.
 */
package com.tools.screenshot.triggers.ui.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tools.screenshot.R;

/**
 * Binds the two radio buttons to OnShakeRadioGroup; a change of either calls
 * onShakeActionChanged with the button and its new state.
 */
public class OnShakeRadioGroup_ViewBinding implements Unbinder {
    private OnShakeRadioGroup target;

    private View recordView;

    private View screenshotView;

    @UiThread
    public OnShakeRadioGroup_ViewBinding(OnShakeRadioGroup target) {
        // The group itself is the view searched for the buttons.
        this(target, target);
    }

    @UiThread
    public OnShakeRadioGroup_ViewBinding(final OnShakeRadioGroup target, View source) {
        this.target = target;

        // One listener instance serves both buttons; the callback's button argument tells them
        // apart.
        final CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onShakeActionChanged(p0, p1);
            }
        };
        View view;
        // findRequiredView throws IllegalStateException naming the field and method when the id is
        // not found under source.
        view = Utils.findRequiredView(source, R.id.rb_record, "field 'radioButtonRecord' and method 'onShakeActionChanged'");
        target.radioButtonRecord = Utils.castView(view, R.id.rb_record, "field 'radioButtonRecord'", RadioButton.class);
        recordView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(listener);
        view = Utils.findRequiredView(source, R.id.rb_screenshot, "field 'radioButtonScreenshot' and method 'onShakeActionChanged'");
        target.radioButtonScreenshot = Utils.castView(view, R.id.rb_screenshot, "field 'radioButtonScreenshot'", RadioButton.class);
        screenshotView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(listener);
    }

    @CallSuper
    @Override
    public void unbind() {
        OnShakeRadioGroup target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radioButtonRecord = null;
        target.radioButtonScreenshot = null;

        ((CompoundButton) recordView).setOnCheckedChangeListener(null);
        // The listener is detached before the reference is dropped, so the button stops calling
        // into the group after unbind.
        recordView = null;
        ((CompoundButton) screenshotView).setOnCheckedChangeListener(null);
        screenshotView = null;
    }
}
