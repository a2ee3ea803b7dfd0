/*
 * Butter Knife binding for WallpaperSelectDialog that keeps no reference to the dialog. It
 * requires views 2131232961 and 2131232960, storing them as desktopView and lockScreenView. Each
 * gets a debouncing click listener whose doClick throws a NullPointerException through throw null.
 */
package com.android.theme.xiu.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WallpaperSelectDialog_ViewBinding implements Unbinder {
  private View desktopView;

  private View lockScreenView;

  @UiThread
  public WallpaperSelectDialog_ViewBinding(WallpaperSelectDialog target, View source) {
    View view;
    view = Utils.findRequiredView(source, 2131232961, "method 'onViewClicked'");
    desktopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        throw null;
      }
    });
    view = Utils.findRequiredView(source, 2131232960, "method 'onViewClicked'");
    lockScreenView = view;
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
        // unbind always throws IllegalStateException and leaves both listeners attached.
        throw new IllegalStateException("Bindings already cleared.");

    }

}
