/*
 * Connects SelectMiguPayTypeDialog to its layout. The constructor assigns the two radio-button
 * fields and attaches a debouncing click listener to each of the four click views, each forwarding
 * to onViewClicked, which tells them apart by view id. Each click view is kept in a field so
 * unbind can detach its listener. unbind nulls the fields and throws if called a second time.
 */
package com.galmevio.client.domain.mobile;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectMiguPayTypeDialog_ViewBinding implements Unbinder {
  private SelectMiguPayTypeDialog target;

  private View alipayView;

  private View wechatView;

  private View confirmView;

  private View closeView;

  @UiThread
  public SelectMiguPayTypeDialog_ViewBinding(final SelectMiguPayTypeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks the view's type, so a layout where this id is not a
    // RadioButton fails here.
    target.mRBtnAlipay = Utils.findRequiredViewAsType(source, 2131232796, "field 'mRBtnAlipay'", RadioButton.class);
    target.mRBtnWechat = Utils.findRequiredViewAsType(source, 2131232806, "field 'mRBtnWechat'", RadioButton.class);
    view = Utils.findRequiredView(source, 2131233385, "method 'onViewClicked'");
    alipayView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables on the next
    // main-thread pass, so a fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131233997, "method 'onViewClicked'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131233803, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231467, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMiguPayTypeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRBtnAlipay = null;
    target.mRBtnWechat = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the dialog.
    alipayView.setOnClickListener(null);
    alipayView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
