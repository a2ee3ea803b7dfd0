/*
 * Builds and later tears down MainActivity's view bindings from a given root view. The constructor
 * looks up each view by id, stores seven of them in the activity's fields and attaches a click
 * listener to ten of them. Those ten are also kept in fields of this object so that unbind can
 * detach their listeners. The lookups are required ones, so the root must contain every id, and
 * the constructor runs on the UI thread. After unbind, target is null, and that is how a second
 * call is detected.
 */
package com.android.theme.xiu.app.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds MainActivity's views and routes ten click targets to its single onClick. Each binding
 * instance is meant to be unbound once.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and a second unbind checks
   * for null to refuse to run.
   */
  private MainActivity target;

  /**
   * Kept only so unbind can remove this view's click listener. The nine View fields below serve
   * the same purpose for their views.
   */
  private View rlAccountView;

  private View layoutPersonalSelectView;

  private View colorLayView;

  private View layoutPersonalView;

  private View searchView;

  private View categoryView;

  private View aboutView;

  private View settingView;

  private View personalSelectView;

  private View createView;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one step. It is used for views that are stored
    // but not clicked.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    // A view that is both stored and clicked is found once as a plain View. It is then cast for
    // the activity field and kept uncast for its listener.
    view = Utils.findRequiredView(source, R.id.rl_account, "field 'mRlAccount' and method 'onClick'");
    target.mRlAccount = Utils.castView(view, R.id.rl_account, "field 'mRlAccount'", RelativeLayout.class);
    rlAccountView = view;
    // The debouncing listener ignores a second click that arrives in quick succession, so a double
    // tap reaches onClick once. MainActivity.onClick gets the clicked view and must tell the
    // targets apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMainTabBar = Utils.findRequiredViewAsType(source, R.id.main_tab_bar, "field 'mMainTabBar'", TabLayout.class);
    target.mTabBarRl = Utils.findRequiredViewAsType(source, R.id.tab_bar_rl, "field 'mTabBarRl'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.layout_personal_select, "field 'mLayoutPersonalSelect' and method 'onClick'");
    target.mLayoutPersonalSelect = Utils.castView(view, R.id.layout_personal_select, "field 'mLayoutPersonalSelect'", LinearLayout.class);
    layoutPersonalSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvPersonalSelect = Utils.findRequiredViewAsType(source, R.id.iv_personal_select, "field 'mIvPersonalSelect'", ImageView.class);
    // This view and the seven after it have no field in MainActivity. They are looked up only so
    // they can receive the click listener.
    view = Utils.findRequiredView(source, R.id.color_lay, "method 'onClick'");
    colorLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_personal, "method 'onClick'");
    layoutPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_category, "method 'onClick'");
    categoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'onClick'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onClick'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_personal_select, "method 'onClick'");
    personalSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create, "method 'onClick'");
    createView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local and the field is nulled before any other work. This makes a
    // repeated unbind throw instead of clearing fields that are already null.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields drops its references to the bound view tree.
    target.mDrawerLayout = null;
    target.mRlAccount = null;
    target.mMainTabBar = null;
    target.mTabBarRl = null;
    target.mViewPager = null;
    target.mLayoutPersonalSelect = null;
    target.mIvPersonalSelect = null;

    // Each listener is removed before its field is nulled. The anonymous listeners capture the
    // activity, so a view that outlives the binding would otherwise keep the activity reachable.
    rlAccountView.setOnClickListener(null);
    rlAccountView = null;
    layoutPersonalSelectView.setOnClickListener(null);
    layoutPersonalSelectView = null;
    colorLayView.setOnClickListener(null);
    colorLayView = null;
    layoutPersonalView.setOnClickListener(null);
    layoutPersonalView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    categoryView.setOnClickListener(null);
    categoryView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    personalSelectView.setOnClickListener(null);
    personalSelectView = null;
    createView.setOnClickListener(null);
    createView = null;
  }
}
