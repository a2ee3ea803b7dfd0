/*
 * Connects the fragment's layout to its fields by looking up four views by id and storing them on
 * the fragment, and routes taps on the refresh text to onViewClicked. unbind undoes this once,
 * clearing the fields and the click listener.
 */
package com.android.theme.xiu.app.wallpaper.rank.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.android.theme.xiu.R;

public class FunctionRankFragment_ViewBinding implements Unbinder {
  private FunctionRankFragment target;

  private View refreshView;

  /**
   * Each required lookup throws if the id is missing from the layout or the view has a different
   * type, so layout changes fail at bind time.
   */
  @UiThread
  public FunctionRankFragment_ViewBinding(final FunctionRankFragment target, View source) {
    this.target = target;

    View view;
    target.mLoadingLottie = Utils.findRequiredViewAsType(source, R.id.loadingLottie, "field 'mLoadingLottie'", LottieAnimationView.class);
    target.mRvUserProduction = Utils.findRequiredViewAsType(source, R.id.rv_user_production, "field 'mRvUserProduction'", RecyclerView.class);
    target.mLayoutDefault = Utils.findRequiredViewAsType(source, R.id.layout_default, "field 'mLayoutDefault'", LinearLayout.class);
    target.mFeedContainer = Utils.findRequiredViewAsType(source, R.id.feed_container, "field 'mFeedContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onViewClicked'");
    refreshView = view;
    // The debouncing listener drops rapid repeated taps, so one burst of clicks triggers at most
    // one refresh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionRankFragment target = this.target;
    // Unbinding can happen only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingLottie = null;
    target.mRvUserProduction = null;
    target.mLayoutDefault = null;
    target.mFeedContainer = null;

    // Removing the listener drops the last reference from the refresh view to the fragment.
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
