/*
 * Butter Knife binding for CategoryHomeFragment. The constructor assigns the three views into the
 * fragment's fields and routes retry clicks to onViewClicked, and unbind reverses both. Each
 * binding is meant to be unbound exactly once.
 */
package com.android.theme.xiu.app.category.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;
import com.android.theme.xiu.widget.CustomViewPager;
import com.android.theme.xiu.widget.TabHorizontalScrollView1;

public class CategoryHomeFragment_ViewBinding implements Unbinder {
  private CategoryHomeFragment target;

  private View viewRetry;

  @UiThread
  public CategoryHomeFragment_ViewBinding(final CategoryHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing or has another type, so the layout must
    // contain all three views.
    target.mTabListView = Utils.findRequiredViewAsType(source, R.id.tabListView, "field 'mTabListView'", TabHorizontalScrollView1.class);
    target.mLayoutDefault = Utils.findRequiredViewAsType(source, R.id.layoutDefault, "field 'mLayoutDefault'", LinearLayout.class);
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.customViewPager, "field 'customViewPager'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.retry, "method 'onViewClicked'");
    viewRetry = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before it forwards to onViewClicked.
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
    CategoryHomeFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabListView = null;
    target.mLayoutDefault = null;
    target.customViewPager = null;

    // The retry listener is detached so the view no longer holds a reference to the fragment.
    viewRetry.setOnClickListener(null);
    viewRetry = null;
  }
}
