/*
 * Connects SoundActivity to its view tree: the constructor assigns seven view fields, and the back
 * image is both stored and wired so its clicks reach onViewClick. unbind nulls those fields,
 * removes the back listener and throws if called a second time.
 */
package com.android.theme.xiu.app.sound;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SoundActivity_ViewBinding implements Unbinder {
  private SoundActivity target;

  private View backView;

  @UiThread
  public SoundActivity_ViewBinding(final SoundActivity target, View source) {
    this.target = target;

    View view;
    target.mLayoutTab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'mLayoutTab'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // The back view is first found as a plain View so its listener can be set; castView then
    // checks it is an ImageView for the field, and a wrong type throws with the quoted field name.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept separately because unbind nulls target.ivBack before the listener is detached.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.rvSound = Utils.findRequiredViewAsType(source, R.id.rv_sound, "field 'rvSound'", RecyclerView.class);
    target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mLayoutRefresh'", SmartRefreshLayout.class);
    target.mLayoutDefault = Utils.findRequiredViewAsType(source, R.id.layout_default, "field 'mLayoutDefault'", LinearLayout.class);
    target.mEmptyResult = Utils.findRequiredViewAsType(source, R.id.layout_empty_result, "field 'mEmptyResult'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // Nulling target first makes a repeated unbind fail fast with IllegalStateException.
    SoundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutTab = null;
    target.mViewPager = null;
    target.ivBack = null;
    target.rvSound = null;
    target.mLayoutRefresh = null;
    target.mLayoutDefault = null;
    target.mEmptyResult = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
