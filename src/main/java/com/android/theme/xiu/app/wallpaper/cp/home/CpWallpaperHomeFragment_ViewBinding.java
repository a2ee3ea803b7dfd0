/*
 * Fills the six view fields of CpWallpaperHomeFragment from its inflated layout and sends clicks
 * on the default view and the retry view to its onViewClicked method. Both click views are kept
 * here so unbind can remove their listeners. unbind also nulls the fragment's view fields, which
 * the fragment's null checks rely on, and it throws if called a second time.
 */
package com.android.theme.xiu.app.wallpaper.cp.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CpWallpaperHomeFragment_ViewBinding implements Unbinder {
  private CpWallpaperHomeFragment target;

  private View viewDefault;

  private View viewRetry;

  @UiThread
  public CpWallpaperHomeFragment_ViewBinding(final CpWallpaperHomeFragment target, View source) {
    this.target = target;

    View view;
    target.mClRootView = Utils.findRequiredViewAsType(source, R.id.cl_root_view, "field 'mClRootView'", ConstraintLayout.class);
    target.rvVideos = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'rvVideos'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // ll_default is both a field and a click source, so it is found once and reused for the cast
    // and for the listener.
    view = Utils.findRequiredView(source, R.id.ll_default, "field 'llDefault' and method 'onViewClicked'");
    target.llDefault = Utils.castView(view, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
    viewDefault = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // tv_retry has no field on the fragment, only a listener, and it is the only id whose clicks
    // lead to a reload.
    view = Utils.findRequiredView(source, R.id.tv_retry, "method 'onViewClicked'");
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
    CpWallpaperHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, the fragment's callbacks see null refreshLayout and llEmpty
    // and skip their work.
    target.mClRootView = null;
    target.rvVideos = null;
    target.refreshLayout = null;
    target.llDefault = null;
    target.llEmpty = null;
    target.tvEmpty = null;

    viewDefault.setOnClickListener(null);
    viewDefault = null;
    viewRetry.setOnClickListener(null);
    viewRetry = null;
  }
}
