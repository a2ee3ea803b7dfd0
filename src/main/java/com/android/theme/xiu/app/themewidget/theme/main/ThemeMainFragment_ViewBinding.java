/*
 * Looks up the five views of ThemeMainFragment's layout, assigns them to its fields, and clears
 * them again on unbind. The constructor must run before the fragment touches these fields.
 */
package com.android.theme.xiu.app.themewidget.theme.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.android.theme.xiu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ThemeMainFragment_ViewBinding implements Unbinder {
  private ThemeMainFragment target;

  @UiThread
  public ThemeMainFragment_ViewBinding(ThemeMainFragment target, View source) {
    this.target = target;

    target.mRlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'mRlRootView'", RelativeLayout.class);
    target.mLoadingLottie = Utils.findRequiredViewAsType(source, R.id.ani_loading_item, "field 'mLoadingLottie'", LottieAnimationView.class);
    target.mRvTheme = Utils.findRequiredViewAsType(source, R.id.rv_theme, "field 'mRvTheme'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLayoutDefault = Utils.findRequiredViewAsType(source, R.id.layout_default, "field 'mLayoutDefault'", LinearLayout.class);
  }

  /**
   * After this the fragment's view fields are null, which its null checks guard against. A second
   * call throws, because target has already been cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    ThemeMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlRootView = null;
    target.mLoadingLottie = null;
    target.mRvTheme = null;
    target.mRefreshLayout = null;
    target.mLayoutDefault = null;
  }
}
