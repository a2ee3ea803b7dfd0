package com.android.theme.xiu.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;

/**
 * Attaches the dialog's two click handlers. The dialog has no bound view fields.
 */
public class PolicyRejectDialog_ViewBinding implements Unbinder {
  private PolicyRejectDialog target;

  private View cancelView;

  private View confirmView;

  @UiThread
  public PolicyRejectDialog_ViewBinding(PolicyRejectDialog target, View source) {
    this.target = target;

    View view;
    // If the cancel or confirm view is missing, this throws at bind time. Both buttons share
    // onViewClicked, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    confirmView = view;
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
    // Throws on a repeat unbind. Only the listeners need detaching here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
