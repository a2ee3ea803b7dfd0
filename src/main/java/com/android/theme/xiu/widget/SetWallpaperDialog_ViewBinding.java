/*
 * Attaches debounced click listeners that forward SetWallpaperDialog's two click ids to its
 * onClick. The views are kept so unbind can detach the listeners. No fields are bound, so unbind
 * only clears target and the listeners.
 */
package com.android.theme.xiu.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class SetWallpaperDialog_ViewBinding implements Unbinder {
  private SetWallpaperDialog target;

  private View viewClose;

  private View viewSet;

  @UiThread
  public SetWallpaperDialog_ViewBinding(SetWallpaperDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws at bind time if either id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131233948, "method 'onClick'");
    viewSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetWallpaperDialog target = this.target;
    // Because target was already set to null, a second unbind throws here and does not fail on the
    // nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Removing the listeners releases the dialog references held by the anonymous listeners.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewSet.setOnClickListener(null);
    viewSet = null;
  }
}
