package com.android.theme.xiu.app.themewidget.theme.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.android.theme.xiu.R;
import com.android.theme.xiu.widget.pager2banner.Banner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the theme detail views and routes the back and "use theme" clicks to onViewClicked.
 */
public class ThemeDetailActivity_ViewBinding implements Unbinder {
  private ThemeDetailActivity target;

  private View useThemeView;

  private View backView;

  @UiThread
  public ThemeDetailActivity_ViewBinding(ThemeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThemeDetailActivity_ViewBinding(final ThemeDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_use_theme, "field 'mTvUseTheme' and method 'onViewClicked'");
    target.mTvUseTheme = Utils.castView(view, R.id.tv_use_theme, "field 'mTvUseTheme'", TextView.class);
    useThemeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBannerTheme = Utils.findRequiredViewAsType(source, R.id.banner_theme, "field 'mBannerTheme'", Banner.class);
    target.mRvtheme = Utils.findRequiredViewAsType(source, R.id.rv_theme, "field 'mRvtheme'", RecyclerView.class);
    target.mTvWallpaperTitle = Utils.findRequiredViewAsType(source, R.id.tv_wallpaper_title, "field 'mTvWallpaperTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvUseTheme = null;
    target.mBannerTheme = null;
    target.mRvtheme = null;
    target.mTvWallpaperTitle = null;

    useThemeView.setOnClickListener(null);
    useThemeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
