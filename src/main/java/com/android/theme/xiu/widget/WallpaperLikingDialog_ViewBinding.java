/*
 * Butter Knife binding for WallpaperLikingDialog that keeps no reference to the dialog. It
 * requires views 2131233427 and 2131233948 and gives each a debouncing click listener whose
 * doClick throws a NullPointerException through throw null. unbind always throws
 * IllegalStateException without detaching them.
 */
package com.android.theme.xiu.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WallpaperLikingDialog_ViewBinding implements Unbinder {
  private View cancelView;

  private View confirmView;

  @UiThread
  public WallpaperLikingDialog_ViewBinding(WallpaperLikingDialog target, View source) {
    View view;
    // Each lookup fails if its id is absent from the layout.
    view = Utils.findRequiredView(source, 2131233427, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        throw null;
      }
    });
    view = Utils.findRequiredView(source, 2131233948, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        throw null;
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");

  }
}
