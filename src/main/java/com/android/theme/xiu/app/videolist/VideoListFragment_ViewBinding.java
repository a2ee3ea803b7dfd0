/*
 * Attaches the views of a VideoListFragment layout to the fragment's fields and sends clicks on
 * three of those views to its onViewClicked method. The constructor looks up every view in source,
 * assigns it to the target and installs the click listeners. unbind then nulls those fields and
 * removes the listeners. The constructor must have run before unbind, and unbind works only once:
 * a second call throws.
 */
package com.android.theme.xiu.app.videolist;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoListFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set to null in unbind, which is how a repeated unbind is
   * detected.
   */
  private VideoListFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View layoutDefaultView;

  private View btnLoginView;

  /**
   * Holds the view found under R.id.btn_retry, which has no field on the target. It is kept only
   * so unbind can detach its listener.
   */
  private View emptyView;

  @UiThread
  public VideoListFragment_ViewBinding(final VideoListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is missing from
    // source or the view has another type, so a layout change surfaces at bind time.
    target.mRvVideos = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'mRvVideos'", RecyclerView.class);
    target.mRgVideo = Utils.findRequiredViewAsType(source, R.id.rg_video, "field 'mRgVideo'", RadioGroup.class);
    target.mRbOtherSetting = Utils.findRequiredViewAsType(source, R.id.rb_other_setting, "field 'mRbOtherSetting'", RadioButton.class);
    target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mLayoutRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_default, "field 'mLayoutDefault' and method 'onViewClicked'");
    target.mLayoutDefault = Utils.castView(view, R.id.layout_default, "field 'mLayoutDefault'", LinearLayout.class);
    layoutDefaultView = view;
    // All three clickable views share target.onViewClicked, so that method has to tell them apart
    // by v's id. The debouncing listener suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayoutLogin = Utils.findRequiredViewAsType(source, R.id.layout_login, "field 'mLayoutLogin'", LinearLayout.class);
    target.mTvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    // The retry button gets only a click listener; no field of the fragment receives it.
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onViewClicked'");
    emptyView = view;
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
    VideoListFragment target = this.target;
    // Reading target into a local and nulling the field first makes any later unbind throw instead
    // of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvVideos = null;
    target.mRgVideo = null;
    target.mRbOtherSetting = null;
    target.mLayoutRefresh = null;
    target.mLayoutDefault = null;
    target.mLayoutLogin = null;
    target.mTvLogin = null;
    target.mBtnLogin = null;
    target.mLayoutEmpty = null;
    target.mTvEmpty = null;

    // Clearing each listener drops the anonymous classes that still reference the fragment through
    // the captured target.
    layoutDefaultView.setOnClickListener(null);
    layoutDefaultView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    emptyView.setOnClickListener(null);
    emptyView = null;
  }
}
