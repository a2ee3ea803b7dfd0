/*
 * Binds WallpaperFragment's views. The constructor fills seven view fields of the fragment from
 * source and attaches debounced click listeners to six views, all forwarding to the single
 * onViewClicked handler. It keeps its own references to those six views so that unbind can detach
 * them later. Unbind may run only once; it nulls the fragment's view fields and removes the
 * listeners together, so after it the fragment and this binding hold none of the bound views.
 */
package com.android.theme.xiu.app.wallpaper.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.beizi.ad.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WallpaperFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the marker that bindings were already cleared.
   */
  private WallpaperFragment target;

  private View view2131232460;

  private View view2131232852;

  private View view2131231434;

  private View view2131231003;

  private View viewIvClose;

  private View view2131233541;

  @UiThread
  public WallpaperFragment_ViewBinding(final WallpaperFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is absent or not of the given class, naming the
    // field in its message.
    target.mLoadingLottie = Utils.findRequiredViewAsType(source, R.id.loading_lottie, "field 'mLoadingLottie'", LottieAnimationView.class);
    target.mRvWallpapers = Utils.findRequiredViewAsType(source, R.id.rv_wallpaper, "field 'mRvWallpapers'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // Looked up once as a plain View and then cast, so the same instance fills mLayoutDefault and
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.layout_default, "field 'mLayoutDefault' and method 'onViewClicked'");
    target.mLayoutDefault = Utils.castView(view, R.id.layout_default, "field 'mLayoutDefault'", LinearLayout.class);
    view2131232460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llEmpty is only stored; it gets no click listener.
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_category_hint, "field 'mRlCategoryHint' and method 'onViewClicked'");
    target.mRlCategoryHint = Utils.castView(view, R.id.rl_category_hint, "field 'mRlCategoryHint'", RelativeLayout.class);
    view2131232852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_top, "field 'mIvBackTop' and method 'onViewClicked'");
    target.mIvBackTop = Utils.castView(view, R.id.iv_back_top, "field 'mIvBackTop'", ImageView.class);
    view2131231434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_retry, iv_close and tv_go_category have no fragment field; only this binding keeps them,
    // solely so their listeners can be detached later.
    view = Utils.findRequiredView(source, R.id.tv_retry, "method 'onViewClicked'");
    view2131231003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_category, "method 'onViewClicked'");
    view2131233541 = view;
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
    // A local copy is taken so the fragment's fields can still be cleared after this.target is
    // nulled.
    WallpaperFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingLottie = null;
    target.mRvWallpapers = null;
    target.mRefreshLayout = null;
    target.mLayoutDefault = null;
    target.llEmpty = null;
    target.mRlCategoryHint = null;
    target.mIvBackTop = null;

    // Listeners are removed before the references are dropped so the views stop holding the
    // anonymous listeners, each of which captures the fragment.
    view2131232460.setOnClickListener(null);
    view2131232460 = null;
    view2131232852.setOnClickListener(null);
    view2131232852 = null;
    view2131231434.setOnClickListener(null);
    view2131231434 = null;
    view2131231003.setOnClickListener(null);
    view2131231003 = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    view2131233541.setOnClickListener(null);
    view2131233541 = null;
  }
}
