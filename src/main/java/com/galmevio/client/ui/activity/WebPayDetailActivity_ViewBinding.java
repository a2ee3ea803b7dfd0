/*
 * Connects WebPayDetailActivity's bound fields and click methods to views under a root view, and
 * disconnects them again. The constructor looks up each required view through ButterKnife's Utils,
 * which throws when a view is missing or has the wrong type. It also sends clicks on three views
 * to onViewClicked through debouncing listeners. unbind clears the fields and listeners, and it
 * may be called only once.
 */
package com.galmevio.client.ui.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;

/**
 * Holds the listener views so that unbind can detach them.
 */
public class WebPayDetailActivity_ViewBinding implements Unbinder {
  private WebPayDetailActivity target;

  private View openVipView;
  private View privacyPolicyView;
  private View closeView;

  /**
   * The description strings are used only in the error message when a lookup fails.
   */
  @UiThread
  public WebPayDetailActivity_ViewBinding(final WebPayDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mTvSubTitle'", TextView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mSvBody = Utils.findRequiredViewAsType(source, R.id.sv_body, "field 'mSvBody'", ScrollView.class);
    target.mRvMeals = Utils.findRequiredViewAsType(source, R.id.rv_meals, "field 'mRvMeals'", RecyclerView.class);
    target.mTvMealDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvMealDesc'", TextView.class);
    target.mVsWebpayType = Utils.findRequiredViewAsType(source, R.id.vs_webpay_type, "field 'mVsWebpayType'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.tv_open_vip, "field 'mTvOpenVip' and method 'onViewClicked'");
    target.mTvOpenVip = Utils.castView(view, R.id.tv_open_vip, "field 'mTvOpenVip'", TextView.class);
    openVipView = view;
    // Debouncing keeps a double tap from running onViewClicked twice, which could submit two
    // orders.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLayoutPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.layout_privacy_policy, "field 'mLayoutPrivacyPolicy'", LinearLayout.class);
    target.mCheckPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.check_privacy_policy, "field 'mCheckPrivacyPolicy'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'mTvPrivacyPolicy' and method 'onViewClicked'");
    target.mTvPrivacyPolicy = Utils.castView(view, R.id.tv_privacy_policy, "field 'mTvPrivacyPolicy'", TextView.class);
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The close button has only a click method and no field.
    view = Utils.findRequiredView(source, R.id.pay_webpay_close, "method 'onViewClicked'");
    closeView = view;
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
    WebPayDetailActivity target = this.target;
    // A second call throws, because target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvSubTitle = null;
    target.mTvTips = null;
    target.mSvBody = null;
    target.mRvMeals = null;
    target.mTvMealDesc = null;
    target.mVsWebpayType = null;
    target.mTvOpenVip = null;
    target.mLayoutPrivacyPolicy = null;
    target.mCheckPrivacyPolicy = null;
    target.mTvPrivacyPolicy = null;

    // Removing the listeners drops their references to the activity held by these views.
    openVipView.setOnClickListener(null);
    openVipView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
