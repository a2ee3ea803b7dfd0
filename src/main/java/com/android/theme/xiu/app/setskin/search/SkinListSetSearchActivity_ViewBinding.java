/*
 * Binds the search screen's views and clicks. The constructor looks up each required view by id in
 * source, casts it into the matching field of the target activity, and attaches
 * DebouncingOnClickListener instances to the five clickable views, each forwarding to
 * onViewClicked. unbind clears the fields and detaches those listeners, and may run only once per
 * binding.
 */
package com.android.theme.xiu.app.setskin.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.theme.xiu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SkinListSetSearchActivity_ViewBinding implements Unbinder {
  private SkinListSetSearchActivity target;

  /**
   * References to the clickable views are kept only so unbind can detach their listeners.
   */
  private View cancelView;

  private View searchView;

  private View categoryView;

  private View backView;

  private View reloadView;

  @UiThread
  public SkinListSetSearchActivity_ViewBinding(SkinListSetSearchActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type makes the lookup fail, with a message that names the
    // field.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'mIvCancel' and method 'onViewClicked'");
    target.mIvCancel = Utils.castView(view, R.id.iv_cancel, "field 'mIvCancel'", ImageView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvVideos = Utils.findRequiredViewAsType(source, R.id.rvVideos, "field 'rvVideos'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_category, "field 'tvCategory' and method 'onViewClicked'");
    target.tvCategory = Utils.castView(view, R.id.tv_category, "field 'tvCategory'", TextView.class);
    categoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvHotWords = Utils.findRequiredViewAsType(source, R.id.rv_hot_words, "field 'mRvHotWords'", RecyclerView.class);
    target.mRlHotWords = Utils.findRequiredViewAsType(source, R.id.rl_hot_words, "field 'mRlHotWords'", RelativeLayout.class);
    // The back and reload views get a click handler but no field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reload, "method 'onViewClicked'");
    reloadView = view;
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
    SkinListSetSearchActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mIvCancel = null;
    target.mTvSearch = null;
    target.rvVideos = null;
    target.refreshLayout = null;
    target.llEmpty = null;
    target.tvCategory = null;
    target.mRvHotWords = null;
    target.mRlHotWords = null;

    // Detaching the listeners drops their references to the activity held by the views.
    cancelView.setOnClickListener(null);
    cancelView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    categoryView.setOnClickListener(null);
    categoryView = null;
    backView.setOnClickListener(null);
    backView = null;
    reloadView.setOnClickListener(null);
    reloadView = null;
  }
}
