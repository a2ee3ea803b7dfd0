/*
 * Binds SkinListFragment's annotated fields to views found by id in the inflated layout, and
 * routes taps on ll_default and btn_default to onViewClicked through debouncing listeners. unbind
 * reverses all of it, and a second unbind call throws.
 */
package com.android.theme.xiu.app.setskin.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SkinListFragment_ViewBinding implements Unbinder {
  private SkinListFragment target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the target's
   * fields are nulled.
   */
  private View llDefaultView;
  private View defaultButtonView;

  @UiThread
  public SkinListFragment_ViewBinding(final SkinListFragment target, View source) {
    this.target = target;

    // The required-view lookups throw if the id is absent or the view has the wrong type; the
    // quoted text names the field in that error.
    target.rvVideos = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'rvVideos'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View llDefault = Utils.findRequiredView(source, R.id.ll_default, "field 'llDefault' and method 'onViewClicked'");
    target.llDefault = Utils.castView(llDefault, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
    llDefaultView = llDefault;
    llDefault.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View view) {
        target.onViewClicked(view);
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    View btnDefault = Utils.findRequiredView(source, R.id.btn_default, "method 'onViewClicked'");
    defaultButtonView = btnDefault;
    btnDefault.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SkinListFragment target = this.target;
    // target doubles as the bound flag, so a repeated unbind fails instead of silently passing.
    if (null == target) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views after its view is gone.
    target.rvVideos = null;
    target.refreshLayout = null;
    target.llDefault = null;
    target.llEmpty = null;
    target.tvEmpty = null;

    llDefaultView.setOnClickListener(null);
    llDefaultView = null;
    defaultButtonView.setOnClickListener(null);
    defaultButtonView = null;
  }
}
