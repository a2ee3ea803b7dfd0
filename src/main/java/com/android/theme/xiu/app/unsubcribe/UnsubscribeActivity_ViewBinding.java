/*
 * Connects three views of the unsubscribe layout to UnsubscribeActivity.onViewClicked and
 * disconnects them later. The constructor looks up each required view by id in source, stores it,
 * and attaches a debouncing listener that forwards the clicked view. unbind clears the target,
 * removes all three listeners and drops the view references, so the activity and its views are no
 * longer held.
 */
package com.android.theme.xiu.app.unsubcribe;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;

public class UnsubscribeActivity_ViewBinding implements Unbinder {
  private UnsubscribeActivity target;

  private View viewCostRefund;

  private View viewAlipay;

  private View viewUnsubscribe;

  @UiThread
  public UnsubscribeActivity_ViewBinding(final UnsubscribeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from source; the description names the method
    // that needed the view, for the error message.
    view = Utils.findRequiredView(source, R.id.tv_cost_refund, "method 'onViewClicked'");
    viewCostRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alipay, "method 'onViewClicked'");
    viewAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unsubscribe, "method 'onViewClicked'");
    viewUnsubscribe = view;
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
    // A second unbind fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewCostRefund.setOnClickListener(null);
    viewCostRefund = null;
    viewAlipay.setOnClickListener(null);
    viewAlipay = null;
    viewUnsubscribe.setOnClickListener(null);
    viewUnsubscribe = null;
  }
}
