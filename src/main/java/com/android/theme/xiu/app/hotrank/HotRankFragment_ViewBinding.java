/*
 * Binds HotRankFragment's three views from the inflated layout and routes refresh-button clicks to
 * onViewClicked through a debouncing listener; unbind clears those fields and the listener.
 */
package com.android.theme.xiu.app.hotrank;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.android.theme.xiu.R;
import com.android.theme.xiu.widget.TabHorizontalScrollView1;

public class HotRankFragment_ViewBinding implements Unbinder {
  private HotRankFragment target;

  private View refreshView;

  @UiThread
  public HotRankFragment_ViewBinding(final HotRankFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so
    // layout changes fail at bind time.
    target.mLoadingLottie = Utils.findRequiredViewAsType(source, R.id.mLoadingLottie, "field 'mLoadingLottie'", LottieAnimationView.class);
    target.mTabListView = Utils.findRequiredViewAsType(source, R.id.mTabListView, "field 'mTabListView'", TabHorizontalScrollView1.class);
    target.mLayoutDefault = Utils.findRequiredViewAsType(source, R.id.mLayoutDefault, "field 'mLayoutDefault'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mBtnRefresh, "method 'onViewClicked'");
    // The refresh view is kept so unbind can remove its click listener.
    refreshView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap triggers at most one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HotRankFragment target = this.target;
    // A second unbind throws, because the target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingLottie = null;
    target.mTabListView = null;
    target.mLayoutDefault = null;

    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
