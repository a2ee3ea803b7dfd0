/*
 * Binds the fragment's views. The constructor finds each required view in the source layout, casts
 * it, and assigns it to the fragment's fields. layout_default and tv_retry get debounced click
 * listeners that both call onViewClicked. Utils.findRequiredView throws when an id is missing from
 * the layout, so the layout must contain every id. unbind reverses all of this, clearing the
 * fields and listeners.
 */
package com.android.theme.xiu.app.wallpaper.gravity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.beizi.ad.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WallpaperGravityFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which uses its null state to detect a second call.
   */
  private WallpaperGravityFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View llDefaultView;

  private View footerView;

  @UiThread
  public WallpaperGravityFragment_ViewBinding(final WallpaperGravityFragment target, View source) {
    this.target = target;

    View view;
    target.mLoadingLottie = Utils.findRequiredViewAsType(source, R.id.loading_lottie, "field 'mLoadingLottie'", LottieAnimationView.class);
    target.rvVideos = Utils.findRequiredViewAsType(source, 2131233099, "field 'rvVideos'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The view is looked up once and then cast, because it serves both as a field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.layout_default, "field 'llDefault' and method 'onViewClicked'");
    target.llDefault = Utils.castView(view, R.id.layout_default, "field 'llDefault'", LinearLayout.class);
    llDefaultView = view;
    // DebouncingOnClickListener ignores further clicks while a previous debounced click is still
    // pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_retry, "method 'onViewClicked'");
    footerView = view;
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
    WallpaperGravityFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingLottie = null;
    target.rvVideos = null;
    target.refreshLayout = null;
    target.llDefault = null;
    target.llEmpty = null;
    target.tvEmpty = null;

    // Removing the listeners drops the anonymous classes that capture the fragment.
    llDefaultView.setOnClickListener(null);
    llDefaultView = null;
    footerView.setOnClickListener(null);
    footerView = null;
  }
}
