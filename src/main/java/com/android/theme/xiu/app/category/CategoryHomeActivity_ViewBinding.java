/*
 * Butter Knife binding for CategoryHomeActivity. It binds the search text, tab layout and pager
 * fields and wires debounced clicks on search and back to onViewClicked. unbind clears the fields
 * and both listeners, and throws if it is called again.
 */
package com.android.theme.xiu.app.category;

import com.android.theme.xiu.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class CategoryHomeActivity_ViewBinding implements Unbinder {
  private CategoryHomeActivity target;

  private View view2131233729;

  private View view2131231433;

  @UiThread
  public CategoryHomeActivity_ViewBinding(final CategoryHomeActivity target, View source) {
    this.target = target;

    View view;
    // Search is both a field and a click target, so the view is looked up once, cast, and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    view2131233729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutTab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'mLayoutTab'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // Back has no field in the activity; the view is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131231433 = view;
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
    // Nulling target first makes a second unbind fail fast instead of clearing fields twice.
    CategoryHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSearch = null;
    target.mLayoutTab = null;
    target.mViewPager = null;

    view2131233729.setOnClickListener(null);
    view2131233729 = null;
    view2131231433.setOnClickListener(null);
    view2131231433 = null;
  }
}
