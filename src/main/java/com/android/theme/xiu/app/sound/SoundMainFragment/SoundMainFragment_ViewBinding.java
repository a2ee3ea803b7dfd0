/*
 * Binds a SoundMainFragment's tab layout and view pager fields to views in the given root, and
 * clears them again on unbind.
 */
package com.android.theme.xiu.app.sound.SoundMainFragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;
import com.google.android.material.tabs.TabLayout;

public class SoundMainFragment_ViewBinding implements Unbinder {
  private SoundMainFragment target;

  @UiThread
  public SoundMainFragment_ViewBinding(SoundMainFragment target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or has another type.
    target.mLayoutTab = Utils.findRequiredViewAsType(source, R.id.mLayoutTab, "field 'mLayoutTab'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SoundMainFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mLayoutTab = null;
    target.mViewPager = null;
  }
}
