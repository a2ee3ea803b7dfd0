/*
 * Binds five views from an inflated layout onto WidgetMainFragment's fields by resource id, and
 * clears them again on unbind. The constructor needs the already inflated root view, and unbind
 * may run only once for each binding.
 */
package com.android.theme.xiu.app.themewidget.widget.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.android.theme.xiu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WidgetMainFragment_ViewBinding implements Unbinder {
  private WidgetMainFragment target;

  @UiThread
  public WidgetMainFragment_ViewBinding(WidgetMainFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view is not of the given
    // class, and the quoted string names the field in that message.
    target.mRlRootView = Utils.findRequiredViewAsType(source, R.id.rlRootView, "field 'mRlRootView'", RelativeLayout.class);
    target.mLoadingLottie = Utils.findRequiredViewAsType(source, R.id.loadingLottie, "field 'mLoadingLottie'", LottieAnimationView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLayoutDefault = Utils.findRequiredViewAsType(source, R.id.layout_default, "field 'mLayoutDefault'", LinearLayout.class);
    target.mRvWidget = Utils.findRequiredViewAsType(source, R.id.rvWidget, "field 'mRvWidget'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WidgetMainFragment target = this.target;
    // A second unbind lands here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment no longer holds views from the layout that was bound.
    target.mRlRootView = null;
    target.mLoadingLottie = null;
    target.mRefreshLayout = null;
    target.mLayoutDefault = null;
    target.mRvWidget = null;
  }
}
