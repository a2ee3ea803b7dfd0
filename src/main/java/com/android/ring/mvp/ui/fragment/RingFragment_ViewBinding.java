/*
 * Connects RingFragment's refresh layout, ring list and default page to the inflated layout and
 * routes retry clicks to onViewClicked. unbind sets those fields back to null, which is why the
 * fragment checks them for null before use.
 */
package com.android.ring.mvp.ui.fragment;

import com.android.ring.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RingFragment_ViewBinding implements Unbinder {
  private RingFragment target;

  private View clickView;

  @UiThread
  public RingFragment_ViewBinding(final RingFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the view is missing or has the wrong type. The error message names
    // the field.
    target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mLayoutRefresh'", SmartRefreshLayout.class);
    target.mLvRingList = Utils.findRequiredViewAsType(source, 2131232636, "field 'mLvRingList'", ListView.class);
    target.mLayoutDefault = Utils.findRequiredViewAsType(source, R.id.layout_default, "field 'mLayoutDefault'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_retry, "method 'onViewClicked'");
    clickView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap triggers at most one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RingFragment target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutRefresh = null;
    target.mLvRingList = null;
    target.mLayoutDefault = null;

    // Removing the listener means the retry view no longer holds the fragment.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
