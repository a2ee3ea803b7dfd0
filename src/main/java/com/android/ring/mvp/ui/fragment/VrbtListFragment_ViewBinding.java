/*
 * Binds VrbtListFragment's three annotated views from the inflated layout and wires the default
 * image's click to onViewClicked; unbind clears the view fields and the listener again.
 */
package com.android.ring.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.ring.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VrbtListFragment_ViewBinding implements Unbinder {
  private VrbtListFragment target;

  private View defaultClickView;

  /**
   * findRequiredViewAsType throws when the id is missing from the layout or has another view type,
   * naming the field in the message.
   */
  @UiThread
  public VrbtListFragment_ViewBinding(final VrbtListFragment target, View source) {
    this.target = target;

    View view;
    target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mLayoutRefresh'", SmartRefreshLayout.class);
    target.mLayoutDefault = Utils.findRequiredViewAsType(source, R.id.layout_default, "field 'mLayoutDefault'", LinearLayout.class);
    target.mRvVrbtList = Utils.findRequiredViewAsType(source, R.id.rv_vrbt_list, "field 'mRvVrbtList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_default, "method 'onViewClicked'");
    defaultClickView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap
    // triggers one retry.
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
    VrbtListFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutRefresh = null;
    target.mLayoutDefault = null;
    target.mRvVrbtList = null;

    // Removing the listener stops the view from keeping the fragment reachable after unbinding.
    defaultClickView.setOnClickListener(null);
    defaultClickView = null;
  }
}
