/*
 * Connects WebPayMainActivity's fields to the views in its layout by id and sends clicks on the
 * order button, the privacy text and the close icon to its onViewClicked. The three clickable
 * views are kept in fields so unbind can detach their listeners after clearing every bound field
 * of the activity.
 */
package com.galmevio.client.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class WebPayMainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as released.
   */
  private WebPayMainActivity target;

  private View orderView;
  private View privacyPolicyView;
  private View closeView;

  @UiThread
  public WebPayMainActivity_ViewBinding(final WebPayMainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the id is missing or the view has
    // another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    // tv_order is both a field and a click source, so it is found once, then cast, and the same
    // view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'mTvOrder' and method 'onViewClicked'");
    target.mTvOrder = Utils.castView(view, R.id.tv_order, "field 'mTvOrder'", TextView.class);
    orderView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPoOne = Utils.findRequiredViewAsType(source, R.id.tv_po_1, "field 'mTvPoOne'", TextView.class);
    target.mTvPoTwo = Utils.findRequiredViewAsType(source, R.id.tv_po_2, "field 'mTvPoTwo'", TextView.class);
    target.mTvPoThree = Utils.findRequiredViewAsType(source, R.id.tv_po_3, "field 'mTvPoThree'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mLayoutPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.layout_privacy_policy, "field 'mLayoutPrivacyPolicy'", LinearLayout.class);
    target.mCheckPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.check_privacy_policy, "field 'mCheckPrivacyPolicy'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'mTvPrivacyPolicy' and method 'onViewClicked'");
    target.mTvPrivacyPolicy = Utils.castView(view, R.id.tv_privacy_policy, "field 'mTvPrivacyPolicy'", TextView.class);
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_close has no field; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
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
    WebPayMainActivity target = this.target;
    // A second unbind throws, which is why the activity's releaseResources sets its unbinder to
    // null after calling it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvMobile = null;
    target.mTvOrder = null;
    target.mTvPoOne = null;
    target.mTvPoTwo = null;
    target.mTvPoThree = null;
    target.mTvTip = null;
    target.mLayoutPrivacyPolicy = null;
    target.mCheckPrivacyPolicy = null;
    target.mTvPrivacyPolicy = null;

    orderView.setOnClickListener(null);
    orderView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
