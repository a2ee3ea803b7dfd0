/*
 * Connects HomeCreateFragment's annotated fields and click handler to views in the inflated
 * layout, and undoes this in unbind. The constructor looks up four views by id and stores them in
 * the fragment. It then attaches debouncing listeners to the retry and create buttons, and both
 * forward to onViewClicked. unbind may run only once; it nulls the fragment fields and detaches
 * both listeners.
 */
package com.android.theme.xiu.app.wallpaper.create;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.android.theme.xiu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeCreateFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind and marks the binding as cleared.
   */
  private HomeCreateFragment target;

  /**
   * Kept so unbind can remove the listener it set on the retry button.
   */
  private View view7f0d0023;

  private View view7f0d0303;

  @UiThread
  public HomeCreateFragment_ViewBinding(HomeCreateFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the string
    // names the field in that error message.
    target.mLoadingLottie = Utils.findRequiredViewAsType(source, R.id.loading_lottie, "field 'mLoadingLottie'", LottieAnimationView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvUserProduction = Utils.findRequiredViewAsType(source, R.id.user_production_grid, "field 'mRvUserProduction'", RecyclerView.class);
    target.mLayoutDefault = Utils.findRequiredViewAsType(source, R.id.layout_default, "field 'mLayoutDefault'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onViewClicked'");
    view7f0d0023 = view;
    // The debouncing listener drops taps that come in quick succession, so a rapid double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_create, "method 'onViewClicked'");
    view7f0d0303 = view;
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
    HomeCreateFragment target = this.target;
    // A second unbind throws, so the owner must call this exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingLottie = null;
    target.mRefreshLayout = null;
    target.mRvUserProduction = null;
    target.mLayoutDefault = null;

    view7f0d0023.setOnClickListener(null);
    view7f0d0023 = null;
    view7f0d0303.setOnClickListener(null);
    view7f0d0303 = null;
  }
}
