/*
 * ButterKnife binding for BarcodePromoFragment. The constructor finds the image and action views
 * in the inflated layout, stores them on the fragment and routes clicks on the action view to
 * doIt. unbind clears all of this, and can do so only once.
 */
package com.tools.screenshot.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tools.screenshot.R;

public class BarcodePromoFragment_ViewBinding implements Unbinder {
  private BarcodePromoFragment target;

  private View actionView;

  @UiThread
  public BarcodePromoFragment_ViewBinding(BarcodePromoFragment target, View source) {
    this.target = target;

    View view;
    target.image = Utils.findRequiredView(source, R.id.image, "field 'image'");
    // findRequiredView throws if the id is missing from source; the description string goes into
    // that error message.
    view = Utils.findRequiredView(source, R.id.action, "field 'action' and method 'doIt'");
    target.action = Utils.castView(view, R.id.action, "field 'action'", TextView.class);
    actionView = view;
    // The debouncing listener drops clicks that follow one another too quickly, so a double tap
    // does not run doIt twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doIt();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BarcodePromoFragment target = this.target;
    // A second unbind finds target already null and throws, which keeps each binding from being
    // cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.action = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    actionView.setOnClickListener(null);
    actionView = null;
  }
}
