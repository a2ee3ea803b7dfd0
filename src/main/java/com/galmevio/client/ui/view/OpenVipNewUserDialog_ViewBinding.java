/*
 * ButterKnife binder for OpenVipNewUserDialog: it finds the required iv_commit and iv_cancel
 * views, keeps them in fields and gives each a debounced click listener whose handler throws
 * NullPointerException when run. unbind always throws IllegalStateException and leaves those
 * fields and listeners in place.
 */
package com.galmevio.client.ui.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OpenVipNewUserDialog_ViewBinding implements Unbinder {
  private View commitView;

  private View cancelView;

  @UiThread
  public OpenVipNewUserDialog_ViewBinding(OpenVipNewUserDialog target, View source) {
    commitView = Utils.findRequiredView(source, R.id.iv_commit, "method 'onViewClicked'");
    // ButterKnife's DebouncingOnClickListener filters out rapid repeat clicks before it calls
    // doClick.
    commitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        throw null;
      }
    });
    cancelView = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClicked'");
    cancelView.setOnClickListener(new DebouncingOnClickListener() {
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
