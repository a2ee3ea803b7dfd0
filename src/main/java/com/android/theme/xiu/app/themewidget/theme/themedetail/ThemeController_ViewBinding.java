/*
 * Fills the seven view fields of a ThemeController from a source view by looking up each view id,
 * and clears them again in unbind. The constructor must run before the controller touches these
 * fields, and unbind may run only once per binding.
 */
package com.android.theme.xiu.app.themewidget.theme.themedetail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.theme.xiu.widget.pager2banner.Banner;
import com.android.theme.xiu.widget.pager2banner.IndicatorView;
import com.beizi.ad.R;

/**
 * Holds the controller between binding and unbind; a null target marks the binding as already
 * released.
 */
public class ThemeController_ViewBinding implements Unbinder {
  private ThemeController target;

  @UiThread
  public ThemeController_ViewBinding(ThemeController target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing from the source view or the view has a
    // different type; the quoted string names the field in that error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mBannerTheme = Utils.findRequiredViewAsType(source, R.id.banner_theme, "field 'mBannerTheme'", Banner.class);
    target.mRvtheme = Utils.findRequiredViewAsType(source, R.id.rv_theme, "field 'mRvtheme'", RecyclerView.class);
    target.mTvWallpaperTitle = Utils.findRequiredViewAsType(source, R.id.tv_wallpaper_title, "field 'mTvWallpaperTitle'", TextView.class);
    target.mNestScrollView = Utils.findRequiredViewAsType(source, R.id.nest_scroll_view, "field 'mNestScrollView'", CustomNestedScrollView.class);
    target.mTvUseTheme = Utils.findRequiredViewAsType(source, R.id.tv_use_theme, "field 'mTvUseTheme'", TextView.class);
    target.mIndicator2 = Utils.findRequiredViewAsType(source, R.id.indicator2, "field 'mIndicator2'", IndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeController target = this.target;
    // A second unbind throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that even a partial unbind cannot be repeated.
    this.target = null;

    target.mTvTitle = null;
    target.mBannerTheme = null;
    target.mRvtheme = null;
    target.mTvWallpaperTitle = null;
    target.mNestScrollView = null;
    target.mTvUseTheme = null;
    target.mIndicator2 = null;
  }
}
