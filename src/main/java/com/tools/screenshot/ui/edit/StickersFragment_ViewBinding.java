/*
 * Connects a StickersFragment to its layout. The constructor looks up each required view, assigns
 * the fragment's view fields, and attaches debouncing click listeners that call chooseColor,
 * enterText and toggleBoldness. unbind reverses this by clearing the fields and listeners, and it
 * may run only once.
 */
package com.tools.screenshot.ui.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tools.screenshot.R;
import com.xiaopo.flying.sticker.StickerView;

public class StickersFragment_ViewBinding implements Unbinder {
  private StickersFragment target;

  /**
   * These are kept so unbind can detach the click listeners.
   */
  private View colorView;
  private View addView;
  private View boldContainerView;

  @UiThread
  public StickersFragment_ViewBinding(final StickersFragment target, View source) {
    this.target = target;

    // Required lookups fail with an exception if a view is missing or of the wrong type, so layout
    // mismatches show up at bind time.
    target.stickerView = Utils.findRequiredViewAsType(source, R.id.sticker_view, "field 'stickerView'", StickerView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.bitmap, "field 'imageView'", ImageView.class);
    target.bold = Utils.findRequiredViewAsType(source, R.id.bold, "field 'bold'", CheckBox.class);
    View view;
    // The color view is both a field and a click target, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.color, "field 'color' and method 'chooseColor'");
    target.color = Utils.castView(view, R.id.color, "field 'color'", ImageView.class);
    colorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.chooseColor();
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "method 'enterText'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.enterText();
      }
    });
    view = Utils.findRequiredView(source, R.id.bold_container, "method 'toggleBoldness'");
    boldContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.toggleBoldness();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StickersFragment target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stickerView = null;
    target.imageView = null;
    target.bold = null;
    target.color = null;

    // Listeners are removed so the views stop calling into the fragment after unbinding.
    colorView.setOnClickListener(null);
    colorView = null;
    addView.setOnClickListener(null);
    addView = null;
    boldContainerView.setOnClickListener(null);
    boldContainerView = null;
  }
}
