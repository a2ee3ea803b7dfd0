/*
 * Binds the category main fragment's search text, tab layout and view pager from an inflated view
 * tree. Clicks on the search view go to the fragment's onViewClicked. The search view is kept in a
 * field so that unbind can detach its listener. unbind clears every bound field and may run only
 * once.
 */
package com.android.theme.xiu.app.category;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;
import com.google.android.material.tabs.TabLayout;

public class CategoryMainFragment_ViewBinding implements Unbinder {
  private CategoryMainFragment target;

  private View searchView;

  @UiThread
  public CategoryMainFragment_ViewBinding(final CategoryMainFragment target, View source) {
    this.target = target;

    View view;
    // Throws when the view is missing; the description names both the field and the click method
    // that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    searchView = view;
    // Debouncing drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayoutTab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'mLayoutTab'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryMainFragment target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSearch = null;
    target.mLayoutTab = null;
    target.mViewPager = null;

    searchView.setOnClickListener(null);
    searchView = null;
  }
}
