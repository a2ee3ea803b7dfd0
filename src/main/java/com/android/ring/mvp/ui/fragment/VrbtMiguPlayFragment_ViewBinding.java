package com.android.ring.mvp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.ring.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the Migu video pager page: its refresh layout, the empty state, the vertical pager of
 * players and the loading picture.
 */
public class VrbtMiguPlayFragment_ViewBinding implements Unbinder {
  private VrbtMiguPlayFragment target;

  @UiThread
  public VrbtMiguPlayFragment_ViewBinding(VrbtMiguPlayFragment target, View source) {
    this.target = target;

    target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mLayoutRefresh'", SmartRefreshLayout.class);
    target.mLayoutDefault = Utils.findRequiredViewAsType(source, R.id.layout_default, "field 'mLayoutDefault'", FrameLayout.class);
    target.mViewPagerPlayers = Utils.findRequiredViewAsType(source, R.id.view_pager_players, "field 'mViewPagerPlayers'", ViewPager2.class);
    target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIvLoading'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VrbtMiguPlayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutRefresh = null;
    target.mLayoutDefault = null;
    target.mViewPagerPlayers = null;
    target.mIvLoading = null;
  }
}
