/*
 * Binds WallpaperSearchResultFragment's views to its layout. The constructor fills the fragment's
 * list, refresh and placeholder fields from source, and sends clicks on five views to the
 * fragment's onViewClicked. unbind detaches those five listeners and clears every field, after
 * which this binding cannot be used again.
 */
package com.android.theme.xiu.app.search.result;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WallpaperSearchResultFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on this to reject a second call.
   */
  private WallpaperSearchResultFragment target;

  /**
   * The five click targets kept for unbind. viewClGuess holds tv_refresh, viewLlTheme holds
   * iv_make_wallpaper and viewLlWidget holds iv_import_video; none of these three has a fragment
   * field.
   */
  private View viewClGuess;

  private View viewLlDefault;

  private View viewTvCategory;

  private View viewLlTheme;

  private View viewLlWidget;

  @UiThread
  public WallpaperSearchResultFragment_ViewBinding(final WallpaperSearchResultFragment target,
      View source) {
    this.target = target;

    View view;
    // Every id here is required. A missing view or a wrong type throws IllegalStateException while
    // the fragment's view is being bound.
    target.rvVideos = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'rvVideos'", RecyclerView.class);
    target.mRvWidgetRecommend = Utils.findRequiredViewAsType(source, R.id.rv_widget_recommend, "field 'mRvWidgetRecommend'", RecyclerView.class);
    target.mRvTheme = Utils.findRequiredViewAsType(source, R.id.rv_theme, "field 'mRvTheme'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recommendRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout_recommendation, "field 'recommendRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_main_default, "field 'llDefault' and method 'onViewClicked'");
    target.llDefault = Utils.castView(view, R.id.ll_main_default, "field 'llDefault'", LinearLayout.class);
    viewLlDefault = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    // The view with id iv_add_keywords is cast to TextView for the tvCategory field, so in the
    // layout it must be a TextView or a subclass; otherwise castView throws.
    view = Utils.findRequiredView(source, R.id.iv_add_keywords, "field 'tvCategory' and method 'onViewClicked'");
    target.tvCategory = Utils.castView(view, R.id.iv_add_keywords, "field 'tvCategory'", TextView.class);
    viewTvCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvRecommendVideos = Utils.findRequiredViewAsType(source, R.id.rv_recommend_videos, "field 'rvRecommendVideos'", RecyclerView.class);
    // tv_refresh, iv_make_wallpaper and iv_import_video are bound only for clicks. Each gets its
    // own debounced listener that passes the clicked view to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onViewClicked'");
    viewClGuess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_make_wallpaper, "method 'onViewClicked'");
    viewLlTheme = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_import_video, "method 'onViewClicked'");
    viewLlWidget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WallpaperSearchResultFragment target = this.target;
    // A second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVideos = null;
    target.mRvWidgetRecommend = null;
    target.mRvTheme = null;
    target.refreshLayout = null;
    target.recommendRefreshLayout = null;
    target.llDefault = null;
    target.llEmpty = null;
    target.tvCategory = null;
    target.rvRecommendVideos = null;

    // Listeners are removed from the five stored views before those references are dropped, so no
    // view keeps the fragment reachable through a click handler.
    viewClGuess.setOnClickListener(null);
    viewClGuess = null;
    viewLlDefault.setOnClickListener(null);
    viewLlDefault = null;
    viewTvCategory.setOnClickListener(null);
    viewTvCategory = null;
    viewLlTheme.setOnClickListener(null);
    viewLlTheme = null;
    viewLlWidget.setOnClickListener(null);
    viewLlWidget = null;
  }
}
