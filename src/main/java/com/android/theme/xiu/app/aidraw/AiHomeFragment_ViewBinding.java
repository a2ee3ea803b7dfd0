/*
 * Connects AiHomeFragment's tab bar and pager fields to the inflated views and clears them again
 * on unbind.
 */
package com.android.theme.xiu.app.aidraw;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beizi.ad.R;
import com.google.android.material.tabs.TabLayout;

public class AiHomeFragment_ViewBinding implements Unbinder {
  private AiHomeFragment target;

  @UiThread
  public AiHomeFragment_ViewBinding(AiHomeFragment target, View source) {
    this.target = target;

    // Both lookups are required, so a layout lacking either id fails here with an exception.
    target.tlTopTab = Utils.findRequiredViewAsType(source, R.id.tl_top_tab, "field 'tlTopTab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AiHomeFragment target = this.target;
    // Unbinding twice throws because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTopTab = null;
    target.viewPager = null;
  }
}
