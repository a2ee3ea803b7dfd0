/*
 * Connects CustomerActivity's three view fields and five click targets. Each target gets a
 * DebouncingOnClickListener that forwards to onViewClicked. The clicked views are kept in fields
 * so unbind can detach their listeners, null the activity's fields and throw if it has already
 * run.
 */
package com.android.theme.xiu.app.customer;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;

public class CustomerActivity_ViewBinding implements Unbinder {
  private CustomerActivity target;

  private View callPhoneClickView;
  private View backClickView;
  private View qqClickView;
  private View wechatClickView;
  private View feedbackClickView;

  @UiThread
  public CustomerActivity_ViewBinding(CustomerActivity target, View source) {
    this.target = target;

    View view;
    target.mTvWechatName = Utils.findRequiredViewAsType(source, R.id.tv_wechat_name, "field 'mTvWechatName'", TextView.class);
    target.mTvCustomerPhone = Utils.findRequiredViewAsType(source, R.id.bzxx_customer_phone, "field 'mTvCustomerPhone'", TextView.class);
    // The phone row is both a field and a click target, so one lookup serves the cast to
    // RelativeLayout and the listener.
    view = Utils.findRequiredView(source, R.id.rl_call_customer_phone, "field 'mRlCallCustomerPhone' and method 'onViewClicked'");
    target.mRlCallCustomerPhone = Utils.castView(view, R.id.rl_call_customer_phone, "field 'mRlCallCustomerPhone'", RelativeLayout.class);
    callPhoneClickView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before doClick reaches
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // The back, QQ, wechat and feedback rows have no field, so only their views are kept for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.theme_back, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.rl_call_qq, "method 'onViewClicked'");
    qqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.rl_call_wechat, "method 'onViewClicked'");
    wechatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.rl_help_and_feedback, "method 'onViewClicked'");
    feedbackClickView = view;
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
    CustomerActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvWechatName = null;
    target.mTvCustomerPhone = null;
    target.mRlCallCustomerPhone = null;

    // Listeners are removed as well as fields nulled, so the kept views stop calling into the
    // unbound activity.
    callPhoneClickView.setOnClickListener(null);
    callPhoneClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    qqClickView.setOnClickListener(null);
    qqClickView = null;
    wechatClickView.setOnClickListener(null);
    wechatClickView = null;
    feedbackClickView.setOnClickListener(null);
    feedbackClickView = null;
  }
}
