/*
 * Wires WallpaperHome1Fragment's views by resource id and routes three views' clicks to the
 * fragment's onViewClicked. The constructor looks up every field view. It also keeps the clickable
 * views in fields so that unbind can detach their listeners. unbind nulls the fragment's fields
 * and clears those listeners, and it may run only once.
 */
package com.android.theme.xiu.app.wallpaper.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;
import com.android.theme.xiu.widget.CustomViewPager;
import com.android.theme.xiu.widget.TabHorizontalScrollView1;
import com.android.theme.xiu.widget.pager2banner.Banner;
import com.android.theme.xiu.widget.pager2banner.IndicatorView;
import com.google.android.material.appbar.AppBarLayout;

public class WallpaperHome1Fragment_ViewBinding implements Unbinder {
  private WallpaperHome1Fragment target;

  private View vipHintView;

  private View historyView;

  private View moreView;

  @UiThread
  public WallpaperHome1Fragment_ViewBinding(final WallpaperHome1Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field name if the id is missing or the view
    // has another class.
    target.mLayoutAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mLayoutAppBar'", AppBarLayout.class);
    target.mRvFunction = Utils.findRequiredViewAsType(source, R.id.rv_function, "field 'mRvFunction'", RecyclerView.class);
    target.mRvWidgetRecommend = Utils.findRequiredViewAsType(source, R.id.rv_widget_recommend, "field 'mRvWidgetRecommend'", RecyclerView.class);
    target.mTabListView = Utils.findRequiredViewAsType(source, R.id.tabListView1, "field 'mTabListView'", TabHorizontalScrollView1.class);
    target.mLayoutDefault = Utils.findRequiredViewAsType(source, R.id.layout_default, "field 'mLayoutDefault'", LinearLayout.class);
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager1, "field 'customViewPager'", CustomViewPager.class);
    // One lookup serves both the mRlVipHint field and its click handler, so the message names
    // both.
    view = Utils.findRequiredView(source, R.id.relative_lay_vip_hint, "field 'mRlVipHint' and method 'onViewClicked'");
    target.mRlVipHint = Utils.castView(view, R.id.relative_lay_vip_hint, "field 'mRlVipHint'", RelativeLayout.class);
    // The view is kept so that unbind can remove this listener.
    vipHintView = view;
    // DebouncingOnClickListener drops extra taps that come in quick succession. All three handlers
    // call the same onViewClicked(View), so the fragment must tell them apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvVipTitle = Utils.findRequiredViewAsType(source, R.id.tv_vip_title, "field 'mTvVipTitle'", TextView.class);
    target.mTvVipSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_vip_subtitle, "field 'mTvVipSubTitle'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_left1, "field 'mBanner'", Banner.class);
    target.mIndicatorView = Utils.findRequiredViewAsType(source, R.id.top_circle_indicator1, "field 'mIndicatorView'", IndicatorView.class);

    // The retry view has only a click binding and no field, so historyView is its sole reference.
    view = Utils.findRequiredView(source, R.id.tv_retry, "method 'onViewClicked'");
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vip_close, "method 'onViewClicked'");
    moreView = view;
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
    WallpaperHome1Fragment target = this.target;
    // target being null means unbind already ran, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutAppBar = null;
    target.mRvFunction = null;
    target.mRvWidgetRecommend = null;
    target.mTabListView = null;
    target.mLayoutDefault = null;
    target.customViewPager = null;
    target.mRlVipHint = null;
    target.mTvVipTitle = null;
    target.mTvVipSubTitle = null;
    target.mBanner = null;
    target.mIndicatorView = null;

    // Removing the listeners releases the anonymous handlers that capture the fragment. Otherwise
    // views still alive could keep the fragment reachable after unbind.
    vipHintView.setOnClickListener(null);
    vipHintView = null;
    historyView.setOnClickListener(null);
    historyView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
