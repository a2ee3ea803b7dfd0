/*
 * Connects a ThemeHomeFragment to the views in its layout and later disconnects it. The
 * constructor looks up nine views by id, casts each one to the expected widget type and stores it
 * in the matching fragment field. It then sends one button's clicks to the fragment's
 * onViewClicked. unbind undoes each of these steps, clearing the fragment fields and the click
 * listener, and can succeed only once per binding.
 */
package com.android.theme.xiu.app.themewidget.theme.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;
import com.android.theme.xiu.widget.CustomViewPager;
import com.android.theme.xiu.widget.MarqueeTextView;
import com.android.theme.xiu.widget.TabHorizontalScrollView1;
import com.google.android.material.appbar.AppBarLayout;

public class ThemeHomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ThemeHomeFragment target;

  /**
   * Holds the clickable view so unbind can remove its listener after the fragment reference is
   * gone.
   */
  private View view2131231518;

  @UiThread
  public ThemeHomeFragment_ViewBinding(final ThemeHomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is not found under source or the view has a different type; the
    // quoted string only names the field in that message.
    target.mLayoutAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mLayoutAppBar'", AppBarLayout.class);
    target.mRvFunction = Utils.findRequiredViewAsType(source, R.id.rv_function_bar, "field 'mRvFunction'", RecyclerView.class);
    target.mTabListView = Utils.findRequiredViewAsType(source, R.id.tab_list_view, "field 'mTabListView'", TabHorizontalScrollView1.class);
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.custom_view_pager, "field 'customViewPager'", CustomViewPager.class);
    target.mHeadFunction = Utils.findRequiredViewAsType(source, R.id.ll_head_function, "field 'mHeadFunction'", LinearLayout.class);
    target.mRlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search_bar, "field 'mRlSearch'", RelativeLayout.class);
    target.mNavBar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'mNavBar'", LinearLayout.class);
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", MarqueeTextView.class);
    target.mIvTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'mIvTopBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_diy_icon, "method 'onViewClicked'");
    view2131231518 = view;
    // The debouncing listener drops rapid repeated clicks and forwards one to the fragment.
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
    ThemeHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeat call throws instead of clearing a
    // second time.
    this.target = null;

    target.mLayoutAppBar = null;
    target.mRvFunction = null;
    target.mTabListView = null;
    target.customViewPager = null;
    target.mHeadFunction = null;
    target.mRlSearch = null;
    target.mNavBar = null;
    target.mTvSearch = null;
    target.mIvTopBg = null;

    view2131231518.setOnClickListener(null);
    view2131231518 = null;
  }
}
