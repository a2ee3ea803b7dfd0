/*
 * Binds the views of `RewardAdDialog` from its inflated layout and routes taps on the VIP, close
 * and confirm views to `onViewClicked`. `unbind()` clears every field and listener, and a second
 * call throws.
 */
package com.android.theme.xiu.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbelix.xiu.R;

public class RewardAdDialog_ViewBinding implements Unbinder {
  private RewardAdDialog target;

  private View openVipView;

  private View ivCloseView;

  private View adSetView;

  @UiThread
  public RewardAdDialog_ViewBinding(RewardAdDialog target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type, so the
    // layout must contain all seven views.
    target.flGoAd = Utils.findRequiredViewAsType(source, R.id.fl_go_ad, "field 'flGoAd'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.open_vip, "field 'openVip' and method 'onViewClicked'");
    target.openVip = Utils.castView(view, R.id.open_vip, "field 'openVip'", RelativeLayout.class);
    openVipView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before it re-enables,
    // then forwards the view to the dialog's single click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOpenVip = Utils.findRequiredViewAsType(source, R.id.tv_open_vip, "field 'tvOpenVip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goAdTitle = Utils.findRequiredViewAsType(source, R.id.go_ad_title, "field 'goAdTitle'", TextView.class);
    target.adContent = Utils.findRequiredViewAsType(source, R.id.ad_content, "field 'adContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ad_set, "field 'adSet' and method 'onViewClicked'");
    target.adSet = Utils.castView(view, R.id.ad_set, "field 'adSet'", TextView.class);
    adSetView = view;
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
    RewardAdDialog target = this.target;
    // Clearing `target` first makes a second `unbind` fail at once instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, dialog code that runs later, such as a countdown tick, sees null views;
    // that is why `updateCountdownText` and `autoConfirm` check `adSet`.
    target.flGoAd = null;
    target.openVip = null;
    target.tvOpenVip = null;
    target.ivClose = null;
    target.goAdTitle = null;
    target.adContent = null;
    target.adSet = null;

    // Removing the listeners lets the views no longer reach the dialog through their click
    // callbacks.
    openVipView.setOnClickListener(null);
    openVipView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    adSetView.setOnClickListener(null);
    adSetView = null;
  }
}
