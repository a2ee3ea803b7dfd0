/*
 * Binds TemplateFragment's view fields to views found by id in the inflated layout and wires
 * ll_default and tv_retry clicks to onViewClicked. unbind reverses all of it. The fields are
 * nulled and the listeners removed, so the binding holds no views afterwards.
 */
package com.android.theme.xiu.app.create.recommend.template;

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

public class TemplateFragment_ViewBinding implements Unbinder {
  private TemplateFragment target;

  /**
   * Kept only so unbind can remove the click listener set here.
   */
  private View retryView;

  private View defaultView;

  @UiThread
  public TemplateFragment_ViewBinding(final TemplateFragment target, View source) {
    this.target = target;

    View view;
    target.mClRootView = Utils.findRequiredViewAsType(source, R.id.cl_root_view, "field 'mClRootView'", ConstraintLayout.class);
    target.rvVideos = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'rvVideos'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // ll_default is both a bound field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.ll_default, "field 'llDefault' and method 'onViewClicked'");
    target.llDefault = Utils.castView(view, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
    defaultView = view;
    // ButterKnife's debouncing listener drops a second tap arriving before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // tv_retry is only a click source and gets no field on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_retry, "method 'onViewClicked'");
    retryView = view;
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
    TemplateFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClRootView = null;
    target.rvVideos = null;
    target.refreshLayout = null;
    target.llDefault = null;
    target.llEmpty = null;
    target.tvEmpty = null;

    defaultView.setOnClickListener(null);
    defaultView = null;
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
