/*
 * Connects WebPayMultiOneActivity's avatar, phone text, item list, top scroll view and pay-type
 * ViewStub fields to their views by id, and routes clicks on the close icon and the submit button
 * to its onViewClicked. unbind clears those fields and listeners and may run only once.
 */
package com.galmevio.client.ui.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.widget.image.CircleImageView;
import com.beizi.ad.R;

public class WebPayMultiOneActivity_ViewBinding implements Unbinder {
  private WebPayMultiOneActivity target;

  private View closeView;
  private View submitView;

  @UiThread
  public WebPayMultiOneActivity_ViewBinding(final WebPayMultiOneActivity target, View source) {
    this.target = target;

    View view;
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    // The field mRvItems is bound to the view with id rv_menu.
    target.mRvItems = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'mRvItems'", RecyclerView.class);
    target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'mLayoutTop'", NestedScrollView.class);
    // Only the ViewStub placeholder is bound here; views inflated from it later are not set by
    // this binding.
    target.mVsWebpayType = Utils.findRequiredViewAsType(source, R.id.vs_webpay_type, "field 'mVsWebpayType'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_submit has no field and is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    submitView = view;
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
    WebPayMultiOneActivity target = this.target;
    // Throws on a second call because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvPhone = null;
    target.mRvItems = null;
    target.mLayoutTop = null;
    target.mVsWebpayType = null;

    closeView.setOnClickListener(null);
    closeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
