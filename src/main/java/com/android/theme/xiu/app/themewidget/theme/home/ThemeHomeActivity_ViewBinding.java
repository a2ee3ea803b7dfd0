/*
 * Connects the two clickable views of ThemeHomeActivity to its onViewClicked handler, and keeps
 * references to them so unbind can detach them later.
 */
package com.android.theme.xiu.app.themewidget.theme.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;

public class ThemeHomeActivity_ViewBinding implements Unbinder {
  private ThemeHomeActivity target;

  private View viewBack;

  private View viewSearch;

  @UiThread
  public ThemeHomeActivity_ViewBinding(ThemeHomeActivity target) {
    // With no explicit root, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThemeHomeActivity_ViewBinding(final ThemeHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the handler if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not open search twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind may run only once, and clearing the listeners stops the views from holding on to the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
