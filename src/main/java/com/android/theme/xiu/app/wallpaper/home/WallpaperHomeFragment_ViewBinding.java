/*
 * Binds WallpaperHomeFragment's view fields from the inflated layout and sends clicks on eight
 * views to its onViewClicked handler. The constructor looks up each required view by id, casts it
 * to the field's type, and keeps every clickable view in a viewSource field so that unbind can
 * detach its listener. unbind clears the fragment's view fields and those listeners, and it may
 * run only once: a second call throws IllegalStateException.
 */
package com.android.theme.xiu.app.wallpaper.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;
import com.android.theme.xiu.widget.CustomViewPager;
import com.android.theme.xiu.widget.MarqueeTextView;
import com.android.theme.xiu.widget.TabHorizontalScrollView1;

public class WallpaperHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private WallpaperHomeFragment target;

  /**
   * viewSource through viewSource7 hold the eight clickable views; five of them (iv_refresh,
   * ivInteraction, ivAvatar, tv3D, iv_close) have no field on the fragment, so only these
   * references let unbind reach them.
   */
  private View viewSource;

  private View viewSource1;

  private View viewSource2;

  private View viewSource3;

  private View viewSource4;

  private View viewSource5;

  private View viewSource6;

  private View viewSource7;

  /**
   * Each required lookup throws, naming the field or method, when the id is missing from the
   * layout or the view has another type.
   */
  @UiThread
  public WallpaperHomeFragment_ViewBinding(final WallpaperHomeFragment target, View source) {
    this.target = target;

    View view;
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", CoordinatorLayout.class);
    target.mRlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'mRlSearch'", RelativeLayout.class);
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", MarqueeTextView.class);
    target.mTabListView = Utils.findRequiredViewAsType(source, R.id.tab_list_view, "field 'mTabListView'", TabHorizontalScrollView1.class);
    target.mLayoutDefault = Utils.findRequiredViewAsType(source, R.id.layout_default, "field 'mLayoutDefault'", LinearLayout.class);
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.custom_view_pager, "field 'customViewPager'", CustomViewPager.class);
    target.mHeadFunction = Utils.findRequiredViewAsType(source, R.id.head_function, "field 'mHeadFunction'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_vip_hint, "field 'mRlVipHint' and method 'onViewClicked'");
    target.mRlVipHint = Utils.castView(view, R.id.rl_vip_hint, "field 'mRlVipHint'", RelativeLayout.class);
    viewSource = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself,
    // then forwards the view to onViewClicked, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvVipTitle = Utils.findRequiredViewAsType(source, R.id.tv_vip_title, "field 'mTvVipTitle'", TextView.class);
    target.mTvVipSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_vip_sub_title, "field 'mTvVipSubTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAI, "field 'mTvAI' and method 'onViewClicked'");
    target.mTvAI = Utils.castView(view, R.id.tvAI, "field 'mTvAI'", TextView.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mViewLine is declared as a plain View, so no cast is needed.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    view = Utils.findRequiredView(source, R.id.tvCategory, "field 'mTvCategory' and method 'onViewClicked'");
    target.mTvCategory = Utils.castView(view, R.id.tvCategory, "field 'mTvCategory'", TextView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_refresh belongs to the error layout and has no field; viewSource3 is the only reference
    // to it.
    view = Utils.findRequiredView(source, R.id.iv_refresh, "method 'onViewClicked'");
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivInteraction, "method 'onViewClicked'");
    viewSource4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAvatar, "method 'onViewClicked'");
    viewSource5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv3D, "method 'onViewClicked'");
    viewSource6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewSource7 = view;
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
    WallpaperHomeFragment target = this.target;
    // A second call fails here instead of calling setOnClickListener on sources that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's views are null, and its own null checks (mTabListView, mRlSearch)
    // are what keep late events from crashing.
    target.mRoot = null;
    target.mRlSearch = null;
    target.mTvSearch = null;
    target.mTabListView = null;
    target.mLayoutDefault = null;
    target.customViewPager = null;
    target.mHeadFunction = null;
    target.mRlVipHint = null;
    target.mTvVipTitle = null;
    target.mTvVipSubTitle = null;
    target.mTvAI = null;
    target.mViewLine = null;
    target.mTvCategory = null;

    // Removing the listeners stops late clicks from reaching the fragment after unbind.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource4.setOnClickListener(null);
    viewSource4 = null;
    viewSource5.setOnClickListener(null);
    viewSource5 = null;
    viewSource6.setOnClickListener(null);
    viewSource6 = null;
    viewSource7.setOnClickListener(null);
    viewSource7 = null;
  }
}
