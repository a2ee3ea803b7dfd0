/*
 * Binds the fragment's view fields and click handlers to views found by id in the inflated layout,
 * and undoes the binding in unbind. Each lookup is required, so a missing or wrongly typed view
 * throws at bind time. Clicks on both ll_default and ll_refresh go through debounced listeners to
 * onViewClicked. The two clickable views are kept in fields so unbind can detach their listeners.
 */
package com.android.theme.xiu.app.localfile.video;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LocalVideoFragment_ViewBinding implements Unbinder {
  private LocalVideoFragment target;

  private View llDefaultView;

  private View refreshView;

  @UiThread
  public LocalVideoFragment_ViewBinding(final LocalVideoFragment target, View source) {
    this.target = target;

    View view;
    target.gv_video = Utils.findRequiredViewAsType(source, R.id.gv_video, "field 'gv_video'", GridView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // ll_default is both a field and a click source, so one lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.ll_default, "field 'llDefault' and method 'onViewClicked'");
    target.llDefault = Utils.castView(view, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
    llDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.mTextSelectTip = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTextSelectTip'", TextView.class);
    // ll_refresh has no field on the fragment; only its listener is attached, and the view is kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.ll_refresh, "method 'onViewClicked'");
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException, because target is nulled on the first call. The
   * fragment's view fields are cleared and both listeners are removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    LocalVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv_video = null;
    target.refreshLayout = null;
    target.llDefault = null;
    target.llEmpty = null;
    target.tvEmpty = null;
    target.mTextSelectTip = null;

    llDefaultView.setOnClickListener(null);
    llDefaultView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
