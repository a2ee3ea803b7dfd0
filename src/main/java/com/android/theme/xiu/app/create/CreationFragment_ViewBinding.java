/*
 * Fills CreationFragment's four view fields from its inflated view by ID and type, and nulls them
 * again on unbind. No listeners are attached.
 */
package com.android.theme.xiu.app.create;

import com.android.theme.xiu.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class CreationFragment_ViewBinding implements Unbinder {
  private CreationFragment target;

  @UiThread
  public CreationFragment_ViewBinding(CreationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or of another type, so all four fields
    // are non-null once the constructor returns.
    target.mIvTopBg = Utils.findRequiredViewAsType(source, 2131231723, "field 'mIvTopBg'", ImageView.class);
    target.tlTopTab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'tlTopTab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.llDefault = Utils.findRequiredViewAsType(source, R.id.layout_default, "field 'llDefault'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreationFragment target = this.target;
    // A null target means unbind already ran, so a second call throws. After unbind the fragment's
    // view fields are null, which CreationFragment's null checks on llDefault tolerate.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTopBg = null;
    target.tlTopTab = null;
    target.viewPager = null;
    target.llDefault = null;
  }
}
