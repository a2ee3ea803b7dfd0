/*
 * Connects RingCategoryFragment's tab view and default page to the inflated layout and routes
 * retry clicks to onViewClicked. unbind reverses all of it and may be called only once.
 */
package com.android.ring.mvp.ui.fragment;

import com.android.ring.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.widget.TabHorizontalScrollView;

public class RingCategoryFragment_ViewBinding implements Unbinder {
  private RingCategoryFragment target;

  private View clickView;

  @UiThread
  public RingCategoryFragment_ViewBinding(final RingCategoryFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the view is missing or has the wrong type. The error
    // message names the field.
    target.mViewTabList = Utils.findRequiredViewAsType(source, 2131233253, "field 'mViewTabList'", TabHorizontalScrollView.class);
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
    RingCategoryFragment target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewTabList = null;
    target.mLayoutDefault = null;

    // Removing the listener means the retry view no longer holds the fragment.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
