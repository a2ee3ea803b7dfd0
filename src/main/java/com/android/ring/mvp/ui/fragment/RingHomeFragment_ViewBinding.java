/*
 * Butter Knife binding for RingHomeFragment. The constructor looks up the tab layout and the pager
 * by id in the inflated view and stores them in the fragment, failing with an error that names the
 * field if a view is missing or has the wrong type. unbind nulls those fields and the stored
 * target, so a second unbind throws IllegalStateException.
 */
package com.android.ring.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.ring.R;
import com.google.android.material.tabs.TabLayout;

public class RingHomeFragment_ViewBinding implements Unbinder {
  private RingHomeFragment target;

  @UiThread
  public RingHomeFragment_ViewBinding(RingHomeFragment target, View source) {
    this.target = target;

    target.mTlTopTab = Utils.findRequiredViewAsType(source, R.id.tl_top_tab, "field 'mTlTopTab'", TabLayout.class);
    target.mVpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'mVpPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RingHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTlTopTab = null;
    target.mVpPager = null;
  }
}
