/*
 * Connects RankListFragment to its layout. It stores the loader, grid and default layout in the
 * fragment's fields and routes clicks on both the default layout and the retry button to
 * onViewClicked through debouncing listeners. The default layout is looked up once and serves as
 * both a field and a click source. unbind clears the fields and both listeners exactly once; any
 * later call throws IllegalStateException.
 */
package com.android.theme.xiu.app.rank.list;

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

public class RankListFragment_ViewBinding implements Unbinder {
  private RankListFragment target;

  /**
   * Both click sources are kept so that unbind can detach their listeners.
   */
  private View viewDefault;

  private View viewRetry;

  @UiThread
  public RankListFragment_ViewBinding(final RankListFragment target, View source) {
    this.target = target;

    View view;
    target.mLoadingLottie = Utils.findRequiredViewAsType(source, R.id.mLoading_lottie, "field 'mLoadingLottie'", LottieAnimationView.class);
    target.rvHot = Utils.findRequiredViewAsType(source, R.id.rv_ring, "field 'rvHot'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mLayout_default, "field 'mLayoutDefault' and method 'onViewClicked'");
    // castView checks that the view already found is a LinearLayout before storing it in the
    // field.
    target.mLayoutDefault = Utils.castView(view, R.id.mLayout_default, "field 'mLayoutDefault'", LinearLayout.class);
    viewDefault = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_click_retry, "method 'onViewClicked'");
    viewRetry = view;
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
    RankListFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingLottie = null;
    target.rvHot = null;
    target.mLayoutDefault = null;

    viewDefault.setOnClickListener(null);
    viewDefault = null;
    viewRetry.setOnClickListener(null);
    viewRetry = null;
  }
}
