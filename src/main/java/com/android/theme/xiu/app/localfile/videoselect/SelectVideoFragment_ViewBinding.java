package com.android.theme.xiu.app.localfile.videoselect;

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

/**
 * Binds the fragment's views by id and routes ll_default and pick_video clicks to onViewClicked.
 * unbind may be called only once.
 */
public class SelectVideoFragment_ViewBinding implements Unbinder {
  private SelectVideoFragment target;

  private View llDefaultView;

  private View pickVideoView;

  @UiThread
  public SelectVideoFragment_ViewBinding(final SelectVideoFragment target, View source) {
    this.target = target;

    View view;
    target.gv_video = Utils.findRequiredViewAsType(source, R.id.gv_video, "field 'gv_video'", GridView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // ll_default is both a field and a click target. It is looked up once, cast, and kept so its
    // listener can be removed on unbind.
    view = Utils.findRequiredView(source, R.id.ll_default, "field 'llDefault' and method 'onViewClicked'");
    target.llDefault = Utils.castView(view, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
    llDefaultView = view;
    // The debouncing listener drops a repeat click that arrives before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pick_video, "method 'onViewClicked'");
    pickVideoView = view;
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
    SelectVideoFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv_video = null;
    target.refreshLayout = null;
    target.llDefault = null;
    target.llEmpty = null;
    target.tvEmpty = null;

    // Clearing the listeners stops the views from holding a reference to the fragment.
    llDefaultView.setOnClickListener(null);
    llDefaultView = null;
    pickVideoView.setOnClickListener(null);
    pickVideoView = null;
  }
}
