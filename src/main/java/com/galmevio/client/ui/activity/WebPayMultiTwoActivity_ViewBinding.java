/*
 * Binds WebPayMultiTwoActivity's views from a given root View, forwards clicks on two of them to
 * the activity's onViewClicked, and undoes all of it in unbind. The constructor fills five target
 * fields with required lookups and keeps the two clickable views so unbind can detach their
 * listeners later. unbind may run once: it nulls target, so a second call throws.
 */
package com.galmevio.client.ui.activity;

import com.beizi.ad.R;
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

public class WebPayMultiTwoActivity_ViewBinding implements Unbinder {
  private WebPayMultiTwoActivity target;

  private View closeView;

  private View actionView;

  /**
   * Each required lookup throws, naming the quoted field, if the view is missing or has another
   * type, so the layout and the field types must match.
   */
  @UiThread
  public WebPayMultiTwoActivity_ViewBinding(WebPayMultiTwoActivity target, View source) {
    this.target = target;
    target.mTvTitleStart = Utils.findRequiredViewAsType(source, 2131233923, "field 'mTvTitleStart'", TextView.class);
    target.mTvTitleEnd = Utils.findRequiredViewAsType(source, 2131233920, "field 'mTvTitleEnd'", TextView.class);
    target.mRvItems = Utils.findRequiredViewAsType(source, 2131233069, "field 'mRvItems'", RecyclerView.class);
    target.mLayoutTop = Utils.findRequiredViewAsType(source, 2131232734, "field 'mLayoutTop'", NestedScrollView.class);
    target.mVsWebpayType = Utils.findRequiredViewAsType(source, 2131234081, "field 'mVsWebpayType'", ViewStub.class);
    View view1 = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    this.closeView = view1;
    // Debouncing listeners drop rapid repeat clicks; both views forward to the same onViewClicked
    // with the clicked view as the argument.
    view1.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            target.onViewClicked(view);
          }
        });
    View view2 = Utils.findRequiredView(source, 2131233648, "method 'onViewClicked'");
    this.actionView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            target.onViewClicked(view);
          }
        });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebPayMultiTwoActivity webPayMultiTwoActivity = this.target;
    if (webPayMultiTwoActivity != null) {
      this.target = null;
      webPayMultiTwoActivity.mTvTitleStart = null;
      webPayMultiTwoActivity.mTvTitleEnd = null;
      webPayMultiTwoActivity.mRvItems = null;
      webPayMultiTwoActivity.mLayoutTop = null;
      webPayMultiTwoActivity.mVsWebpayType = null;
      // Listeners are cleared before the references are dropped so the views no longer call into
      // the released activity.
      this.closeView.setOnClickListener(null);
      this.closeView = null;
      this.actionView.setOnClickListener(null);
      this.actionView = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
