/*
 * Binds the dialog's mViewPager field to a view found in the source hierarchy by its numeric
 * resource id.
 */
package com.android.theme.xiu.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FirstInitPermissionDialog_ViewBinding implements Unbinder {
  @UiThread
  public FirstInitPermissionDialog_ViewBinding(FirstInitPermissionDialog target, View source) {
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not a
    // ViewPager; the quoted text only names the field in that message.
    target.mViewPager = Utils.findRequiredViewAsType(source, 2131234073, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
