/*
 * Binds the fragment's five view fields to views in the inflated layout and connects the retry
 * button to onViewClicked. Any required view that is missing or of the wrong type makes binding
 * throw. unbind nulls those fields and the click listener, so the fragment stops referencing its
 * views.
 */
package com.android.theme.xiu.app.wallpaper.ldx;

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

public class VideoShowFragment_ViewBinding implements Unbinder {
  private VideoShowFragment target;

  private View retryView;

  @UiThread
  public VideoShowFragment_ViewBinding(final VideoShowFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the id is absent or the view is of a different
    // type.
    target.rvVideos = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'rvVideos'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
    target.mLoadingLottie = Utils.findRequiredViewAsType(source, R.id.mLoadingLottie, "field 'mLoadingLottie'", LottieAnimationView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_retry, "method 'onViewClicked'");
    retryView = view;
    // A debouncing listener, so rapid repeat taps on retry do not each start a reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoShowFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVideos = null;
    target.refreshLayout = null;
    target.llDefault = null;
    target.mLoadingLottie = null;
    target.llEmpty = null;

    retryView.setOnClickListener(null);
    retryView = null;
  }
}
