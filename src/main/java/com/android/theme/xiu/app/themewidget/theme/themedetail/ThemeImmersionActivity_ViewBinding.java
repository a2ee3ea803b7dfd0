/*
 * Binds the immersion activity's view pager to its view and clears that reference on unbind. The
 * one-argument constructor uses the window's decor view as the root, and unbind may run only once.
 */
package com.android.theme.xiu.app.themewidget.theme.themedetail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import com.android.theme.xiu.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ThemeImmersionActivity_ViewBinding implements Unbinder {
  private ThemeImmersionActivity target;

  @UiThread
  public ThemeImmersionActivity_ViewBinding(ThemeImmersionActivity target) {
    // Searching the whole decor view lets the lookup find vp_players anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThemeImmersionActivity_ViewBinding(ThemeImmersionActivity target, View source) {
    this.target = target;

    // Fails at bind time if vp_players is missing or is not a ViewPager2, rather than leaving
    // mViewPager null.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_players, "field 'mViewPager'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeImmersionActivity target = this.target;
    // Nulling target first makes a second unbind call throw here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
