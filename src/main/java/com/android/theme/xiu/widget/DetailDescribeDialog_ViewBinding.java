/*
 * Binds one required view, found by a raw numeric id, to a debounced listener whose doClick
 * executes throw null, raising a NullPointerException on each click; unbind always throws
 * IllegalStateException, even on its first call.
 */
package com.android.theme.xiu.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DetailDescribeDialog_ViewBinding implements Unbinder {
  private View clickView;

  @UiThread
  public DetailDescribeDialog_ViewBinding(DetailDescribeDialog dialog, View view) {
    clickView = Utils.findRequiredView(view, 2131233748, "method 'onViewClicked'");
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
