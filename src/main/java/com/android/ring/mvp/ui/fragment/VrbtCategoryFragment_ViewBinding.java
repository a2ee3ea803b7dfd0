/*
 * Butter Knife binding for VrbtCategoryFragment. The constructor fetches the tab view and the
 * default layout by id and wires the retry button to onViewClicked. unbind clears those fields,
 * detaches the button's listener, and throws if it is called a second time.
 */
package com.android.ring.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.ring.R;
import com.android.theme.xiu.widget.TabHorizontalScrollView;

public class VrbtCategoryFragment_ViewBinding implements Unbinder {
  private VrbtCategoryFragment target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  private View operationView;

  @UiThread
  public VrbtCategoryFragment_ViewBinding(final VrbtCategoryFragment target, View source) {
    this.target = target;

    View view;
    target.mViewTabList = Utils.findRequiredViewAsType(source, R.id.view_tab_list, "field 'mViewTabList'", TabHorizontalScrollView.class);
    target.mLayoutDefault = Utils.findRequiredViewAsType(source, R.id.layout_default, "field 'mLayoutDefault'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_operation, "method 'onViewClicked'");
    operationView = view;
    // The debouncing listener ignores taps that come in rapid succession, so a quick double tap
    // calls onViewClicked only once.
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
    VrbtCategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewTabList = null;
    target.mLayoutDefault = null;

    operationView.setOnClickListener(null);
    operationView = null;
  }
}
