/*
 * Connects a PolicyQuitDialog's cancel and exit views to its onViewClicked through debounced click
 * listeners and removes those listeners in unbind. Each view is found by id in the source root,
 * and a missing one throws while the binding is built. Because no dialog fields are set here,
 * unbind only clears listeners and drops the view references.
 */
package com.android.theme.xiu.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;

public class PolicyQuitDialog_ViewBinding implements Unbinder {
  private PolicyQuitDialog target;

  private View cancelView;

  private View exitView;

  @UiThread
  public PolicyQuitDialog_ViewBinding(PolicyQuitDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit, "method 'onViewClicked'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A repeated unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    exitView.setOnClickListener(null);
    exitView = null;
  }
}
